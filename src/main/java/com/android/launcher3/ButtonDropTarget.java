/*
 * Base class for targets in the drop bar, which DragController notifies as a drag starts, enters,
 * leaves and ends.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A drop target in the launcher's drop bar; the bar shows while a drag runs. */
public abstract class ButtonDropTarget extends TextView {
    protected final Launcher launcher;
    protected int hoverColor;
    /**
     * DragController only hovers over targets whose active flag is true.
     */
    protected boolean active;
    protected int transitionDuration = 200;

    public ButtonDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The view must be inflated inside a Launcher, or this cast throws ClassCastException.
        launcher = (Launcher) context;
    }

    /** Handles the drop; true when the item was taken. */
    public abstract boolean acceptDrop(DragObject dragObject);

    public abstract void onDragStart(DragSource source, Object info);

    public void onDragEnter(DragObject dragObject) {
        setSelected(true);
    }

    public void onDragExit(DragObject dragObject) {
        setSelected(false);
    }

    /**
     * Hides the whole bar, so the parent must be a View.
     */
    public void onDragEnd() {
        ((View) getParent()).setVisibility(GONE);
    }

    protected Drawable getCurrentDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        // Returns the left compound drawable, or the right one when there is no left one, or null
        // when neither is set.
        return drawables[0] != null ? drawables[0] : drawables[2];
    }
}
