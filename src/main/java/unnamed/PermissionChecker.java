/*
 * Runtime permission helpers for an Activity. requestPermissions collects the permissions not yet
 * granted and asks the system for only those. checkPermissions only inspects grant state: it logs
 * the denied permissions and records in preferences when phone-state access is granted. Both throw
 * a RuntimeException for a null or empty permission array instead of treating it as all granted.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限检查类，用于检查项目是否需要动态权限
 */
public class PermissionChecker {

    /**
     * 需要请求权限
     * @param activity 上下文
     * @param requestCode 请求权限REQUEST_CODE
     * @param permissions 需要的权限
     * @return true:表示已经有全部权限 false:表示没有该权限，已向系统发出权限请求。
     */
    public static boolean requestPermissions(Activity activity, int requestCode, String[] permissions) {
        if (permissions != null && permissions.length >= 1) {
            List<String> permissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                int result = ContextCompat.checkSelfPermission(activity, permissions[i]);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // 未授权，将该权限加入列表中
                    permissionList.add(permissions[i]);
                }
            }
            // 如果权限列表大于0，证明有权限没有被授权,则向系统请求权限
            if (permissionList.size() > 0) {
                // Only the missing permissions are requested: for CAMERA and RECORD_AUDIO with
                // CAMERA already granted, only RECORD_AUDIO is sent. The user's answer arrives
                // later in onRequestPermissionsResult with this requestCode, so false means the
                // request is pending, not refused.
                ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
                return false;
            } else {
                return true;
            }
        } else {
            throw new RuntimeException("检查的权限是空,或者权限列表小于1.");
        }
    }


    /**
     * Returns true only when every listed permission is granted, and never prompts the user; a
     * permission listed twice is checked twice.
     */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        if (permissions == null || permissions.length < 1) {
            throw new RuntimeException("检查的权限是空,或者权限列表小于1.");
        }
        boolean checkResult = true;
        ArrayList<String> denyPermission = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            int result = ContextCompat.checkSelfPermission(activity, permissions[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                // 未授权，将该权限加入列表中
                denyPermission.add(permissions[i]);
            }
            String permission = permissions[i];
            // Only a granted READ_PHONE_STATE writes true under key_phone_state; a denial writes
            // nothing here, so this method never clears that flag.
            if ("android.permission.READ_PHONE_STATE".equals(permission) && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                SearchBoxPrefs.putBoolean(activity, "key_phone_state", true);
            }
        }
        if (denyPermission.size() > 0) {
            checkResult = false;
            SearchLog.v("checkPermissionResult false:" + denyPermission.toString());
        }
        SearchLog.v("checkPermissionResult checkResult:" + checkResult);
        return checkResult;
    }

}
