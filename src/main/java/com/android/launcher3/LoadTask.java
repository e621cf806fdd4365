/*
 * Runs one LoadRequest: its worker processes it on the background thread, then its resultHandler
 * handles it on the main thread.
 */
package com.android.launcher3;

import android.os.AsyncTask;
import android.os.Process;

final class LoadTask extends AsyncTask {
    int id;
    LoadTaskOwner owner;
    int priority;

    protected final Object doInBackground(Object... params) {
        // execute must be given exactly one LoadRequest; any other count returns null without
        // calling the worker.
        if (params.length != 1) {
            return null;
        }
        ((LoadRequest) params[0]).worker.process(this, (LoadRequest) params[0]);
        return params[0];
    }

    protected final void onPostExecute(Object result) {
        LoadRequest request = (LoadRequest) result;
        request.resultHandler.process(this, request);
    }

    LoadTask(int id, LoadTaskOwner owner) {
        this.id = id;
        priority = 0;
        this.owner = owner;
    }

    final void setPriority(int priority) {
        this.priority = priority;
    }

    final void applyPriority() {
        // Process.setThreadPriority with one argument changes the calling thread, so setPriority
        // alone has no effect until this runs on the intended thread.
        Process.setThreadPriority(priority);
    }
}
