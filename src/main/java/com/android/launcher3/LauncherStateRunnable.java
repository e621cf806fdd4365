/*
 * Shows or hides the launcher panel when run, based on the stored int, with the second showPanel
 * argument fixed to false.
 */
package com.android.launcher3;

final class LauncherStateRunnable implements Runnable
{
	final Launcher launcher;
	private final int panel;
	
	LauncherStateRunnable(final Launcher launcher, final int panel) {
		this.launcher = launcher;
		this.panel = panel;
	}

	@Override
	public final void run() {
		// Any nonzero value counts as open.
		this.launcher.showPanel(this.panel != 0, false);
	}
}
