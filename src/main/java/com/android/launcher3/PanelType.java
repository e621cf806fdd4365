/*
 * An enum of two constants, Apps and Widgets, with no fields or behaviour.
 */
package com.android.launcher3;

public enum PanelType {
    Apps, Widgets
}
