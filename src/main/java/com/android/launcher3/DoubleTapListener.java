/*
 * Maps launcher gestures to actions: a double tap runs the double-tap action from the settings,
 * and a mostly horizontal fling turns one page.
 */
package com.android.launcher3;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final Launcher launcher;

    DoubleTapListener(Launcher launcher) {
        super();
        this.launcher = launcher;
    }

    public final boolean onDoubleTap(MotionEvent motionevent) {
        launcher.performGesture(launcher.app.getSettings().doubleTapAction, "DOUBLE_TAP");
        return true;
    }

    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // A leftward fling (negative velocityX) goes to the next page: on page 2, velocityX -900
        // with velocityY 200 snaps to page 3. A fling with the larger vertical speed moves nothing
        // but is still consumed.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            launcher.workspace.snapToPage(launcher.workspace.currentPage + (velocityX < 0 ? 1 : -1));
        }
        return true;
    }
}
