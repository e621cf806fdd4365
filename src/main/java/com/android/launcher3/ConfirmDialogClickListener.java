/*
 * Confirm handler for a dialog: closes it, calls cancelPending on the app's preferences, then
 * resets the launcher, in that order.
 */
package com.android.launcher3;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener
{
	final Launcher launcher;
	
	ConfirmDialogClickListener(final Launcher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		dialogInterface.cancel();
		launcher.app.getPrefs().cancelPending();
        launcher.resetLauncher();
	}
}
