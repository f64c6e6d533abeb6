/*
 * Exposes the host application's context plus string identifiers and version values for the host
 * app and the SDK.
 */
package unnamed;

import android.app.Application;

public interface HostAppInfo extends HostSdk.BaseInfo {
    Application getApplicationContext();

    String getAppsid();

    String getHostName();

    String getHostPakageName();

    String getHostVersion();

    String getUnisdkVersion();
}
