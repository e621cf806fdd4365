/*
 * Static checks: whether the device runs API level 16 or later, and whether the calling process or
 * this app holds a named permission.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

final class PermissionUtils {
    private PermissionUtils() {}

    static boolean isJellyBean() {
        return Build.VERSION.SDK_INT >= 16;
    }

    static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
