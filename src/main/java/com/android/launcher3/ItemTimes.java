package com.android.launcher3;

import android.content.SharedPreferences;

/** The time stamped on each item, kept in preferences; a negated time is a cleared stamp. */
public final class ItemTimes {
    private final SharedPreferences prefs;

    ItemTimes(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setTime(long id, long time) {
        prefs.edit().putLong("time_" + id, time).apply();
    }

    public long getTime(long id) {
        return prefs.getLong("time_" + id, 0L);
    }
}
