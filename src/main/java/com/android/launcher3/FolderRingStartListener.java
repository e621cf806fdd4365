/*
 * Hides the folder's preview view when the expand animation starts, doing nothing if the ring has
 * no folder.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FolderRingStartListener extends AnimatorListenerAdapter
{
	final FolderRingAnimator ring;
	
	FolderRingStartListener(final FolderRingAnimator ring) {
		super();
		this.ring = ring;
	}
	
	@Override
	public final void onAnimationStart(final Animator animator) {
		if (this.ring.folder != null) {
			this.ring.folder.previewView.setVisibility(View.INVISIBLE);
		}
	}
}
