/*
 * Binder interface with two calls, start and registerCallback, which share one interface
 * descriptor string. Stub is the service side: asInterface returns the local object when the
 * binder lives in this process, and otherwise wraps the binder in a Proxy. Proxy writes the
 * descriptor and the arguments into a Parcel and transacts with code 1 for start or code 2 for
 * registerCallback. Stub.onTransact reads them back in the same order, so both sides must keep
 * that order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PpsServiceApi extends IInterface {
    void registerCallback(String str, String str2, PpsResultCallback ppsResultCallback) throws RemoteException;

    void start() throws RemoteException;

    public static abstract class Stub extends Binder implements PpsServiceApi {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface return it
            // directly to callers in the same process.
            attachInterface(this, "com.huawei.android.hms.ppskit.IPPSServiceApi");
        }

        public static PpsServiceApi asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.huawei.android.hms.ppskit.IPPSServiceApi");
            // A local interface that does not implement this type is treated like a remote binder
            // and wrapped.
            if (localInterface == null || !(localInterface instanceof PpsServiceApi)) {
                return new Proxy(iBinder);
            }
            return (PpsServiceApi) localInterface;
        }

        public static PpsServiceApi getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    // 1598968902 is IBinder.INTERFACE_TRANSACTION. It is answered by writing the
                    // descriptor, without checking an interface token.
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.huawei.android.hms.ppskit.IPPSServiceApi");
                    return true;
                }
                // Arguments are read in the order the proxy writes them: two strings, then a
                // binder that is turned back into a callback.
                data.enforceInterface("com.huawei.android.hms.ppskit.IPPSServiceApi");
                registerCallback(data.readString(), data.readString(), PpsResultCallback.Stub.asInterface(data.readStrongBinder()));
            } else {
                data.enforceInterface("com.huawei.android.hms.ppskit.IPPSServiceApi");
                start();
            }
            // Both handled codes reply with no exception, so the caller's readException returns
            // normally.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements PpsServiceApi {
            public static PpsServiceApi defaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void start() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.android.hms.ppskit.IPPSServiceApi");
                    // When transact returns false and a fallback is set, the call goes to that
                    // fallback. Otherwise readException rethrows any exception the service wrote
                    // into the reply.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().start();
                    }
                } finally {
                    // The parcels are recycled in finally, so they go back to the pool even when
                    // the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback(String str, String str2, PpsResultCallback ppsResultCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.android.hms.ppskit.IPPSServiceApi");
                    data.writeString(str);
                    data.writeString(str2);
                    IBinder iBinder = null;
                    // A null callback is written as a null binder.
                    if (ppsResultCallback != null) {
                        iBinder = ppsResultCallback.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().registerCallback(str, str2, ppsResultCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
