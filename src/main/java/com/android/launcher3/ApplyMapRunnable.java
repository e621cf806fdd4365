package com.android.launcher3;

import java.util.HashMap;

/**
 * Defers launcher.applyMap with the given map until this runnable runs.
 */
final class ApplyMapRunnable implements Runnable {
    final Launcher launcher;
    private final HashMap task;

    ApplyMapRunnable(Launcher launcher, HashMap r) {
        this.launcher = launcher;
        task = r;
    }

    public final void run() {
        launcher.applyMap(task);
    }
}
