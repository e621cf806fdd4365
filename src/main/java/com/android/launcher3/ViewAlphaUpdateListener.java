/*
 * Copies the animated value as alpha to a view and a sliding view on each frame.
 */
package com.android.launcher3;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

final class ViewAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	final Launcher launcher;
	private final View view;
	private final SlidingView slidingView;
	
	ViewAlphaUpdateListener(final Launcher launcher, final View view, final SlidingView slidingView) {
		this.launcher = launcher;
		this.view = view;
		this.slidingView = slidingView;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
		// A null animator is logged and skipped rather than causing an exception.
		if (valueAnimator == null) {
			Log.e("Epic Launcher", "animation is null");
        }
        else {
        	// At value 0.3 both views get alpha 0.3; unlike CrossFadeUpdateListener, the value is
        	// not inverted.
        	final float alpha = (float)valueAnimator.getAnimatedValue();
            Launcher.setViewAlpha(this.view, alpha);
            Launcher.setViewAlpha(this.slidingView, alpha);
        }
	}
}
