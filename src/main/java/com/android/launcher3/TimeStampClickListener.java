/*
 * Popup action that stores the current time for the item's id in itemTimes, refreshes the item's
 * view and closes the popup; NegativeTimeStampClickListener writes the same value negated.
 */
package com.android.launcher3;

import android.view.View;

import com.epic.launcher.popup.ActionPopup;

final class TimeStampClickListener implements View.OnClickListener {
    final Launcher launcher;
    private final CellItem item;
    private final ItemView itemView;
    private final ActionPopup popup;

    TimeStampClickListener(Launcher launcher, CellItem item, ItemView itemView, ActionPopup popup) {
        this.launcher = launcher;
        this.item = item;
        this.itemView = itemView;
        this.popup = popup;
    }

    public final void onClick(View view) {
        launcher.app.itemTimes.setTime(item.id, System.currentTimeMillis());
        itemView.refresh();
        popup.dismiss();
    }
}
