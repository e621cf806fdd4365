/*
 * When the animation ends, clears the cell layout's cells, removes the launcher's placeholder view
 * from the root layout and shows the folder again.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class RemoveViewAnimatorListener extends AnimatorListenerAdapter
{
	final Launcher launcher;
	private final CellLayout layout;
	private final Folder folder;
	
	RemoveViewAnimatorListener(final Launcher launcher, final CellLayout layout, final Folder folder) {
		super();
		this.launcher = launcher;
		this.layout = layout;
		this.folder = folder;
	}
	
	@Override
	public final void onAnimationEnd(final Animator animator) {
		// With no layout given, all three steps are skipped, leaving the placeholder and the
		// folder's visibility as they were.
		if (this.layout != null) {
			this.layout.clearCells();
			this.launcher.rootLayout.removeView(this.launcher.placeholderView);
			this.folder.setVisibility(View.VISIBLE);
		}
	}
}
