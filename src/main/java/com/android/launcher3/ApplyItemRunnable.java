package com.android.launcher3;

/**
 * Defers launcher.applyItem with the given item until this runnable runs.
 */
final class ApplyItemRunnable implements Runnable {
    final Launcher launcher;
    private final LauncherItem task;

    ApplyItemRunnable(Launcher launcher, LauncherItem r) {
        this.launcher = launcher;
        task = r;
    }

    public final void run() {
        launcher.applyItem(task);
    }
}
