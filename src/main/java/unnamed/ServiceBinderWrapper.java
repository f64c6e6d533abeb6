/*
 * Binder wrapper that looks up its binder by name from the service manager proxy on every
 * getBinder call.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceBinderWrapper extends BaseBinderWrapper {
    public final String serviceName;

    public ServiceBinderWrapper(String str) {
        this.serviceName = str;
    }

    @Override // unnamed.BaseBinderWrapper
    public IBinder getBinder() throws RemoteException {
        return ServiceManagerProxy.getInstance().getService(this.serviceName);
    }
}
