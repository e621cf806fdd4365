package com.android.launcher3;

import android.view.View;

import com.epic.launcher.popup.ActionPopup;

final class ItemClickListener implements View.OnClickListener {
    final Launcher launcher;
    private final CellItem item;
    private final ActionPopup popup;
    private final View view;

    ItemClickListener(Launcher launcher, View view1, CellItem cellinfo, ActionPopup actionPopup) {
        this.launcher = launcher;
        view = view1;
        item = cellinfo;
        popup = actionPopup;
    }

    /**
     * The item is removed only while its view is still attached. The popup is dismissed either
     * way.
     */
    public final void onClick(View view1) {
        if (view.getParent() != null) {
            launcher.removeItemView(view, item);
        }
        popup.dismiss();
    }
}
