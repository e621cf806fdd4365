/*
 * Unregisters one pre-draw listener from the workspace's view tree observer when run.
 */
package com.android.launcher3;

import android.view.ViewTreeObserver;

final class RemovePreDrawListenerRunnable implements Runnable
{
    final OnPreDrawOnceListener listenerHolder;
    private final ViewTreeObserver.OnPreDrawListener listener;
    
    RemovePreDrawListenerRunnable(final OnPreDrawOnceListener listenerHolder, final ViewTreeObserver.OnPreDrawListener listener) {
        this.listenerHolder = listenerHolder;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        // Checks the workspace and its observer for null first, so if the workspace is gone the
        // removal is skipped rather than throwing.
        if (listenerHolder.launcher.workspace != null && listenerHolder.launcher.workspace.getViewTreeObserver() != null) {
            listenerHolder.launcher.workspace.getViewTreeObserver().removeOnPreDrawListener(this.listener);
        }
    }
}
