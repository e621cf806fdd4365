/*
 * Starts an activity for a result and shows a short toast instead of throwing when no activity can
 * handle the intent.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.epic.launcher.tw.R;

final class ActivityHelper {
    private ActivityHelper() {}

    /** Shows a message instead of crashing when no activity answers. */
    static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
