/*
 * Captures the four lists that Launcher.bindItems takes and makes that call when run. The lists
 * are held by reference, so any changes made to them before run are seen.
 */
package com.android.launcher3;

import java.util.ArrayList;

final class BindItemsRunnable implements Runnable
{
	final Launcher launcher;
	private final ArrayList screens;
	private final ArrayList items;
	private final ArrayList animated;
	private final ArrayList addedApps;
	
	BindItemsRunnable(final Launcher launcher, final ArrayList screens, final ArrayList items, final ArrayList animated, final ArrayList addedApps) {
		this.launcher = launcher;
		this.screens = screens;
		this.items = items;
		this.animated = animated;
		this.addedApps = addedApps;
	}

	@Override
	public final void run() {
		this.launcher.bindItems(this.screens, this.items, this.animated, this.addedApps);
	}
}
