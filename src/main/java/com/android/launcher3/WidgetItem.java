/*
 * A placed widget; appWidgetId stays -1 until an id is assigned.
 */
package com.android.launcher3;

public class WidgetItem extends LauncherItem {
    public int appWidgetId = -1;
}
