/*
 * Dismisses a given dialog when run, doing nothing if the dialog is null.
 */
package com.android.launcher3;

import android.app.AlertDialog;

final class DialogDismissRunnable implements Runnable
{
	final Launcher launcher;
	private final AlertDialog dialog;
	
	DialogDismissRunnable(final Launcher launcher, final AlertDialog dialog)
	{
		this.launcher = launcher;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		if (this.dialog != null) {
			this.dialog.dismiss();
		}
	}
}
