/*
 * Binder interface for reporting channel information to another process. asInterface returns the
 * local implementation when the binder lives in the same process; otherwise it wraps the binder in
 * a Proxy that marshals each call into a Parcel transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PPSChannelInfoService extends IInterface {

    public static abstract class Stub extends Binder implements PPSChannelInfoService {

        private static class Proxy implements PPSChannelInfoService {
            /**
             * Fallback used when a transaction is not handled; it is read only through
             * getDefaultImpl and is null unless set.
             */
            public static PPSChannelInfoService defaultImpl;
            public IBinder remote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // unnamed.PPSChannelInfoService
            public void reportChannelInfo(String channelInfoId, String originientyIds, int reportCode) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The descriptor written first must match the one the receiving side checks.
                    // The arguments follow in the order the remote side reads them: two strings,
                    // then the int.
                    obtain.writeInterfaceToken("com.huawei.android.hms.ppskit.IPPSChannelInfoService");
                    obtain.writeString(channelInfoId);
                    obtain.writeString(originientyIds);
                    obtain.writeInt(reportCode);
                    // Transaction code 2 selects this method. If transact returns false and a
                    // default implementation exists, the call goes to it; otherwise readException
                    // rethrows any exception recorded in the reply.
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    Stub.getDefaultImpl().reportChannelInfo(channelInfoId, originientyIds, reportCode);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static PPSChannelInfoService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The same descriptor finds a same-process implementation, which is returned directly
            // with no marshalling.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.android.hms.ppskit.IPPSChannelInfoService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof PPSChannelInfoService)) {
                return new Proxy(iBinder);
            }
            return (PPSChannelInfoService) queryLocalInterface;
        }

        public static PPSChannelInfoService getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }

    void reportChannelInfo(String str, String str2, int i) throws RemoteException;
}
