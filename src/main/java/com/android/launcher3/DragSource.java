/*
 * Implemented by whatever starts a drag.
 */
package com.android.launcher3;

import android.view.View;

/** Where a drag starts; told when its drop completes. */
public interface DragSource {
    /**
     * The target is null when the drag was cancelled or the item landed on the workspace instead
     * of a drop target.
     */
    void onDropCompleted(View target, DragObject dragObject, boolean success);
}
