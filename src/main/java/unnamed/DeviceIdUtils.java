/*
 * All three methods return SystemInfo.getUniqueDeviceId(context) and nothing else, so the client
 * id, chip id and device id are always one value. Giving one of them a different source only needs
 * its own method changed.
 */
package unnamed;

import android.content.Context;

/**
 * Ids of this device that the app's requests carry.
 */
public class DeviceIdUtils {
    /** The client id: the device's Android id. */
    public static String getCid(Context context) {
        return SystemInfo.getUniqueDeviceId(context);
    }

    /** The device's unique id (唯一标识) reported to the mcp collector: the Android id. */
    public static String getChipId(Context context) {
        return SystemInfo.getUniqueDeviceId(context);
    }

    /** The device id the news partner registers: the device's Android id. */
    public static String getDeviceId(Context context) {
        return SystemInfo.getUniqueDeviceId(context);
    }
}
