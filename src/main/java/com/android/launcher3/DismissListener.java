/*
 * Clears launcher.popupWindow when the popup closes, so the launcher no longer holds the dismissed
 * window.
 */
package com.android.launcher3;

import android.widget.PopupWindow;

final class DismissListener implements PopupWindow.OnDismissListener {
    final Launcher launcher;

    DismissListener(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onDismiss() {
        launcher.popupWindow = null;
    }
}
