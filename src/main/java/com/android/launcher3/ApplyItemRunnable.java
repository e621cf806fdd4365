/*
 * Defers launcher.applyItem for one item, holding the item from construction until the runnable
 * runs.
 */
package com.android.launcher3;

final class ApplyItemRunnable implements Runnable {
    final Launcher launcher;
    private final LauncherItem item;

    ApplyItemRunnable(Launcher launcher, LauncherItem item) {
        this.launcher = launcher;
        this.item = item;
    }

    public final void run() {
        launcher.applyItem(item);
    }
}
