/*
 * Defines a single-call binder interface for requesting an install, with the client side.
 * asInterface returns a same-process implementation directly, or wraps a remote binder in Proxy,
 * whose install flattens its arguments into a parcel and sends them in one transaction. If the
 * transaction fails and a static default implementation is present, the call is repeated on it.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.android.hms.ppskit.RemoteInstallReq;

public interface InstallationService extends IInterface {
    void install(RemoteInstallReq installReq, Uri uri, InstallationCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements InstallationService {
        /**
         * Cast an IBinder object into an InstallationService interface,
         * generating a proxy if needed.
         */
        public static InstallationService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls skip marshalling;
            // any other object gets a proxy.
            IInterface iin = obj.queryLocalInterface("com.huawei.android.hms.ppskit.IPPSInstallationService");
            if (((iin != null) && (iin instanceof InstallationService))) {
                return ((InstallationService) iin);
            }
            return new InstallationService.Stub.Proxy(obj);
        }

        public static InstallationService getDefaultImpl() {
            return InstallationService.Stub.Proxy.defaultImpl;
        }

        private static class Proxy implements InstallationService {
            public IBinder remote;

            public static InstallationService defaultImpl;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void install(RemoteInstallReq installReq, Uri uri, InstallationCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor token and the order of the fields written after it must match
                    // what the receiving side reads back.
                    data.writeInterfaceToken("com.huawei.android.hms.ppskit.IPPSInstallationService");
                    // Each nullable parcelable is preceded by a 1 or 0 presence flag, so the
                    // reader knows whether to unparcel it.
                    if ((installReq != null)) {
                        data.writeInt(1);
                        installReq.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if ((uri != null)) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean status = remote.transact(1, data, reply, 0);
                    // transact returns false when the code was not handled. Otherwise
                    // readException rethrows any exception the remote side wrote into the reply.
                    if ((!status && (getDefaultImpl() != null))) {
                        getDefaultImpl().install(installReq, uri, callback);
                    } else {
                        reply.readException();
                    }
                } finally {
                    // Both parcels are recycled on every path, including thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
