/*
 * Shrinks both ring sizes on each frame of a collapse animation, then asks the layout to redraw.
 */
package com.android.launcher3;

import android.animation.ValueAnimator;

final class FolderRingShrinkListener implements ValueAnimator.AnimatorUpdateListener
{
	final FolderRingAnimator ring;
	private final int size;
	
	FolderRingShrinkListener(final FolderRingAnimator ring, final int size) {
		this.ring = ring;
		this.size = size;
	}
	
	@Override
	public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
		final float animatedFraction = (float)valueAnimator.getAnimatedValue();
		// The fraction is reversed: with size 100 the inner ring starts at 130 and the outer at
		// 115, and both fall to 100 at the end, mirroring the enlarge listener.
		this.ring.innerScale = this.size * (1.0f + (1.0f - animatedFraction) * 0.3f);
        this.ring.outerScale = this.size * (1.0f + (1.0f - animatedFraction) * 0.15f);
        if (this.ring.folderLayout != null) {
            this.ring.folderLayout.invalidate();
        }
	}
}
