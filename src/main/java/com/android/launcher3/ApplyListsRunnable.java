package com.android.launcher3;

import java.util.ArrayList;

/**
 * Keeps both lists and the flag, so applyLists gets all three together in one deferred call.
 */
final class ApplyListsRunnable implements Runnable {
    final Launcher launcher;
    private final ArrayList firstTask;
    private final ArrayList secondTask;
    private final boolean triTask;

    ApplyListsRunnable(Launcher launcher, ArrayList arraylist, ArrayList arraylist1, boolean flag) {
        this.launcher = launcher;
        firstTask = arraylist;
        secondTask = arraylist1;
        triTask = flag;
    }

    public final void run() {
        launcher.applyLists(firstTask, secondTask, triTask);
    }
}
