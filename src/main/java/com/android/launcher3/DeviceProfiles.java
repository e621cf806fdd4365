/*
 * Holds the icon size for the device, read from resources.
 */
package com.android.launcher3;

import android.content.res.Resources;

import com.epic.launcher.tw.R;

public final class DeviceProfiles {
    public final int iconSizePx;

    DeviceProfiles(Resources resources) {
        // getDimensionPixelSize rounds the dimension to whole pixels, to at least 1 when the value
        // is not zero.
        iconSizePx = resources.getDimensionPixelSize(R.dimen.app_icon_size);
    }

    /** The profile for the current configuration; this device has one. */
    public DeviceProfiles getCurrent() {
        return this;
    }
}
