/*
 * Static device and app helpers: reading IMEI and IMSI through TelephonyManager, finding a local
 * IPv4 address, reading the app's version code and turning byte counts into short size text. IMEI
 * is cached in a static field after the first successful read, while IMSI is queried again on
 * every call. Each lookup catches its own exceptions and falls back to a fixed value instead of
 * throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.Enumeration;

public class DeviceInfo {
    public static final String TAG = "Ryb";

    /**
     * Keeps its initial value until a read succeeds; getImei treats any other value as already
     * cached and returns it without querying.
     */
    public static String imei = "012345678912345";
    public static String imsi = "";

    /**
     * Always prints two decimals, e.g. 1.5 prints as "1.50".
     */
    public static final DecimalFormat sizeFormat = new DecimalFormat("###0.00");

    public static String getLocalIp() {
        String ip = "127.0.0.1";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIp = intf.getInetAddresses();
                while (enumIp.hasMoreElements()) {
                    InetAddress inetAddress = enumIp.nextElement();

                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        ip = inetAddress.getHostAddress();
                        return ip;
                    }
                }
            }

        } catch (Exception ex) {

        }
        return ip;
    }

    public static String getImei(Context context) {
        if (!imei.equals("012345678912345")) {
            return imei;
        }
        try {
            // From Android M on, the ID is read only when one of the two phone-state permissions
            // is granted; otherwise imei keeps its initial value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission("android.permission.READ_PHONE_STATE")
                        == PackageManager.PERMISSION_GRANTED
                        || context.checkSelfPermission("android.permission.READ_PRIVILEGED_PHONE_STATE")
                        == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    imei = tm.getDeviceId();
                }
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
        } catch (Exception ex) {
        }
        // A null or empty result from getDeviceId is replaced by the initial value, so callers
        // never receive null.
        if (TextUtils.isEmpty(imei)) {
            imei = "012345678912345";
        }
        return imei;
    }

    public static String getImsi(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission("android.permission.READ_PHONE_STATE")
                        == PackageManager.PERMISSION_GRANTED
                        || context.checkSelfPermission("android.permission.READ_PRIVILEGED_PHONE_STATE")
                        == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    imsi = tm.getSubscriberId();
                }
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imsi = tm.getSubscriberId();
            }
        } catch (Exception ex) {
        }
        // Unlike getImei, a missing IMSI becomes the empty string, and nothing is cached between
        // calls.
        if (imsi == null) {
            imsi = "";
        }
        return imsi;
    }

    /**
     * Returns 0 when the package info cannot be read; the exception is logged under TAG.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            SearchLog.e(TAG, "Exception", e);
        }

        return versionCode;
    }

    /**
     * Picks the largest unit for which the value is at least 1024 of the smaller one: 500 gives
     * "500B", 1536 gives "1.50KB", 3145728 gives "3.00MB", and anything from 20 GB upward returns
     * "20GB+".
     */
    public static String formatSize(long size) {
        // thresholds are compared in float precision
        float sizeF = size;
        if (sizeF < 1024.0F) {
            return String.valueOf(size) + "B";
        }
        if (sizeF < 1024.0F*1024.0F) {
            return sizeFormat.format(size/1024.0)+ "KB";
        }
        if (sizeF < 1024.0F*1024.0F*1024.0F) {
            return sizeFormat.format(size/(1024.0*1024.0)) + "MB";
        }
        if (sizeF < 1024.0F*1024.0F*1024.0F*20.0F) {
            return sizeFormat.format(size/(1024.0*1024.0*1024.0)) + "GB";
        }
        return "20GB+";
    }
}
