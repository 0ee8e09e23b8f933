/*
 * Defines a binder interface with a single call, sendBundle, and its client-side plumbing.
 * Stub.asInterface returns the local object when the binder lives in the same process and
 * otherwise wraps the binder in Proxy. Proxy marshals the bundle into a parcel, makes a
 * synchronous transaction and reads back an int result, rethrowing any exception that the remote
 * side reported.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {

    int sendBundle(Bundle bundle) throws RemoteException;

    public abstract static class Stub extends Binder implements IReceiverService {
        public static final int FIRST_CODE = 0;

        public static IReceiverService asInterface(IBinder iBinder) {
            // The descriptor string must match the one the service side registers, or
            // queryLocalInterface returns null and calls go through the Proxy.
            IInterface iInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            return iInterface != null && iInterface instanceof IReceiverService ? (IReceiverService) iInterface : new Proxy(iBinder);
        }

        public static class Proxy implements IReceiverService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The same descriptor is written first, so the receiving side can check it
                    // before reading.
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    int i = 1;
                    // Writes the flag 1 ahead of the bundle, marking it as present.
                    data.writeInt(i);
                    bundle.writeToParcel(data, 0);
                    // Code 1 is IBinder.FIRST_CALL_TRANSACTION, and flags 0 make the call block
                    // until the reply arrives.
                    if (!remote.transact(1, data, reply, 0)) {
                        i = Stub.FIRST_CODE;
                    }
                    // readException must come before readInt, because the reply starts with the
                    // exception header.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels go back to the pool in every case, including when the
                    // transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
