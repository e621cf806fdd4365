package com.android.launcher3;

/**
 * Writes the given load state on its own thread.
 */
final class LoadDataThread extends Thread {

    final Launcher launcher;
    private final LoadState data;

    LoadDataThread(Launcher launcher, String s, LoadState loadstate) {
        super(s);
        this.launcher = launcher;
        data = loadstate;
    }

    public final void run() {
        Launcher.writeLoadState(launcher, data);
    }
}
