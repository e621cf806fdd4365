/*
 * Desktop settings read once from SharedPreferences, together with flags that change while the
 * desktop is in use.
 */
package com.android.launcher3;

import android.content.SharedPreferences;
import android.graphics.Color;

/** The desktop's settings, read from preferences, and its run-time drag flags. */
public final class DesktopConfig {
    /** 1 opens the Apps panel, 0 does nothing. */
    public int doubleTapAction;
    public int theme;
    public int themeColor;
    public int layoutMode;
    /**
     * Set and cleared by DragController as a drag starts and ends.
     */
    public boolean dragging;
    public boolean longPressed;

    DesktopConfig(SharedPreferences prefs) {
        // Each setting falls back to the default given here when the key is missing.
        doubleTapAction = prefs.getInt("doubleTapAction", 1);
        theme = prefs.getInt("theme", 1);
        themeColor = prefs.getInt("themeColor", Color.WHITE);
        layoutMode = prefs.getInt("layoutMode", 0);
    }
}
