package com.android.launcher3;

final class DelayedPostRunnable implements Runnable {
    final Launcher launcher;
    private final int pageId;
    private final Runnable task;

    DelayedPostRunnable(Launcher launcher, int page, Runnable r) {
        this.launcher = launcher;
        pageId = page;
        task = r;
    }

    /**
     * Snaps to the page first, then posts the task after Launcher.snapDelay, so the task runs
     * after the page change.
     */
    public final void run() {
        launcher.workspace.snapToPage(pageId);
        launcher.workspace.postDelayed(task, Launcher.snapDelay);
    }
}
