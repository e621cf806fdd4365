/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button was pressed, and
 * does nothing more.
 */
package com.android.launcher3;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener
{
	final Launcher launcher;
	
	CancelDialogClickListener(final Launcher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		dialogInterface.cancel();
	}
}
