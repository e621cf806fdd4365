/*
 * Gives a provider's component name through getComponent, which PageContainer uses to load its
 * panel icon.
 */
package com.android.launcher3;

import android.content.ComponentName;

/** A widget provider offered in the Widgets panel. */
public class PendingWidgetInfo extends ItemInfo {
    public ComponentName componentName;

    @Override
    ComponentName getComponent() {
        return componentName;
    }
}
