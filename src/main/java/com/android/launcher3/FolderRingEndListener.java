/*
 * Cleans up after a collapse: detaches the ring from its cell layout, sets the folder preview's
 * visibility by theme, or shows a custom folder icon in its place.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FolderRingEndListener extends AnimatorListenerAdapter
{
	final FolderRingAnimator ring;
	
	FolderRingEndListener(final FolderRingAnimator ring) {
		super();
		this.ring = ring;
	}
	
	@Override
	public final void onAnimationEnd(final Animator animator) {
		if (this.ring.folderLayout != null) {
			this.ring.folderLayout.removeRingAnimator(this.ring);
		}
		if (this.ring.folder != null) {
			// Theme 0 keeps the preview hidden; any other theme shows it again.
			if (LauncherApplication.getInstance().getSettings().theme == 0) {
				this.ring.folder.previewView.setVisibility(View.INVISIBLE);
			}
			else {
				this.ring.folder.previewView.setVisibility(View.VISIBLE);
			}
			// A custom folder icon replaces the preview
			if (this.ring.folder.folderInfo.getIcon() != null) {
				this.ring.folder.previewView.setVisibility(View.GONE);
				// The custom icon is placed above the title text at its intrinsic size.
				this.ring.folder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, new IconDrawable(this.ring.folder.folderInfo.getIcon()), null, null);
			}
		}
	}
}
