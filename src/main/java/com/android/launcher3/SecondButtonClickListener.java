/*
 * Click handler that opens the launcher's second panel, whatever view was clicked.
 */
package com.android.launcher3;

import android.view.View;

final class SecondButtonClickListener implements View.OnClickListener
{
	final Launcher launcher;
	
	SecondButtonClickListener(final Launcher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View view) {
		this.launcher.openSecondPanel();
	}
}
