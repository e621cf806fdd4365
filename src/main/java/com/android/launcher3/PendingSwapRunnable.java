/*
 * Applies a pending view swap: prepares the sliding view, applies swap visibility to it and a
 * second view, then attaches the launcher's current animator to the sliding view. All of it
 * happens only if that animator is still the AnimatorSet captured at creation.
 */
package com.android.launcher3;

import android.animation.AnimatorSet;
import android.view.View;

final class PendingSwapRunnable implements Runnable
{
	final Launcher launcher;
	private final AnimatorSet animatorSet;
    private final SlidingView slidingView;
    private final float progress;
    private final View view;
    private final boolean visible;
    
    PendingSwapRunnable(final Launcher launcher, final AnimatorSet animatorSet, final SlidingView slidingView, final float progress, final View view, final boolean visible) {
        this.launcher = launcher;
        this.animatorSet = animatorSet;
        this.slidingView = slidingView;
        this.progress = progress;
        this.view = view;
        this.visible = visible;
    }
    
    @Override
    public final void run() {
        // Only act if no newer animation has replaced this one
        if (launcher.currentAnimator == this.animatorSet) {
        	// The check above compares references, so any other AnimatorSet instance, even with
        	// equal contents, skips all of this.
        	Launcher.prepareSlidingView(this.slidingView);
            Launcher.applySwapVisibility(this.view, visible);
            Launcher.applySwapVisibility(this.slidingView, visible);
            // Attaching comes last, after both views already have their visibility.
            AnimatorUtils.attach(launcher.currentAnimator, this.slidingView);
        }
    }
}
