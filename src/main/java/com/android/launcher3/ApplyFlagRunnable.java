package com.android.launcher3;

/**
 * Defers launcher.applyFlag with the given flag until this runnable runs.
 */
final class ApplyFlagRunnable implements Runnable {
    final Launcher launcher;
    private final boolean task;

    ApplyFlagRunnable(Launcher launcher, boolean b) {
        this.launcher = launcher;
        task = b;
    }

    public final void run() {
        launcher.applyFlag(task);
    }
}
