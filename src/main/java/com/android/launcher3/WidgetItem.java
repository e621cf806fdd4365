package com.android.launcher3;

/** A widget placed on the workspace. */
public class WidgetItem extends LauncherItem {
    public int appWidgetId = -1;
}
