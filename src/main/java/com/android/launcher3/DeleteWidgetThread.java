/*
 * Releases one app widget id from the launcher's widget host on its own named thread once start is
 * called, keeping that call off the caller's thread.
 */
package com.android.launcher3;

final class DeleteWidgetThread extends Thread {
    final Launcher launcher;
    private final int appWidgetId;

    DeleteWidgetThread(Launcher launcher, String name, int appWidgetId) {
        super(name);
        this.launcher = launcher;
        this.appWidgetId = appWidgetId;
    }

    public final void run() {
        launcher.appWidgetHost.deleteAppWidgetId(appWidgetId);
    }
}
