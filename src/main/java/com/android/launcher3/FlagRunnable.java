/*
 * Passes the captured flag for this launcher to the static Launcher.applyFlagState when run.
 */
package com.android.launcher3;

final class FlagRunnable implements Runnable {
    final Launcher launcher;
    private final boolean flag;

    FlagRunnable(Launcher launcher, boolean flag) {
        this.launcher = launcher;
        this.flag = flag;
    }

    public final void run() {
        Launcher.applyFlagState(launcher, flag);
    }
}
