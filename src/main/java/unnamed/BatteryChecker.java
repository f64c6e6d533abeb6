/*
 * Compares the sticky ACTION_BATTERY_CHANGED intent against a minimum fraction from 0 to 1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the sticky battery broadcast. Charging counts as enough; without a reading the check
 * passes.
 */
public class BatteryChecker {
    public static boolean hasEnoughBattery(Context context, float minLevel) {
        // Registering a null receiver registers nothing and only returns the last sticky
        // broadcast.
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return true;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            return true;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A missing level or scale passes. Otherwise the ratio is compared: level 30 over scale
        // 100 with minLevel 0.2 gives 0.3 >= 0.2, which is true.
        return level < 0 || scale <= 0 || level / (float) scale >= minLevel;
    }

    /**
     * Alias of hasEnoughBattery.
     */
    public static boolean isBatteryEnough(Context context, float minLevel) {
        return hasEnoughBattery(context, minLevel);
    }
}
