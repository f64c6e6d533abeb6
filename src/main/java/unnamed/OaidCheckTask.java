/*
 * Reads the OAID enabled flag for the activity and passes an OaidSettingUpdater built from this
 * task and that flag to cf.a.
 */
package unnamed;

import com.huawei.opendevice.open.OAIDMoreSettingActivity;

public class OaidCheckTask implements Runnable {
    public final OAIDMoreSettingActivity activity;

    public OaidCheckTask(OAIDMoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean enabled = OaidSettingHelper.isEnabled(this.activity);
        com.huawei.openalliance.ad.ppskit.utils.cf.a(new OaidSettingUpdater(this, enabled));
    }
}
