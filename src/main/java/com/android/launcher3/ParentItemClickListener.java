package com.android.launcher3;

import android.view.View;

import com.epic.launcher.popup.ActionPopup;

final class ParentItemClickListener implements View.OnClickListener {
    final Launcher launcher;
    private final CellItem item;
    private final ActionPopup popup;
    private final View view;
    private final WidgetHostView widgetView;

    ParentItemClickListener(Launcher launcher, View view, CellItem cellinfo, WidgetHostView hostView, ActionPopup actionPopup) {
        this.launcher = launcher;
        this.view = view;
        item = cellinfo;
        widgetView = hostView;
        popup = actionPopup;
    }

    /**
     * Opens a resize frame in the CellLayout that holds the widget's view. Nothing opens if the
     * view is detached.
     */
    public final void onClick(View view) {
        View view1 = (View) this.view.getParent();
        if (view1 != null) {
            launcher.getDragLayer().addResizeFrame(widgetView, (CellLayout) view1.getParent());
        }
        popup.dismiss();
    }
}
