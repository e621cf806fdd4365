package com.android.launcher3;

import android.animation.ValueAnimator;

/**
 * Moves the folder icon from its start position toward the target transform as the animation runs.
 */
final class IconTransformUpdater implements ValueAnimator.AnimatorUpdateListener
{
	final Folder folder;
	private final boolean fadingOut;
	private final float startX;
	private final IconTransform target;
	private final float startY;
	
	IconTransformUpdater(final Folder folder, final boolean fadingOut, final float startX, final IconTransform target, final float startY) {
		this.folder = folder;
		this.fadingOut = fadingOut;
		this.startX = startX;
		this.target = target;
		this.startY = startY;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
		// The animator's value is read as a fraction from 0 to 1.
		float animatedFraction = (float)valueAnimator.getAnimatedValue();
        if (this.fadingOut) {
            // Run the animation backwards and fade the preview along with it
            animatedFraction = 1.0f - animatedFraction;
            this.folder.previewView.setAlpha(animatedFraction);
        }
        // Linear interpolation. With startX=10, target.x=30 and fraction 0.25, x is 15. Fading out
        // reverses this, so the icon returns to its start.
        this.folder.iconTransform.x = this.startX + (this.target.x - this.startX) * animatedFraction;
        this.folder.iconTransform.y = this.startY + (this.target.y - this.startY) * animatedFraction;
        // Scale runs from 1 at fraction 0 to target.scale at fraction 1.
        this.folder.iconTransform.scale = 1.0f + animatedFraction * (this.target.scale - 1.0f);
        this.folder.invalidate();
	}
}
