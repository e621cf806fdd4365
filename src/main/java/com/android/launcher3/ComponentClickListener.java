package com.android.launcher3;

import android.content.ComponentName;
import android.view.View;

import com.epic.launcher.popup.ActionPopup;

final class ComponentClickListener implements View.OnClickListener {
    final Launcher launcher;
    private final ActionPopup popup;
    private final ComponentName componentName;
    private final View view;

    ComponentClickListener(Launcher launcher, View view1, ComponentName c, ActionPopup actionPopup) {
        this.launcher = launcher;
        view = view1;
        componentName = c;
        popup = actionPopup;
    }

    /**
     * Details open only while the view is still attached. The popup is dismissed either way.
     */
    public final void onClick(View view1) {
        if (view.getParent() != null) {
            launcher.showAppDetails(componentName);
        }
        popup.dismiss();
    }
}
