/*
 * Defers launcher.applyList, holding the list reference itself, so changes made to the list before
 * run are seen.
 */
package com.android.launcher3;

import java.util.ArrayList;

final class ApplyListRunnable implements Runnable {
    final Launcher launcher;
    private final ArrayList list;

    ApplyListRunnable(Launcher launcher, ArrayList list) {
        this.launcher = launcher;
        this.list = list;
    }

    public final void run() {
        launcher.applyList(list);
    }
}
