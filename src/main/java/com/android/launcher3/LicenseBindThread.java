/*
 * Binds the launcher to the license service from a background thread; launcher.licenseConnection
 * receives the binder.
 */
package com.android.launcher3;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

final class LicenseBindThread extends Thread {

    final Launcher launcher;

    private LicenseBindThread(Launcher launcher1) {
        super();
        launcher = launcher1;
    }

    LicenseBindThread(Launcher launcher1, byte ignored) {
        this(launcher1);
    }

    public final void run() {
        try {
            Intent intent = new Intent("com.galaxy.launcher.prime.LicenseService");
            // A service intent must name its component: take the one that answers the action.
            ResolveInfo service = launcher.getPackageManager().resolveService(intent, 0);
            // If nothing resolves, the intent stays implicit and bindService may throw, which the
            // catch below logs.
            if (service != null) {
                intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
            }
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running;
            // a false result means no binding was made, and only a warning is logged.
            if (!launcher.bindService(intent, launcher.licenseConnection, 1)) {
                Log.w("Launcher", "Could not bind to License service.");
                return;
            }
        } catch (Exception exception) {
            Log.e("Launcher", "Could not bind to License service.");
        }
    }

}
