/*
 * Writes the given LoadState through Launcher.writeLoadState on its own named thread once started.
 */
package com.android.launcher3;

final class LoadDataThread extends Thread {

    final Launcher launcher;
    private final LoadState data;

    LoadDataThread(Launcher launcher, String name, LoadState loadState) {
        super(name);
        this.launcher = launcher;
        data = loadState;
    }

    public final void run() {
        Launcher.writeLoadState(launcher, data);
    }
}
