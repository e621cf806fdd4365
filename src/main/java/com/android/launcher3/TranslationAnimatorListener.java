/*
 * Sets up a sliding view when an animation starts and applies final visibility when it ends, then
 * tells the transition helper that the transition has finished.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class TranslationAnimatorListener extends AnimatorListenerAdapter
{
	final Launcher launcher;
	private final SlidingView slidingView;
	private final View view;
	private final boolean visible;
	
	TranslationAnimatorListener(final Launcher launcher, final SlidingView slidingView, final View view, final boolean visible) {
		super();
		this.launcher = launcher;
		this.slidingView = slidingView;
		this.view = view;
		this.visible = visible;
	}
	
	@Override
	public final void onAnimationStart(final Animator animator) {
		// Translation is reset before the view is shown, so it starts from its laid-out position;
		// Y is left as is when layoutMode is 2.
		this.slidingView.setTranslationX(0.0f);
        if (this.launcher.app.getSettings().layoutMode != 2) {
            this.slidingView.setTranslationY(0.0f);
        }
        this.slidingView.setVisibility(View.VISIBLE);
        // bringToFront draws the sliding view above its siblings for the whole animation.
        this.slidingView.bringToFront();
	}
	
	@Override
	public final void onAnimationEnd(final Animator animator) {
		// Final visibility passes false as the last argument, whereas HideViewAnimatorListener
		// passes true.
		Launcher.updateViewVisibility(this.launcher, this.view, this.visible, false);
        Launcher.updateViewVisibility(this.launcher, this.slidingView, this.visible, false);
        if (this.launcher.transitionHelper != null) {
            this.launcher.transitionHelper.onTransitionEnd();
        }
	}
}
