/*
 * Checks that AppOpsHelper.checkSystemAlertWindow, when the overlay op is denied, binds to the
 * security app's AppOps service and asks it to set that op to mode 0 (MODE_ALLOWED) for this
 * package. The test denies SYSTEM_ALERT_WINDOW for this uid and installs an enabled package under
 * the security app's name, so the helper finds it. It then registers a Stub for the service
 * component, so bindService connects to it in process. Each myAppOps call is recorded as "pkg op
 * mode", and the list must end up holding exactly one call.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;

import com.zhuoyi.security.service.filtintent.ISecurityAppOpsInterface;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppOpsHelper;

/** Without the overlay permission the app asks the security app's service to allow it. */
@RunWith(RobolectricTestRunner.class)
public class OverlayPermissionTest {
    @Test
    public void asksTheSecurityAppToAllowTheOverlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED makes the overlay op count as denied for this uid and package, which is the
        // case that triggers the request.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        PackageInfo security = new PackageInfo();
        security.packageName = "com.zhuoyi.security.lite";
        security.versionCode = 80800;
        security.applicationInfo = new android.content.pm.ApplicationInfo();
        security.applicationInfo.packageName = security.packageName;
        security.applicationInfo.enabled = true;
        // The helper looks for this package through the package manager; without the install, no
        // service would be bound.
        shadowOf(app.getPackageManager()).installPackage(security);
        List<String> calls = new ArrayList<>();
        // Robolectric hands this binder to onServiceConnected when the app binds to exactly this
        // component.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.zhuoyi.security.lite", "com.zhuoyi.security.lite.SC_AppOpsService"),
                new ISecurityAppOpsInterface.Stub() {
                    @Override
                    public void myAppOps(String pkg, int uid, String op, int code, int mode) {
                        calls.add(pkg + " " + op + " " + mode);
                    }
                });

        AppOpsHelper.getInstance().checkSystemAlertWindow(app);
        // Polls up to 40 times, each round sleeping 50 ms of real time and advancing the main
        // looper by 100 ms. That gives at most about 2 s of real time and 4 s of looper time. The
        // sleep gives work off the main thread time to finish, and idleFor runs main-thread
        // callbacks such as the service connection.
        for (int i = 0; i < 40 && calls.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // An exact list: one call only, with this package, the overlay op and mode 0.
        assertEquals(List.of(app.getPackageName() + " " + AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW + " 0"), calls);
    }
}
