/*
 * Starts a license check on the launcher for any broadcast it receives; the intent's action and
 * extras are not read.
 */
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LicenseReceiver extends BroadcastReceiver {
    final Launcher launcher;

    private LicenseReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    LicenseReceiver(Launcher launcher, byte ignored) {
        this(launcher);
    }

    public final void onReceive(Context context, Intent intent) {
        launcher.checkLicense();
    }
}
