/*
 * Applies or clears a SRC_ATOP theme-colour filter once per invalidation: invalidateState marks it
 * stale and applyState acts only while it is stale, so repeated calls in between do nothing. The
 * first applyState always acts.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/** Tints an image with the theme colour when tinting is on; the tint is applied on the next draw. */
final class PageHelper {
    private final LauncherApplication app;
    private boolean stale = true;

    PageHelper(Context context) {
        app = (LauncherApplication) context.getApplicationContext();
    }

    void invalidateState(ImageView image) {
        stale = true;
    }

    void applyState(ImageView image) {
        if (!stale || image == null) {
            return;
        }
        stale = false;
        if (app.tintEnabled) {
            image.setColorFilter(app.getSettings().themeColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            image.clearColorFilter();
        }
    }
}
