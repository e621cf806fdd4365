/*
 * Removes a global layout listener from an observer through the call that API level 16 added.
 */
package com.android.launcher3;

import android.view.ViewTreeObserver;

final class ViewTreeUtils {
    private ViewTreeUtils() {}

    static void removeListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
