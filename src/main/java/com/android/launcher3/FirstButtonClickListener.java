/*
 * Click handler that opens the launcher's first panel, whatever view was clicked.
 */
package com.android.launcher3;

import android.view.View;

final class FirstButtonClickListener implements View.OnClickListener
{
	final Launcher launcher;
	
	FirstButtonClickListener(final Launcher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View view) {
		this.launcher.openFirstPanel();
	}
}
