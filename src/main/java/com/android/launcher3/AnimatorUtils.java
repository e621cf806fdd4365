/*
 * Helpers for float value animators and for keeping a view on a hardware layer while an
 * AnimatorSet runs.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

final class AnimatorUtils {
    private AnimatorUtils() {}

    static ValueAnimator createFloatAnimator(float[] values) {
        return ValueAnimator.ofFloat(values);
    }

    static void attach(AnimatorSet set, final View view) {
        // The layer is switched on right away, and the listener below switches it off when the set
        // ends.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // AnimatorSet also calls onAnimationEnd after a cancel, so the view always gets
                // its layer back to none.
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
    }
}
