package com.android.launcher3;

import android.view.MotionEvent;
import android.view.View;

final class HapticTouchListener implements View.OnTouchListener
{
	final Launcher launcher;
	
	HapticTouchListener(final Launcher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent motionEvent) {
		// The mask drops the pointer index bits, and 0 is ACTION_DOWN. Haptics fire once per
		// touch.
		if ((motionEvent.getAction() & 0xFF) == 0) {
			view.performHapticFeedback(1);
        }
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}
}
