/*
 * Client-side Binder proxy for a remote service manager. Each call writes a fixed interface token
 * and its arguments into a Parcel, transacts on the remote binder and reads the reply. When
 * transact returns false and the stub reports a default implementation, the call goes to the
 * static localManager instead.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class IpcServiceManagerProxy implements IpcServiceManager {

    public static IpcServiceManager localManager;

    public IBinder remote;

    @Override
    public void registerService(String serviceName, IBinder service, boolean allowIsolated) throws RemoteException {
        // Both parcels come from the pool and are recycled in the finally block, even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.baidu.pyramid.runtime.multiprocess.internal.IPCServiceManagerAidl");
            data.writeString(serviceName);
            data.writeStrongBinder(service);
            // The boolean is sent as an int, 1 for true and 0 for false; the order of the writes
            // must match the order in which the receiving side reads them.
            data.writeInt(allowIsolated ? 1 : 0);
            // Transaction code FIRST_CALL_TRANSACTION + 2 selects registration on the remote side,
            // while getService uses FIRST_CALL_TRANSACTION itself.
            boolean ms = remote.transact(IBinder.FIRST_CALL_TRANSACTION + 2, data, reply, 0);
            if (!ms && IpcServiceManagerStub.getDefaultImpl() != null){
                localManager.registerService(serviceName, service, allowIsolated);
            } else {
                // readException rethrows any exception the remote side wrote into the reply before
                // anything else is read.
                reply.readException();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder getService(String name) throws RemoteException {
        IBinder ret = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.baidu.pyramid.runtime.multiprocess.internal.IPCServiceManagerAidl");
            data.writeString(name);
            boolean ms = remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            if (!ms && IpcServiceManagerStub.getDefaultImpl() != null) {
                ret =  localManager.getService(name);
            } else {
                reply.readException();
                // Returns null when the reply carries a null binder for that name.
                ret = reply.readStrongBinder();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return ret;
    }

    public IpcServiceManagerProxy(IBinder remote) {
        this.remote = remote;
    }

    // implement IInterface

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
