package com.android.launcher3;

import android.content.ComponentName;

/** A launchable app, as the Apps panel lists it. */
public class AppInfo extends ItemInfo {
    public ComponentName componentName;

    @Override
    ComponentName getComponent() {
        return componentName;
    }
}
