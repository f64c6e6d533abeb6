/*
 * Shows one toast through SearchLog using the stored context; it has no other effect and can be
 * posted any number of times.
 */
package unnamed;

import android.content.Context;

/**
 * Posted when the server certificate is not valid yet, which means the device clock is behind:
 * asks the user to set the time.
 */
public class CertErrorRunnable implements Runnable {
    public final Context context;

    public CertErrorRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SearchLog.showToast(context, "证书尚未生效，请检查手机的日期和时间设置");
    }
}
