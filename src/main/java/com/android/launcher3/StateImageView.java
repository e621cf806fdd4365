/*
 * Image view that runs stateHelper.applyState on itself after every draw. refreshState only resets
 * the helper's state and does not request a redraw, so the change shows on the next draw.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 有色のStateDrawableを同居させるためのImageView
 */
public class StateImageView extends ImageView {

	private final PageHelper stateHelper;

	public StateImageView(Context context) {
		this(context, null);
	}

	public StateImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StateImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		stateHelper = new PageHelper(context);
	}

	public final void refreshState() {
		stateHelper.invalidateState(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		stateHelper.applyState(this);
	}

}
