/*
 * Calls launcher.finishLoading when run, so that step can be posted or queued.
 */
package com.android.launcher3;

final class FinishRunnable implements Runnable {
    final Launcher launcher;

    FinishRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void run() {
        launcher.finishLoading();
    }
}
