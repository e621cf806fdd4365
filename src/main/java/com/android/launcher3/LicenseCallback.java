/*
 * Turns a license service result into the launcher's licensed state, then ends the session. Code 0
 * is checked by licensePolicy against its data and signature, 1 resets the policy, and 2 or any
 * other code means unlicensed. Each result's time is stored before the callback unregisters and
 * the service is unbound.
 */
package com.android.launcher3;

import android.util.Log;

import com.android.license.service.LicenseResultListener;

final class LicenseCallback extends LicenseResultListener {
    final Launcher launcher;
    LicenseCallback(Launcher launcher1) {
        super();
        launcher = launcher1;
    }

    @Override
    public final void onResult(int i, String data, String signature) {
        if (i == 0) {
            boolean flag = launcher.licensePolicy.verify(data, signature, true);
            launcher.setLicensed(flag);
        } else
        if (i == 1) {
            launcher.licensePolicy.reset();
            launcher.setLicensed(false);
        } else
        if (i == 2) {
            launcher.setLicensed(false);
            Log.w("Launcher", "LicenseCheckerService error.");
        } else {
            launcher.setLicensed(false);
            Log.w("Launcher", "Unknown response code.");
        }
        launcher.licensePolicy.store.putLong("lc", System.currentTimeMillis());
        // Each step below is tried on its own, so a failed unregister does not stop the unbind,
        // and licenseService is cleared either way.
        if (launcher.licenseService != null) {
            try {
                launcher.licenseService.unregisterCallback(this);
            } catch (Exception exception) { }
            try {
                launcher.unbindService(launcher.licenseConnection);
            } catch (Exception exception) {
                Log.e("Launcher", "Unable to unbind from LicenseCheckerService");
            }
            launcher.licenseService = null;
        }
    }
}
