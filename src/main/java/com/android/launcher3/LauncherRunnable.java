/*
 * Calls launcher.runDeferred when run, so the deferred work executes wherever this runnable is
 * posted.
 */
package com.android.launcher3;

final class LauncherRunnable implements Runnable {
    final Launcher launcher;

    LauncherRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void run() {
        launcher.runDeferred();
    }
}
