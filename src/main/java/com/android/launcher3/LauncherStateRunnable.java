package com.android.launcher3;

final class LauncherStateRunnable implements Runnable
{
	final Launcher launcher;
	private final int flag;
	
	LauncherStateRunnable(final Launcher launcher, final int flag) {
		this.launcher = launcher;
		this.flag = flag;
	}

	@Override
	public final void run() {
		// Any nonzero flag counts as true.
		this.launcher.showPanel(this.flag != 0, false);
	}
}
