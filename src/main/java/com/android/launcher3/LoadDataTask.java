/*
 * Reads the saved load state off the main thread with Launcher.readLoadState. Back on the main
 * thread, it stores the state in the static savedLoadState before calling onLoadStateReady, so the
 * state is set when that callback runs.
 */
package com.android.launcher3;

import android.os.AsyncTask;

final class LoadDataTask extends AsyncTask {
    final Launcher launcher;

    LoadDataTask(Launcher launcher) {
        this.launcher = launcher;
    }

    protected final Object doInBackground(Object... params) {
        LoadState loadState = new LoadState((byte) 0);
        Launcher.readLoadState(launcher, loadState);
        return loadState;
    }

    protected final void onPostExecute(Object result) {
        Launcher.savedLoadState = (LoadState) result;
        launcher.onLoadStateReady();
    }
}
