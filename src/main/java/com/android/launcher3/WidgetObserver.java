/*
 * Forwards any change it observes to Launcher.onWidgetsChanged, ignoring selfChange.
 */
package com.android.launcher3;

import android.database.ContentObserver;
import android.os.Handler;

final class WidgetObserver extends ContentObserver {
    final Launcher launcher;

    public WidgetObserver(Launcher launcher) {
        // new Handler() binds to the constructing thread's Looper, so this observer must be built
        // on a Looper thread, and onChange runs there.
        super(new Handler());
        this.launcher = launcher;
    }

    public final void onChange(boolean selfChange) {
        Launcher.onWidgetsChanged(launcher);
    }
}
