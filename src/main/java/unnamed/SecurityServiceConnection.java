/*
 * A ServiceConnection that gives its AppOpsHelper the bound service's binder, converted to the
 * app-ops AIDL interface, when the service connects. It sets that service to null when the service
 * disconnects. Both events are logged with the helper's tag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zhuoyi.security.service.filtintent.ISecurityAppOpsInterface;

public class SecurityServiceConnection implements ServiceConnection {
    public final AppOpsHelper host;

    public SecurityServiceConnection(AppOpsHelper helper) {
        this.host = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Stub.asInterface wraps a remote binder in a proxy, or returns the local implementation
        // when the service runs in the same process.
        AppOpsHelper.setService(host, ISecurityAppOpsInterface.Stub.asInterface(service));
        SearchLog.v(new StringBuilder(String.valueOf(this.host.TAG)).append(" onServiceConnected name:").append(name).toString());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After a disconnect, the helper's service stays null until the next connect, so code that
        // uses it must handle null.
        AppOpsHelper.setService(host, null);
        SearchLog.v(new StringBuilder(String.valueOf(this.host.TAG)).append(" onServiceDisconnected name:").append(name).toString());
    }
}
