package com.android.launcher3;

/** The mode a view transition ends in. */
public enum ViewMode {
    OVERVIEW
}
