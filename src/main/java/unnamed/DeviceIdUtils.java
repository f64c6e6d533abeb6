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

    /** The chip id: the hardware name the system reports. */
    public static String getChipId(Context context) {
        return SystemInfo.getHardware();
    }
}
