package com.android.launcher3;

import android.view.HapticFeedbackConstants;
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
		// The mask drops the pointer index bits. Haptics fire once per touch.
		if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
			view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}
}
