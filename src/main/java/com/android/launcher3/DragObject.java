/*
 * The state of one drag: what is dragged, where from, its view, the last pointer position and
 * flags for its drop.
 */
package com.android.launcher3;

import android.view.View;

public final class DragObject {
    public Object dragInfo;
    public DragSource dragSource;
    public View dragView;
    public float x;
    public float y;
    /** True while the drop's clean-up waits for the target. */
    public boolean deferCleanup = true;
    /**
     * DragController sets this just before a drop target's acceptDrop.
     */
    public boolean dragComplete;
}
