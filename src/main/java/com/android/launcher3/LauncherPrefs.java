/*
 * Batches long values in a map and writes them to SharedPreferences together once WRITE_DELAY ms
 * pass without a new put. Each putLong cancels the queued apply and posts it again on the main
 * looper, so values put 100 ms apart reach the file in one apply, 200 ms after the last put.
 */
package com.android.launcher3;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** The app's preferences; writes wait briefly before they are applied. */
public final class LauncherPrefs {
    static final long WRITE_DELAY = 200L;
    final SharedPreferences prefs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, Long> pending = new HashMap<>();
    private final Runnable applyTask = this::applyPending;

    LauncherPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void putLong(String key, long value) {
        // The lock lets putLong run off the main thread while applyPending drains the map there.
        synchronized (pending) {
            pending.put(key, value);
        }
        handler.removeCallbacks(applyTask);
        handler.postDelayed(applyTask, WRITE_DELAY);
    }

    /**
     * Drops only unwritten values; values already applied stay in the file.
     */
    public void cancelPending() {
        handler.removeCallbacks(applyTask);
        synchronized (pending) {
            pending.clear();
        }
    }

    private void applyPending() {
        SharedPreferences.Editor editor = prefs.edit();
        synchronized (pending) {
            for (Map.Entry<String, Long> entry : pending.entrySet()) {
                editor.putLong(entry.getKey(), entry.getValue());
            }
            pending.clear();
        }
        editor.apply();
    }
}
