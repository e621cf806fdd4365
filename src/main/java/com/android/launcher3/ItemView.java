package com.android.launcher3;

/** A view that shows an item. */
public interface ItemView {
    /** Shows the item's current state again. */
    void refresh();
}
