/*
 * Tracks the battery charge as a percentage by registering a receiver for battery-changed
 * broadcasts when constructed; level stays 0 until a broadcast is received.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryMonitor {

    public int level;

    public BatteryMonitor(Context context) {
        // Any failure to register is swallowed, which leaves level at 0 for good.
        try {
            registerReceiver(context);
        } catch(Throwable ignore) {}
    }

    public static int setLevel(BatteryMonitor monitor, int level) {
        monitor.level = level;
        return level;
    }

    public final void registerReceiver(Context context) {
        BatteryReceiver receiver = new BatteryReceiver();
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public int getLevel() {
        return level;
    }

    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                // Converts the raw level to a 0 to 100 value using the reported scale. Example:
                // level 45 with scale 50 gives 90.
                BatteryMonitor.setLevel(BatteryMonitor.this, (int) (level * 100.0f / scale));
            }
        }
    }

}
