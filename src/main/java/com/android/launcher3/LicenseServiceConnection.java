/*
 * Links the bound license service to the launcher. On connect it stores the service interface in
 * launcher.licenseService and registers launcher.licenseCallback, which later gets the result and
 * unbinds. On disconnect the field is cleared, which makes LicenseCallback skip its unbind step.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.license.service.LicenseServiceStub;

final class LicenseServiceConnection implements ServiceConnection {
    final Launcher launcher;

    LicenseServiceConnection(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onServiceConnected(ComponentName name, IBinder binder) {
        launcher.licenseService = LicenseServiceStub.asInterface(binder);
        try {
            launcher.licenseService.registerCallback(launcher.licenseCallback);
            return;
        } catch (RemoteException remoteexception) {
            // The failure is only logged; licenseService keeps the interface.
            Log.w("Launcher", "LicenseCheckerService crashed.");
        }
        return;
    }

    public final void onServiceDisconnected(ComponentName name) {
        launcher.licenseService = null;
    }
}
