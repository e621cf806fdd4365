package com.android.launcher3;

/** What the panel shows. */
public enum PanelType {
    Apps, Widgets
}
