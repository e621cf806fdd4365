/*
 * Moves the workspace to a page, then queues a task on the workspace to run Launcher.snapDelay
 * milliseconds after the snap is requested.
 */
package com.android.launcher3;

final class DelayedPostRunnable implements Runnable {
    final Launcher launcher;
    private final int page;
    private final Runnable task;

    DelayedPostRunnable(Launcher launcher, int page, Runnable task) {
        this.launcher = launcher;
        this.page = page;
        this.task = task;
    }

    public final void run() {
        launcher.workspace.snapToPage(page);
        launcher.workspace.postDelayed(task, Launcher.snapDelay);
    }
}
