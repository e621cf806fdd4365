/*
 * Lays out children like a LinearLayout while driving one child ImageView from the layout's own
 * state. The child is found on the first draw by an id taken from the styled attributes. From then
 * on, its StateListDrawable follows this layout's drawable state, and stateHelper.applyState runs
 * on it after every draw.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.epic.launcher.tw.Styleables;

/**
 * 有色のStateDrawableを同居させるためのImageViewをもつLinearLayout
 */
public class ImageStateLayout extends LinearLayout {

	/** contained ImageView */
	private ImageView imageView;
	/** contained ImageView Id */
	private int imageViewId;

	private final PageHelper stateHelper;

	public ImageStateLayout(Context context) {
		this(context, null);
	}

	public ImageStateLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ImageStateLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, Styleables.imageStateLayout, defStyle, 0);
		// Attribute index 0 holds the child id; -1 means no id was given.
		imageViewId = a.getResourceId(0, -1);
		a.recycle();

		// A LinearLayout skips onDraw by default, and the child lookup and applyState happen only
		// there.
		setWillNotDraw(false);

		stateHelper = new PageHelper(context);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if(imageView != null) {
			Drawable d = imageView.getDrawable();
			if (d instanceof StateListDrawable) {
				StateListDrawable stateDrawable = (StateListDrawable) d;
				stateDrawable.setState(getDrawableState());
			}
		}
	}

	final void refreshImage() {
		// Resets the helper's state for the image and requests a redraw, so applyState runs again
		// on the next draw.
		stateHelper.invalidateState(imageView);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(imageView == null) {
			imageView = findViewById(imageViewId);
		}
		stateHelper.applyState(imageView);
	}

}
