/*
 * Defines the binder callback through which the license service hands back a result: a code, the
 * signed data and its signature. A receiver subclasses this class and implements onResult. A
 * sender turns the binder it was given into a listener with asInterface. When the binder lives in
 * the same process, that call returns the listener itself, so onResult runs directly. Otherwise it
 * returns a Proxy, which packs the three values into a one-way transaction; onTransact on the
 * receiving side unpacks them in the same order.
 */
package com.android.license.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Receives the license service's result: a code, the signed data and its signature. */
public abstract class LicenseResultListener extends Binder implements IInterface {
    /**
     * The interface token: the Proxy writes it first in every transaction, and onTransact checks
     * it before reading any arguments.
     */
    static final String DESCRIPTOR = "com.android.license.service.LicenseResultListener";

    public LicenseResultListener() {
        // Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
        // return it unchanged for callers in the same process.
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onResult(int code, String data, String signature) throws RemoteException;

    /** The listener in this process itself, or a proxy that calls it in another. */
    public static LicenseResultListener asInterface(IBinder binder) {
        // A null binder gives a null listener rather than a Proxy that wraps nothing.
        if (binder == null) {
            return null;
        }
        // The lookup returns a result only for a binder created in this process, so any other
        // binder gets a Proxy that forwards calls across the process boundary.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof LicenseResultListener ? (LicenseResultListener) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only the single onResult call uses FIRST_CALL_TRANSACTION; every other code, such as the
        // system's own interface queries, goes to Binder's default handling.
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Rejects a parcel whose leading token is not DESCRIPTOR, before any argument is read.
        data.enforceInterface(DESCRIPTOR);
        // Java evaluates arguments left to right, so the reads come out as int, string, string:
        // the order in which Proxy.onResult writes them.
        onResult(data.readInt(), data.readString(), data.readString());
        return true;
    }

    private static final class Proxy extends LicenseResultListener {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onResult(int code, String data, String signature) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(DESCRIPTOR);
                parcel.writeInt(code);
                parcel.writeString(data);
                parcel.writeString(signature);
                // FLAG_ONEWAY makes transact return without waiting for the receiver, so there is
                // no reply parcel and none is passed; a failing receiver cannot delay the sender.
                remote.transact(FIRST_CALL_TRANSACTION, parcel, null, FLAG_ONEWAY);
            } finally {
                // The parcel comes from the shared pool and goes back to it whether or not
                // transact throws.
                parcel.recycle();
            }
        }
    }
}
