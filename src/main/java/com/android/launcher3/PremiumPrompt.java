/*
 * Builds and shows a dialog whose only content is a padded message view, and returns the dialog to
 * the caller. A tap posts a DialogDismissRunnable on the workspace instead of dismissing at once,
 * while a long press goes to a DismissOnLongClickListener.
 */
package com.android.launcher3;

import android.app.AlertDialog;
import android.widget.TextView;

import com.epic.launcher.tw.R;

/** Tells that a feature needs the premium key; a tap or a long press on the message closes it. */
final class PremiumPrompt {
    private PremiumPrompt() {}

    static AlertDialog show(Launcher launcher) {
        TextView message = new TextView(launcher);
        message.setText(R.string.premium_needed);
        message.setPadding(48, 48, 48, 48);
        AlertDialog dialog = new AlertDialog.Builder(launcher).setView(message).create();
        message.setOnClickListener(v -> launcher.workspace.post(new DialogDismissRunnable(launcher, dialog)));
        message.setOnLongClickListener(new DismissOnLongClickListener(launcher, dialog));
        dialog.show();
        return dialog;
    }
}
