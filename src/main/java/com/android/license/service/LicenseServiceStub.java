/*
 * Carries the register and unregister calls between a license client and the service over binder.
 * The service subclasses the stub and implements the two calls; onTransact decodes an incoming
 * transaction and dispatches to them. A client calls asInterface, which returns either the service
 * object itself or a Proxy. The Proxy writes the token and the listener's binder, makes a
 * synchronous call and rethrows any exception reported in the reply. On the service side the
 * listener arrives as a binder and is wrapped again with LicenseResultListener.asInterface, so
 * results flow back through it.
 */
package com.android.license.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The license service's binder: a service extends it; a client gets the service with asInterface. */
public abstract class LicenseServiceStub extends Binder implements LicenseService {
    /**
     * Written first by the Proxy and checked by onTransact, so a parcel meant for another
     * interface is rejected.
     */
    static final String DESCRIPTOR = "com.android.license.service.LicenseService";
    /**
     * The two transaction codes both sides must agree on: register is the first user code and
     * unregister the next one.
     */
    static final int REGISTER = FIRST_CALL_TRANSACTION;
    static final int UNREGISTER = FIRST_CALL_TRANSACTION + 1;

    protected LicenseServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /** The service in this process itself, or a proxy that calls it in another; null for no binder. */
    public static LicenseService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // Same-process callers get the service object and skip parceling; any other binder is
        // wrapped in a Proxy.
        return local instanceof LicenseService ? (LicenseService) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes other than the two calls go to Binder's default handling, which answers the
        // system's interface queries.
        if (code != REGISTER && code != UNREGISTER) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // For a client in another process this yields a LicenseResultListener proxy, so onResult
        // on it sends a one-way transaction back to the client.
        LicenseResultListener listener = LicenseResultListener.asInterface(data.readStrongBinder());
        if (code == REGISTER) {
            registerCallback(listener);
        } else {
            unregisterCallback(listener);
        }
        // Marks the call as successful; the client's readException reads this marker and returns
        // normally.
        reply.writeNoException();
        return true;
    }

    private static final class Proxy implements LicenseService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void registerCallback(LicenseResultListener listener) throws RemoteException {
            call(REGISTER, listener);
        }

        @Override
        public void unregisterCallback(LicenseResultListener listener) throws RemoteException {
            call(UNREGISTER, listener);
        }

        /**
         * Register and unregister differ only in their code. The call waits for the service, since
         * the flags are 0, and the parcels are always recycled.
         */
        private void call(int code, LicenseResultListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // A listener living in the client process hands over itself as its binder, so the
                // service can call back into it.
                data.writeStrongBinder(listener.asBinder());
                remote.transact(code, data, reply, 0);
                // Rethrows in the client any exception the service side wrote to the reply; when
                // the marker written at the end of onTransact is there, it returns quietly.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }
}
