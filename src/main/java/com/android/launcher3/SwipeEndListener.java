/*
 * Logs a swipe event for the folder once its animation ends, naming the direction SWIPE_UP or
 * SWIPE_DOWN along with the folder id.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SwipeEndListener extends AnimatorListenerAdapter
{
	final Folder folder;
	private final boolean swipeUp;
	
	SwipeEndListener(final Folder folder, final boolean swipeUp) {
		super();
		this.folder = folder;
		this.swipeUp = swipeUp;
	}
	
	@Override
	public final void onAnimationEnd(final Animator animator) {
		this.folder.logger.log(this.folder.getContext(), this.swipeUp ? "SWIPE_UP" : "SWIPE_DOWN", this.folder.folderInfo.id, this.folder);
	}
}
