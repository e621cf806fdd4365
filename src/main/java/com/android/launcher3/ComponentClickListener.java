/*
 * Popup action that opens the details screen for one component.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.view.View;

import com.epic.launcher.popup.ActionPopup;

final class ComponentClickListener implements View.OnClickListener {
    final Launcher launcher;
    private final ActionPopup popup;
    private final ComponentName componentName;
    private final View view;

    ComponentClickListener(Launcher launcher, View view, ComponentName componentName, ActionPopup popup) {
        this.launcher = launcher;
        this.view = view;
        this.componentName = componentName;
        this.popup = popup;
    }

    public final void onClick(View clicked) {
        // A view with no parent is no longer attached to a layout, so no details screen opens for
        // it; the popup is dismissed in either case.
        if (view.getParent() != null) {
            launcher.showAppDetails(componentName);
        }
        popup.dismiss();
    }
}
