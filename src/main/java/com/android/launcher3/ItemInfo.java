/*
 * An item with a title. It has no component by default, which subclasses such as AppInfo override.
 */
package com.android.launcher3;

import android.content.ComponentName;

public class ItemInfo extends CellItem {
    public CharSequence title;

    ComponentName getComponent() {
        return null;
    }

    String getPackageName() {
        ComponentName component = getComponent();
        // Null whenever the item has no component.
        return component == null ? null : component.getPackageName();
    }
}
