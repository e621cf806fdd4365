/*
 * Fades two views out together, giving both the same alpha on each frame of a float animation.
 */
package com.android.launcher3;

import android.animation.ValueAnimator;
import android.view.View;

final class CrossFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	final Launcher launcher;
	private final View viewA;
	private final View viewB;
	
	CrossFadeUpdateListener(final Launcher launcher, final View viewA, final View viewB) {
		this.launcher = launcher;
		this.viewA = viewA;
		this.viewB = viewB;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
		// Alpha is the inverse of the animated value: at 0.25 both views get 0.75. The animator
		// must yield Float values or this cast fails.
		final float alpha = 1.0f - (float)valueAnimator.getAnimatedValue();
        Launcher.setViewAlpha(this.viewA, alpha);
        Launcher.setViewAlpha(this.viewB, alpha);
	}
}
