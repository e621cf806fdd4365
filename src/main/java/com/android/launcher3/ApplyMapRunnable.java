/*
 * Defers launcher.applyMap, holding the map reference from construction until the runnable runs.
 */
package com.android.launcher3;

import java.util.HashMap;

final class ApplyMapRunnable implements Runnable {
    final Launcher launcher;
    private final HashMap map;

    ApplyMapRunnable(Launcher launcher, HashMap map) {
        this.launcher = launcher;
        this.map = map;
    }

    public final void run() {
        launcher.applyMap(map);
    }
}
