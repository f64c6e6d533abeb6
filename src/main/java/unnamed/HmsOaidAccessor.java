/*
 * Adapter that returns the device's OAID and its limit-tracking flag as a pair, using the helper,
 * for a library interface.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

/**
 * HmsOaidAccessor
 */
public class HmsOaidAccessor implements com.huawei.openalliance.ad.ppskit.utils.am {
    @Override
    public Pair<String, Boolean> a(Context context) {
        try {
            return HmsOaidHelper.getOaidAndTrackLimit(context);
        } catch (com.huawei.opendevice.open.i ex) {
            com.huawei.openalliance.ad.ppskit.ia.c("HmsOaidAccessor",
                    "getOaidAndTrackLimit " + com.huawei.opendevice.open.i.class.getSimpleName());
        }

        return null;
    }
}
