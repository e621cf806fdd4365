package com.android.launcher3;

import java.util.ArrayList;

/**
 * Defers launcher.applyList with the given list until this runnable runs.
 */
final class ApplyListRunnable implements Runnable {
    final Launcher launcher;
    private final ArrayList task;

    ApplyListRunnable(Launcher launcher, ArrayList arraylist) {
        this.launcher = launcher;
        task = arraylist;
    }

    public final void run() {
        launcher.applyList(task);
    }
}
