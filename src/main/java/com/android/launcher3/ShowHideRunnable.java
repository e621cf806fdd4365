/*
 * When run, either hides the overlay and shows the panel, or shows the workspace, as the visible
 * flag chooses.
 */
package com.android.launcher3;

import android.view.View;

final class ShowHideRunnable implements Runnable
{
	final Launcher launcher;
	private final boolean visible;
	private final Runnable runnable;
	
	ShowHideRunnable(final Launcher launcher, final boolean visible) {
		this.launcher = launcher;
		this.visible = visible;
		this.runnable = null;
	}

	@Override
	public final void run() {
		if (this.visible) {
			this.launcher.overlay.setVisibility(View.GONE);
			// The runnable handed to showPanel is the field that the constructor sets to null.
			this.launcher.showPanel(true, this.runnable);
		}
		else {
			this.launcher.showWorkspace();
		}
	}
}
