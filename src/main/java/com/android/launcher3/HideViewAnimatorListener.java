/*
 * After a hide animation ends, removes the view from layout, applies the requested visibility to
 * it and a second view, runs an optional callback, then lays out the workspace again and clears
 * the workspace manager cache.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideViewAnimatorListener extends AnimatorListenerAdapter
{
	final Launcher launcher;
	private final View view;
	private final boolean visible;
	private final View otherView;
	private final Runnable runnable;
	private final ViewMode mode;
	
	HideViewAnimatorListener(final Launcher launcher, final View view, final boolean visible, final View otherView, final Runnable runnable, final ViewMode mode) {
		super();
		this.launcher = launcher;
		this.view = view;
		this.visible = visible;
		this.otherView = otherView;
		this.runnable = runnable;
		this.mode = mode;
	}

	@Override
	public final void onAnimationEnd(final Animator animator) {
		// GONE is set first; updateViewVisibility then applies the final state for both views with
		// its last argument true.
		this.view.setVisibility(View.GONE);
		Launcher.updateViewVisibility(this.launcher, this.view, this.visible, true);
		Launcher.updateViewVisibility(this.launcher, this.otherView, this.visible, true);
		if (this.runnable != null) {
			this.runnable.run();
		}
		// Layout and cache clearing come after the callback, so they reflect any changes it made.
		this.launcher.workspace.updateLayout();
		WorkspaceManager.clearCache();
		// Only the overview mode ends the transition here, and only when a transition helper
		// exists.
		if (this.mode == ViewMode.OVERVIEW && this.launcher.transitionHelper != null) {
			this.launcher.transitionHelper.setTransitionActive(false);
		}
	}
}
