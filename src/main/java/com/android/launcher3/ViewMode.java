/*
 * An enum with a single constant, OVERVIEW, and no behaviour.
 */
package com.android.launcher3;

public enum ViewMode {
    OVERVIEW
}
