/*
 * Reacts only to the first pre-draw pass: posts the launcher's removeListenerTask 500 ms later and
 * posts its own removal from the view tree observer.
 */
package com.android.launcher3;

import android.view.ViewTreeObserver;

final class OnPreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener
{
    final Launcher launcher;
    private boolean posted;
    
    OnPreDrawOnceListener(final Launcher launcher) {
        this.launcher = launcher;
        this.posted = false;
    }
    
    @Override
    public final boolean onPreDraw() {
        // The posted flag stops any further pass from posting again before the removal takes
        // effect.
        if (!this.posted) {
            this.posted = true;
            this.launcher.workspace.postDelayed(this.launcher.removeListenerTask, 500L);
            this.launcher.workspace.post(new RemovePreDrawListenerRunnable(this, this));
        }
        // Returning true lets every draw go ahead.
        return true;
    }
}
