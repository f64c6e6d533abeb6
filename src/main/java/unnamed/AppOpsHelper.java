package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.zhuoyi.security.service.filtintent.ISecurityAppOpsInterface;

import java.lang.reflect.Field;

/**
 * <pre>
 *     desc   : 通过安全服务获取权限
 * </pre>
 */
public class AppOpsHelper {

    public ISecurityAppOpsInterface service;
    public AppOpsHelper() {
        SearchLog.v(TAG + " Sc_AppOpsUtil().");
    }
    /**
     * INSTANCE is built by JVM class initialization when getInstance first runs. The public
     * constructor still allows other instances.
     */
    private static class InstanceHolder {
        public static  AppOpsHelper INSTANCE = new AppOpsHelper();
        public static  AppOpsHelper getInstance(){
            return INSTANCE;
        }
    }

    public static AppOpsHelper getInstance(){
        return InstanceHolder.getInstance();
    }
    public  String TAG = "Sc_AppOpsUtil";
    //安全服务包名
    public  String SECURITY_PACKAGE = "com.zhuoyi.security.lite";
    //安全服务Service的全名
    public  String SECURITY_SERVICE = "com.zhuoyi.security.lite.SC_AppOpsService";
    //标识Service是否被绑定
    public boolean is_binder = false;
    /**
     * The Handler binds to the Looper of the thread that constructs this object. That thread must
     * have one, and the delayed check below runs on it.
     */
    public  Handler mHandler = new Handler(message -> {
        return false;
    });
    //自定义Connection，用于接收bindService执行的返回结果
    public ServiceConnection conn = new SecurityServiceConnection(this);

    /***
     * 判断是否具备SYSTEM_ALERT_WINDOW权限,如果没有，则通过安全服务申请
     * @param context
     */
    public void checkSystemAlertWindow(Context context) {
        SearchLog.v(TAG + " doSystemAlertWindow Build.VERSION.SDK_INT:"+ Build.VERSION.SDK_INT);
        // The check only runs on API 23 and above; older versions do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Work runs on a pool thread. Any exception is only logged.
            ThreadPoolManager.getInstance().getExecutor().submit(() -> {
                if(context!=null) {
                    try {
                        String op_str = AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW;

                        if (!TextUtils.isEmpty(op_str)) {
                            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                            int mode = appOpsManager.checkOpNoThrow(op_str, android.os.Process.myUid(), context.getPackageName());
                            // The permission counts as held when the op is allowed outright, or
                            // left at the default mode with the permission granted.
                            boolean resultIsOk = (mode == AppOpsManager.MODE_ALLOWED || (AppOpsManager.MODE_DEFAULT == mode && context.checkSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED));
                            SearchLog.v(TAG + " doSystemAlertWindow op_str:" + op_str + ",mode:" + mode + ",resultIsOk:" + resultIsOk);
                            if (!resultIsOk) {
                                boolean securityVersionIsOk = false;
                                // getPackageInfo throws when the package is absent, which ends the
                                // attempt through the outer catch.
                                PackageInfo securityPackageInfo = context.getPackageManager().getPackageInfo("com.zhuoyi.security.lite", 0);
                                if (securityPackageInfo != null) {
                                    // Only an enabled package whose versionCode is in [80700,
                                    // 81000) or [9560, 10000) is used.
                                    if (securityPackageInfo.applicationInfo.enabled && (
                                            (securityPackageInfo.versionCode >= 80700 && securityPackageInfo.versionCode < 81000)
                                                    || (securityPackageInfo.versionCode >= 9560 && securityPackageInfo.versionCode < 10000))) {
                                        securityVersionIsOk = true;
                                    }
                                }
                                SearchLog.v(TAG + " doSystemAlertWindow securityVersionIsOk:" + securityVersionIsOk);

                                if (securityVersionIsOk) {
                                    bindSecurityService(context);
                                    //延迟300ms 等待Service绑定
                                    mHandler.postDelayed(() -> {
                                        SearchLog.v(TAG + " doSystemAlertWindow is_binder:" + is_binder + ", mIService:" + service);
                                        // is_binder only shows that bindService returned true, so
                                        // the call also needs a non-null service.
                                        if (is_binder && service != null) {
                                            try {
                                                // The op number is read from a field by reflection,
                                                // and only positive values are passed on.
                                                Field fieldSystemAlertWindow = appOpsManager.getClass().getField("OP_SYSTEM_ALERT_WINDOW");
                                                final int op_SystemAlertWindow = fieldSystemAlertWindow.getInt(appOpsManager);

                                                if (op_SystemAlertWindow > 0) {
                                                    String pkgName = context.getPackageName();
                                                    int uid = android.os.Process.myUid();

                                                    service.myAppOps(pkgName, uid, op_str, op_SystemAlertWindow, 0);
                                                }
                                            } catch (Exception e) {
                                                SearchLog.v(TAG + " myAppOps e:" + e);
                                            } finally {
                                                // Unbinds after each attempt, whether myAppOps
                                                // succeeded or threw.
                                                if (is_binder && service != null) {
                                                    // 使用UnBinder方法来取消绑定服务.
                                                    unbindSecurityService(context);
                                                }
                                            }
                                        }
                                    }, 300);
                                }
                            }
                        }
                    } catch (Exception e) {
                        SearchLog.v(TAG + " doSystemAlertWindow e:" + e);
                    }
                }
            });
        }
    }

    //创建启动connection的binder方法
    public final void bindSecurityService(Context context) {
        try {
            // Skips binding when a service is already held. The application context keeps the
            // binding independent of the caller's lifetime, and is_binder stores bindService's
            // result.
            if (service == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(SECURITY_PACKAGE, SECURITY_SERVICE));
                is_binder = context.getApplicationContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            SearchLog.v(TAG + " binderService err = " + e.toString());
        }
    }

    //创建销毁service的方法
    public final void unbindSecurityService(Context context) {
        try {
            context.getApplicationContext().unbindService(conn);
        } catch (Exception e) {
            SearchLog.v(TAG + " unBinderService e:" + e.toString());
        }
        // Reset even when unbindService threw.
        is_binder = false;
    }


    public static ISecurityAppOpsInterface setService(AppOpsHelper helper, ISecurityAppOpsInterface service) {
        helper.service = service;
        return service;
    }
}
