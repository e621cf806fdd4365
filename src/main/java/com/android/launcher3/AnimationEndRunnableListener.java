/*
 * Keeps the folder's animating flag true while one animation runs, and runs an optional end action
 * once it finishes.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndRunnableListener extends AnimatorListenerAdapter
{
	final Folder folder;
	private final Runnable endAction;
	
	AnimationEndRunnableListener(final Folder folder, final Runnable endAction) {
		super();
		this.folder = folder;
		this.endAction = endAction;
	}
	
	@Override
	public final void onAnimationStart(final Animator animator) {
		this.folder.animating = true;
	}
	
	@Override
	public final void onAnimationEnd(final Animator animator) {
		// The flag is cleared before the end action runs, so the action already sees the folder as
		// not animating.
		this.folder.animating = false;
		if (this.endAction != null) {
			this.endAction.run();
		}
	}
}
