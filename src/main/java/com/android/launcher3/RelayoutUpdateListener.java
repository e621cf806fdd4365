/*
 * Requests a new layout of the page container on every animation frame, so sizes driven by the
 * animation are measured again each step.
 */
package com.android.launcher3;

import android.animation.ValueAnimator;

final class RelayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	final PageContainer pageContainer;
	
	RelayoutUpdateListener(final PageContainer pageContainer)
	{
		this.pageContainer = pageContainer;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
		this.pageContainer.requestLayout();
	}
}
