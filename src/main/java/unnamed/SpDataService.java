/*
 * Declares the five preference getters together with their binder plumbing: Stub runs on the
 * service side and Proxy on the client side. A client passes the IBinder it received to
 * asInterface and then calls a getter. The Proxy sends FIRST_CALL_TRANSACTION plus an index from 0
 * to 4, and Stub.onTransact maps that index back to the getter and writes the returned list into
 * the reply. Both sides must keep the same DESCRIPTOR and the same index order (string, int,
 * boolean, long, float), or calls are refused or reach the wrong getter.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.droi.searchbox.SpBooleanBean;
import com.android.droi.searchbox.SpFloatBean;
import com.android.droi.searchbox.SpIntBean;
import com.android.droi.searchbox.SpLongBean;
import com.android.droi.searchbox.SpStingBean;

import java.util.List;

/**
 * The binder interface behind the action "com.android.droi.searchbox.aidl": the old package hands
 * its stored preferences, one list per type, to the new one (SearchBoxServiceConnection).
 */
public interface SpDataService extends IInterface {
    List<SpStingBean> getSpStringBeans() throws RemoteException;

    List<SpIntBean> getSpIntBeans() throws RemoteException;

    List<SpBooleanBean> getSpBooleanBeans() throws RemoteException;

    List<SpLongBean> getSpLongBeans() throws RemoteException;

    List<SpFloatBean> getSpFloatBeans() throws RemoteException;

    abstract class Stub extends Binder implements SpDataService {
        public static final String DESCRIPTOR = "com.android.droi.searchbox.SpDataService";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process finds it.
            attachInterface(this, DESCRIPTOR);
        }

        public static SpDataService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // Within one process the Stub itself comes back and the getters run directly without
            // parceling; across processes a Proxy wraps the binder.
            return local instanceof SpDataService ? (SpDataService) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int index = code - FIRST_CALL_TRANSACTION;
            // Codes other than the five getter calls go to Binder's own handling, which answers
            // system transactions such as interface queries.
            if (index < 0 || index > 4) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's interface token isn't DESCRIPTOR, before
            // any getter runs.
            data.enforceInterface(DESCRIPTOR);
            List<?> list = index == 0 ? getSpStringBeans() : index == 1 ? getSpIntBeans()
                    : index == 2 ? getSpBooleanBeans() : index == 3 ? getSpLongBeans() : getSpFloatBeans();
            // Must come before the list, because Proxy.call reads the exception header first.
            reply.writeNoException();
            reply.writeList(list);
            return true;
        }

        private static class Proxy implements SpDataService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @SuppressWarnings("unchecked")
            private <T> List<T> call(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking call that returns once the service has written
                    // its reply.
                    remote.transact(FIRST_CALL_TRANSACTION + index, data, reply, 0);
                    reply.readException();
                    // The elements are rebuilt with this interface's class loader, so the bean
                    // classes must be loadable from it.
                    return reply.readArrayList(SpDataService.class.getClassLoader());
                } finally {
                    // Runs even when transact or readException throws, so neither parcel is
                    // leaked.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<SpStingBean> getSpStringBeans() throws RemoteException { return call(0); }

            @Override
            public List<SpIntBean> getSpIntBeans() throws RemoteException { return call(1); }

            @Override
            public List<SpBooleanBean> getSpBooleanBeans() throws RemoteException { return call(2); }

            @Override
            public List<SpLongBean> getSpLongBeans() throws RemoteException { return call(3); }

            @Override
            public List<SpFloatBean> getSpFloatBeans() throws RemoteException { return call(4); }
        }
    }
}
