/*
 * Popup action that removes an item's view from the launcher through removeItemView, passing the
 * view together with its item.
 */
package com.android.launcher3;

import android.view.View;

import com.epic.launcher.popup.ActionPopup;

final class ItemClickListener implements View.OnClickListener {
    final Launcher launcher;
    private final CellItem item;
    private final ActionPopup popup;
    private final View view;

    ItemClickListener(Launcher launcher, View view, CellItem item, ActionPopup popup) {
        this.launcher = launcher;
        this.view = view;
        this.item = item;
        this.popup = popup;
    }

    public final void onClick(View clicked) {
        // The removal runs only while the view still has a parent; the popup is dismissed either
        // way.
        if (view.getParent() != null) {
            launcher.removeItemView(view, item);
        }
        popup.dismiss();
    }
}
