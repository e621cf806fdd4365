/*
 * Defers launcher.applyLists with the packages list, the removed-apps list and the permanent flag,
 * all captured at construction. Both lists are held by reference, so anything added to them before
 * run reaches the launcher.
 */
package com.android.launcher3;

import java.util.ArrayList;

final class ApplyListsRunnable implements Runnable {
    final Launcher launcher;
    private final ArrayList packages;
    private final ArrayList removedApps;
    private final boolean permanent;

    ApplyListsRunnable(Launcher launcher, ArrayList packages, ArrayList removedApps, boolean permanent) {
        this.launcher = launcher;
        this.packages = packages;
        this.removedApps = removedApps;
        this.permanent = permanent;
    }

    public final void run() {
        launcher.applyLists(packages, removedApps, permanent);
    }
}
