/*
 * Popup action that stores the negated current time for the item's id in itemTimes, refreshes the
 * item's view and closes the popup.
 */
package com.android.launcher3;

import android.view.View;

import com.epic.launcher.popup.ActionPopup;

final class NegativeTimeStampClickListener implements View.OnClickListener {
    final Launcher launcher;
    private final CellItem item;
    private final ItemView itemView;
    private final ActionPopup popup;

    NegativeTimeStampClickListener(Launcher launcher, CellItem item, ItemView itemView, ActionPopup popup) {
        this.launcher = launcher;
        this.item = item;
        this.itemView = itemView;
        this.popup = popup;
    }

    public final void onClick(View view) {
        // At a clock reading of 1700 ms the stored value is -1700, the opposite sign of what
        // TimeStampClickListener writes.
        launcher.app.itemTimes.setTime(item.id, -System.currentTimeMillis());
        itemView.refresh();
        popup.dismiss();
    }
}
