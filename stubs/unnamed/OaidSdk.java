/*
 * Stands in for the OAID SDK (the device's anonymous advertising-id service, MSA). There is no
 * such service on the test device, so starting it has nothing to connect to.
 */
package unnamed;

import android.content.Context;

public final class OaidSdk {
    public static final OaidSdk instance = new OaidSdk();

    public void init(Context context) {
    }
}
