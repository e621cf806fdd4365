/*
 * Grows both ring sizes on each frame of an expand animation, then asks the layout to redraw.
 */
package com.android.launcher3;

import android.animation.ValueAnimator;

final class FolderRingEnlargeListener implements ValueAnimator.AnimatorUpdateListener
{
	final FolderRingAnimator ring;
	private final int size;
	
	FolderRingEnlargeListener(final FolderRingAnimator ring, final int size) {
		this.ring = ring;
		this.size = size;
	}
	
	@Override
	public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
		final float animatedFraction = (float)valueAnimator.getAnimatedValue();
		// With size 100 and fraction 0.5, inner is 115 and outer 107.5; at fraction 1 they reach
		// 130 and 115.
		this.ring.innerScale = this.size * (1.0f + animatedFraction * 0.3f);
        this.ring.outerScale = this.size * (1.0f + animatedFraction * 0.15f);
        if (this.ring.folderLayout != null) {
            this.ring.folderLayout.invalidate();
        }
	}
}
