/*
 * Deletes a single app widget id via the launcher's widget host when started as a separate, named
 * thread.
 */
package com.android.launcher3;

final class AppWidgetDeleteWorker extends Thread
{
	final Launcher launcher;
	private final int widgetId;
	
	AppWidgetDeleteWorker(final Launcher launcher, final String name, final int widgetId) {
		super(name);
		this.launcher = launcher;
		this.widgetId = widgetId;
	}
	
	@Override
	public final void run() {
		this.launcher.appWidgetHost.deleteAppWidgetId(this.widgetId);
	}
}
