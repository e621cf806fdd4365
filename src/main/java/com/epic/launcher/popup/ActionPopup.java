/*
 * Shows an item's actions as a focusable popup holding a vertical column of buttons. Buttons
 * appear top to bottom in the order addAction is called. The tests find them as the children of
 * the content view, matched by their text.
 */
package com.epic.launcher.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/** The popup of an item's actions, one button each. */
public final class ActionPopup extends PopupWindow {
    private final LinearLayout list;

    public ActionPopup(Context context) {
        super(context);
        // The column is also the content view, so getContentView returns the very list the buttons
        // are added to.
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        // Both sizes wrap the buttons, so the popup grows with each action added.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xF0303030));
        // A focusable popup takes input focus from the window beneath it while it is shown.
        setFocusable(true);
    }

    /**
     * The label is a string resource id. Each call appends one button, with no check for a label
     * added twice.
     */
    public void addAction(int label, View.OnClickListener listener) {
        Button button = new Button(list.getContext());
        button.setText(label);
        button.setOnClickListener(listener);
        list.addView(button);
    }
}
