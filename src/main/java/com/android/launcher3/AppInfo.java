/*
 * An item that names a component, which it returns from getComponent.
 */
package com.android.launcher3;

import android.content.ComponentName;

public class AppInfo extends ItemInfo {
    public ComponentName componentName;

    @Override
    ComponentName getComponent() {
        return componentName;
    }
}
