/*
 * The same type fills both the worker and resultHandler fields of LoadRequest.
 */
package com.android.launcher3;

/** Works on a load request: in the background as its worker, or on the UI thread as its result handler. */
interface LoadTaskOwner {
    void process(LoadTask task, LoadRequest request);
}
