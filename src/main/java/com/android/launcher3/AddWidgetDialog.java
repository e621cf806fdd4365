/*
 * Builds the launcher's add menu as an AlertDialog over a MenuAdapter and acts on the pick.
 * createDialog must run before any click, because it creates the adapter that onClick reads.
 * launcher.addDialogShowing follows the dialog: onShow sets it, and cancel and dismiss clear it. A
 * pick first closes the managed DIALOG_ADD dialog. Action 1 then opens the shortcut picker, and
 * action 2 starts the system widget picker.
 */
package com.android.launcher3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog that lets the user choose between adding a shortcut and adding a widget.
 */
final class AddWidgetDialog implements
        DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

    private MenuAdapter adapter;

    private AddWidgetDialog(Launcher launcher) {
        this.launcher = launcher;
    }

    AddWidgetDialog(Launcher launcher, byte ignored) {
        this(launcher);
    }

    final Dialog createDialog() {
        adapter = new MenuAdapter(launcher);
        AlertDialog.Builder builder = new AlertDialog.Builder(launcher);
        builder.setAdapter(adapter, this);
        AlertDialog alertdialog = builder.create();
        alertdialog.setOnCancelListener(this);
        alertdialog.setOnDismissListener(this);
        alertdialog.setOnShowListener(this);
        return alertdialog;
    }

    public final void onCancel(DialogInterface dialoginterface) {
        launcher.addDialogShowing = false;
        dismissMenu();
    }

    public final void onDismiss(DialogInterface dialoginterface) {
        launcher.addDialogShowing = false;
        dismissMenu();
    }

    private void dismissMenu() {
        try {
            // Activity.dismissDialog throws IllegalArgumentException when no dialog with that id
            // was shown through showDialog, so that failure is swallowed here.
            launcher.dismissDialog(Launcher.DIALOG_ADD);
        } catch (Exception exception) { }
    }

    public final void onClick(DialogInterface dialoginterface, int position) {
        dismissMenu();
        MenuItem menuitem = (MenuItem) adapter.getItem(position);
        switch (menuitem.action) {
            default:
                return;

            case 1:
                Launcher.showShortcutPicker(launcher);
                dismissMenu();
                return;

            case 2:
                // A fresh widget id is allocated from the host and passed to the picker under the
                // appWidgetId extra; the result comes back with request code REQUEST_PICK_WIDGET.
                int appWidgetId = launcher.appWidgetHost.allocateAppWidgetId();
                Intent intent = new Intent("android.appwidget.action.APPWIDGET_PICK");
                intent.putExtra("appWidgetId", appWidgetId);
                ActivityHelper.startActivityForResultSafely(launcher, intent, Launcher.REQUEST_PICK_WIDGET);
                dismissMenu();
                return;
        }
    }

    public final void onShow(DialogInterface dialoginterface) {
        launcher.addDialogShowing = true;
    }

    private final Launcher launcher;

}
