/*
 * Calls launcher.refreshWorkspace when run, so a workspace refresh can be posted or queued.
 */
package com.android.launcher3;

final class RefreshWorkspaceRunnable implements Runnable {
    final Launcher launcher;

    RefreshWorkspaceRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void run() {
        launcher.refreshWorkspace();
    }
}
