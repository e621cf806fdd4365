/*
 * On long press, marks the app settings as long-pressed and not dragging, dismisses the given
 * dialog if any, and returns true to consume the event so no click follows.
 */
package com.android.launcher3;

import android.app.AlertDialog;
import android.view.View;

final class DismissOnLongClickListener implements View.OnLongClickListener
{
	final Launcher launcher;
	private final AlertDialog dialog;
	
	DismissOnLongClickListener(final Launcher launcher, final AlertDialog dialog)
	{
		this.launcher = launcher;
		this.dialog = dialog;
	}
	
	@Override
	public final boolean onLongClick(final View view) {
		this.launcher.app.getSettings().dragging = false;
		this.launcher.app.getSettings().longPressed = true;
		if (this.dialog != null) {
			this.dialog.dismiss();
		}
		return true;
	}
}
