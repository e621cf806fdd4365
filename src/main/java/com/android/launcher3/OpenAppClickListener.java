/*
 * Popup action that opens the app options screen for an item when the app is premium and shows the
 * premium prompt otherwise; the popup is dismissed in both cases.
 */
package com.android.launcher3;

import android.content.Intent;
import android.view.View;

import com.epic.launcher.popup.ActionPopup;
import com.epic.launcher.tw.AppOptionsActivity;

final class OpenAppClickListener implements View.OnClickListener {
    final Launcher launcher;
    private final CellItem item;
    private final ActionPopup popup;

    OpenAppClickListener(Launcher launcher, CellItem item, ActionPopup popup) {
        this.launcher = launcher;
        this.item = item;
        this.popup = popup;
    }

    public final void onClick(View view) {
        if (launcher.app.isPremium) {
            Intent intent = new Intent();
            intent.setClass(launcher, AppOptionsActivity.class);
            // The item reaches the screen through the shared app.editingItem field rather than the
            // intent, and it is set before startActivity.
            launcher.app.editingItem = item;
            launcher.startActivity(intent);
        } else {
            PremiumPrompt.show(launcher);
        }
        popup.dismiss();
    }
}
