/*
 * Stand-in for the license service, which is another app's and not part of this project.
 * It answers every registered listener with the not-licensed code (1), always.
 */
package com.android.license.service;

import android.os.RemoteException;

import java.util.ArrayList;

public final class RefusingLicenseService extends LicenseServiceStub {
    static final int NOT_LICENSED = 1;
    /** The listeners registered and not yet unregistered. */
    public final ArrayList<LicenseResultListener> listeners = new ArrayList<>();

    @Override
    public void registerCallback(LicenseResultListener listener) throws RemoteException {
        listeners.add(listener);
        listener.onResult(NOT_LICENSED, null, null);
    }

    @Override
    public void unregisterCallback(LicenseResultListener listener) {
        listeners.remove(listener);
    }
}
