/*
 * Runs a callback on the next global layout, then unregisters itself from the observer it was
 * given.
 */
package com.android.launcher3;

import android.view.ViewTreeObserver;

final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final Launcher launcher;
	private final Runnable runnable;
    private final ViewTreeObserver observer;
    
    OneShotLayoutListener(final Launcher launcher, final Runnable runnable, final ViewTreeObserver observer) {
        this.launcher = launcher;
        this.runnable = runnable;
        this.observer = observer;
    }

    @Override
    public final void onGlobalLayout() {
        this.runnable.run();
        // The callback runs before removal, so if it throws, the listener stays registered; any
        // exception from removal itself is swallowed.
        try {
            // On JellyBean the removal goes through ViewTreeUtils; otherwise the older
            // removeGlobalOnLayoutListener is called.
            if (PermissionUtils.isJellyBean()) {
                ViewTreeUtils.removeListener(this.observer, this);
            }
            else {
                this.observer.removeGlobalOnLayoutListener(this);
            }
        }
        catch (Exception ex) {}
    }
}
