/*
 * Runnable that passes its checked state to setChecked on what the activity's b accessor returns,
 * then calls a(true) on what its c accessor returns. The activity is reached through the callback
 * task.
 */
package unnamed;

import com.huawei.opendevice.open.OAIDMoreSettingActivity;

public class OaidSettingUpdater implements Runnable {
    public final OaidCheckTask callback;
    public final boolean checked;

    public OaidSettingUpdater(OaidCheckTask callback, boolean checked) {
        this.callback = callback;
        this.checked = checked;
    }

    @Override
    public void run() {
        OAIDMoreSettingActivity.b(this.callback.activity).setChecked(this.checked);
        OAIDMoreSettingActivity.c(this.callback.activity).a(true);
    }
}
