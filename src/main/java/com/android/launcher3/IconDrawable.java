/*
 * A bitmap drawable built with the application's resources, so its density matches theirs.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class IconDrawable extends BitmapDrawable {
    IconDrawable(Bitmap bitmap) {
        // LauncherApplication.getInstance() must already be set when an icon is created.
        super(LauncherApplication.getInstance().getResources(), bitmap);
    }
}
