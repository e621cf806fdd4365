/*
 * Defers starting an AnimatorSet: the given animators are set to play together only when run, then
 * the set starts.
 */
package com.android.launcher3;

import android.animation.AnimatorSet;

import java.util.Collection;

final class PlayAnimatorSetRunnable implements Runnable
{
	final Launcher launcher;
	private final AnimatorSet animatorSet;
    private final Collection animators;
    
    PlayAnimatorSetRunnable(final Launcher launcher, final AnimatorSet animatorSet, final Collection animators) {
        this.launcher = launcher;
        this.animatorSet = animatorSet;
        this.animators = animators;
    }
    
    @Override
    public final void run() {
        // playTogether must come before start, so all the animators begin at once.
        this.animatorSet.playTogether(this.animators);
        this.animatorSet.start();
    }
}
