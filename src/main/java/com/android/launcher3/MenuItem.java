/*
 * One add-menu row: a title string loaded from a resource, the same widget icon for every row, and
 * the action code that AddWidgetDialog.onClick switches on.
 */
package com.android.launcher3;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.epic.launcher.tw.R;

public final class MenuItem {

    public final Drawable icon;
    public final int action;

    @SuppressWarnings("SameParameterValue")
    public MenuItem(MenuAdapter adapter, Resources resources, int title, int action) {
        this.title = resources.getString(title);
        this.icon = resources.getDrawable(R.drawable.ic_widget);
        this.action = action;
    }

    public final CharSequence title;

}
