/*
 * A shortcut's component comes from its intent, so getComponent needs intent set first.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;

public class ShortcutInfo extends ItemInfo {
    public Intent intent;

    @Override
    ComponentName getComponent() {
        return intent.getComponent();
    }
}
