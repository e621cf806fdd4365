/*
 * Writes one info-level log line with the event, the folder's id and title, and the package name.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.Log;

final class FolderLogger {
    void log(Context context, String event, long id, Folder folder) {
        Log.i("Epic Launcher", event + " folder " + id + " (" + folder.folderInfo.title + ") in " + context.getPackageName());
    }
}
