/*
 * Refreshes the workspace when run, skipping it if the workspace is null.
 */
package com.android.launcher3;

final class LauncherRefreshRunnable implements Runnable
{
	final Launcher launcher;
	
	LauncherRefreshRunnable(final Launcher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		if (this.launcher.workspace != null) {
			this.launcher.workspace.refresh();
		}
	}
}
