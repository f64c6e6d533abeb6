// Stand-in for the AIDL interface of the zhuoyi security app (com.zhuoyi.security.lite, service
// SC_AppOpsService), which is not part of the sources: the binder interface the app calls to set
// an app op for a package. A plain binder interface with its Stub and Proxy, as aidl writes them.
package com.zhuoyi.security.service.filtintent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISecurityAppOpsInterface extends IInterface {
    void myAppOps(String pkg, int uid, String op, int code, int mode) throws RemoteException;

    abstract class Stub extends Binder implements ISecurityAppOpsInterface {
        private static final String DESCRIPTOR = "com.zhuoyi.security.service.filtintent.ISecurityAppOpsInterface";
        static final int TRANSACTION_myAppOps = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISecurityAppOpsInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISecurityAppOpsInterface) {
                return (ISecurityAppOpsInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_myAppOps) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            myAppOps(data.readString(), data.readInt(), data.readString(), data.readInt(), data.readInt());
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements ISecurityAppOpsInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void myAppOps(String pkg, int uid, String op, int code, int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkg);
                    data.writeInt(uid);
                    data.writeString(op);
                    data.writeInt(code);
                    data.writeInt(mode);
                    remote.transact(TRANSACTION_myAppOps, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
