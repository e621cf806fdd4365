/*
 * Only forwards its constructor, so it can be inflated from layout XML with attributes; all its
 * behaviour is LinearLayout's.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The Apps/Widgets panel: its tabs over its pages; it slides over the workspace. */
public final class SlidingView extends LinearLayout {
    public SlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
