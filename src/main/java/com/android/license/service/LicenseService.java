/*
 * Declares the two calls a client makes to add or remove a listener that should receive license
 * results; LicenseServiceStub supplies the binder plumbing for both sides.
 */
package com.android.license.service;

import android.os.IInterface;
import android.os.RemoteException;

/** The license service: answers each registered listener with a license result. */
public interface LicenseService extends IInterface {
    void registerCallback(LicenseResultListener listener) throws RemoteException;

    void unregisterCallback(LicenseResultListener listener) throws RemoteException;
}
