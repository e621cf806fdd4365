/*
 * Defers launcher.applyFlag: the clear value is captured at construction and passed on only when
 * the runnable runs.
 */
package com.android.launcher3;

final class ApplyFlagRunnable implements Runnable {
    final Launcher launcher;
    private final boolean clear;

    ApplyFlagRunnable(Launcher launcher, boolean clear) {
        this.launcher = launcher;
        this.clear = clear;
    }

    public final void run() {
        launcher.applyFlag(clear);
    }
}
