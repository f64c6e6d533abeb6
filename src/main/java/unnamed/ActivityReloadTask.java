/*
 * Runnable that keeps one web activity and, each time it runs, calls that activity's b method, so
 * the call can be posted for later.
 */
package unnamed;

import com.huawei.opendevice.open.BaseWebActivity;

public class ActivityReloadTask implements Runnable {

    public final BaseWebActivity activity;

    public ActivityReloadTask(BaseWebActivity baseWebActivity) {
        this.activity = baseWebActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.b();
    }
}
