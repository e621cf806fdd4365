/*
 * Popup action that puts a resize frame around a widget host view, using the CellLayout that holds
 * the clicked item's view.
 */
package com.android.launcher3;

import android.view.View;

import com.epic.launcher.popup.ActionPopup;

final class ParentItemClickListener implements View.OnClickListener {
    final Launcher launcher;
    private final CellItem item;
    private final ActionPopup popup;
    private final View view;
    private final WidgetHostView widgetView;

    ParentItemClickListener(Launcher launcher, View view, CellItem item, WidgetHostView hostView, ActionPopup popup) {
        this.launcher = launcher;
        this.view = view;
        this.item = item;
        widgetView = hostView;
        this.popup = popup;
    }

    public final void onClick(View view) {
        // The parameter hides the field, so this.view is used here; its grandparent must be a
        // CellLayout, and a detached view gets no frame.
        View parent = (View) this.view.getParent();
        if (parent != null) {
            launcher.getDragLayer().addResizeFrame(widgetView, (CellLayout) parent.getParent());
        }
        popup.dismiss();
    }
}
