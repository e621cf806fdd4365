/*
 * Binds a widget id and host view into the launcher's pending screen and cell when run, then shows
 * or hides the panel from an int flag.
 */
package com.android.launcher3;

import android.appwidget.AppWidgetHostView;

final class WidgetBindRunnable implements Runnable
{
	final Launcher launcher;
	private final int widgetId;
	private final AppWidgetHostView hostView;
	private final int panel;
	
	WidgetBindRunnable(final Launcher launcher, final int widgetId, final AppWidgetHostView hostView, final int panel) {
		this.launcher = launcher;
		this.widgetId = widgetId;
		this.hostView = hostView;
		this.panel = panel;
	}

	@Override
	public final void run() {
		// Screen and cell are read from pendingInfo at run time, not at construction, so any
		// changes made before run take effect.
		Launcher.bindAppWidget(this.launcher, this.widgetId, this.launcher.pendingInfo.screenId, this.launcher.pendingInfo.cellIndex, this.hostView);
        // Any nonzero value counts as open.
        this.launcher.showPanel(this.panel != 0, false);
	}
}
