/*
 * Applies launcher.pendingRefresh as read at run time, not at construction, then calls
 * Launcher.finishRefresh.
 */
package com.android.launcher3;

final class RefreshRunnable implements Runnable {
    final Launcher launcher;

    RefreshRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void run() {
        launcher.applyRefresh(launcher.pendingRefresh);
        Launcher.finishRefresh(launcher);
    }
}
