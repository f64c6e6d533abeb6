/*
 * Binder interface for a single callback that carries a key, an integer code and a message. Stub
 * receives transaction 1, checks the interface token and calls onResult. Proxy writes the same
 * token and arguments into a parcel and sends them through the remote binder. asInterface returns
 * the local object when the binder has one and wraps the binder in a Proxy otherwise. A
 * process-wide default implementation, which can be set only once, takes the call when the remote
 * side does not handle the transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PpsResultCallback extends IInterface {
    void onResult(String key, int code, String message) throws RemoteException;

    public static abstract class Stub extends Binder implements PpsResultCallback {
        /**
         * Both sides must use the same descriptor, and the literal is repeated in each token write
         * and check below.
         */
        public static final String DESCRIPTOR = "com.huawei.android.hms.ppskit.IPPSResultCallback";

        public static final int TRANSACTION_onResult = 1;

        public Stub() {
            attachInterface(this, "com.huawei.android.hms.ppskit.IPPSResultCallback");
        }

        public static PpsResultCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        public static PpsResultCallback asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.huawei.android.hms.ppskit.IPPSResultCallback");
            return (iInterface != null && iInterface instanceof PpsResultCallback) ? (PpsResultCallback) iInterface : new Stub.Proxy(binder);
        }

        /**
         * Only the first non-null implementation is stored, and every later call returns false.
         */
        public static boolean setDefaultImpl(PpsResultCallback impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered by writing the
                // descriptor.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.huawei.android.hms.ppskit.IPPSResultCallback");
                return true;
            }
            // Arguments are read in the order Proxy writes them: string, int, string.
            data.enforceInterface("com.huawei.android.hms.ppskit.IPPSResultCallback");
            onResult(data.readString(), data.readInt(), data.readString());
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements PpsResultCallback {
            public static PpsResultCallback sDefaultImpl;

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onResult(String key, int code, String message) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.huawei.android.hms.ppskit.IPPSResultCallback");
                    parcel1.writeString(key);
                    parcel1.writeInt(code);
                    parcel1.writeString(message);
                    // Flag 0 makes this a blocking call that waits for the reply.
                    boolean bool = this.remote.transact(1, parcel1, parcel2, 0);
                    // A false result from transact means code 1 was not handled, and only then is
                    // the default implementation called.
                    if (!bool && PpsResultCallback.Stub.getDefaultImpl() != null) {
                        PpsResultCallback.Stub.getDefaultImpl().onResult(key, code, message);
                        return;
                    }
                    // An exception that the remote side wrote into the reply is rethrown here.
                    parcel2.readException();
                    return;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
