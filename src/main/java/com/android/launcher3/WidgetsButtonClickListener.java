/*
 * Opens the widgets panel when widgets may be bound, and otherwise asks for the bind permission.
 */
package com.android.launcher3;

import android.view.View;

final class WidgetsButtonClickListener implements View.OnClickListener
{
	final Launcher launcher;
	
	WidgetsButtonClickListener(final Launcher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View view) {
		// JellyBean devices skip the check; others need android.permission.BIND_APPWIDGET to be
		// granted.
		if (PermissionUtils.isJellyBean() || PermissionUtils.hasPermission(this.launcher, "android.permission.BIND_APPWIDGET")) {
            this.launcher.showPanel(true, PanelType.Widgets);
        }
        else {
            Launcher.requestWidgetPermission(this.launcher);
        }
	}
}
