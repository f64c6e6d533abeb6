/*
 * Classifies the active connection into b_3 values and maps those to short names. getNetworkName
 * chains the two steps, so wifi gives "wifi", an LTE mobile link "4g", and no usable connection
 * "". Failures never propagate: availability falls back to false, the type lookup to b_3.MOBILE
 * and the name to "".
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bytedance.tea.crash.upload.b_2.b_3;

/**
 * 封装获取Network相关
 */
public final class NetworkUtils {

    /**
     * 获得网络名称
     *
     * @param context 上下文
     * @return 获得网络名称
     */
    public static String getNetworkName(Context context) {
        return toNetworkName(getNetworkType2(context));
    }

    /**
     * 网络是否连接上
     *
     * @param context 上下文
     * @return 网络是否连接上
     */
    public static boolean isNetworkAvailable(Context context) {
        // Any exception from the service lookup reports false.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            } else {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // Uses isAvailable, not isConnected, so a network that is available but not yet
                // connected counts as available.
                return (info != null && info.isAvailable());
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获得网络类型
     *
     * @param context 上下文
     * @return 网络类型
     */
    public static b_3 getNetworkType2(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return b_3.NONE;
            } else {
                NetworkInfo network = cm.getActiveNetworkInfo();

                // A null active network and an unavailable one both give NONE.
                if (network == null || !network.isAvailable()) {
                    return b_3.NONE;
                } else {
                    int nType = network.getType();
                    if (ConnectivityManager.TYPE_WIFI == nType) {
                        return b_3.WIFI;
                    } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                        // Mobile subtypes: UMTS, the HSPA family, EVDO 0/A/B and eHRPD give
                        // MOBILE_3G, LTE gives MOBILE_4G, and any other, e.g. EDGE, gives MOBILE.
                        switch (((TelephonyManager) context
                                .getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType()) {
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                                return b_3.MOBILE_3G;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                return b_3.MOBILE_4G;
                            default:
                                return b_3.MOBILE;
                        }
                    } else {
                        // Any other connection type, such as ethernet or Bluetooth, is also
                        // reported as MOBILE.
                        return b_3.MOBILE;
                    }
                }
            }
        } catch (Throwable ignored) {
            // Any Throwable, including a failing telephony call, gives MOBILE rather than NONE.
            return b_3.MOBILE;
        }
    }

    /**
     * 网络类型转网络名
     *
     * @param networkType 网络类型
     * @return 网络名称
     */
    public static String toNetworkName(b_3 networkType) {
        // NONE and values without a case keep this empty string.
        String networkName = "";
        // A null argument makes the switch throw NullPointerException, which the catch turns into
        // "".
        try {
            switch (networkType) {
                case WIFI:
                    networkName = "wifi";
                    break;
                case MOBILE_2G:
                    networkName = "2g";
                    break;
                case MOBILE_3G:
                    networkName = "3g";
                    break;
                case MOBILE_4G:
                    networkName = "4g";
                    break;
                case MOBILE:
                    networkName = "mobile";
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
        return networkName;
    }

}
