/*
 * Posts a runnable on Handler2's handler that passes the current network availability to a d_2
 * instance from the crash library. The finally block then flushes through Flusher, even when that
 * call throws. scheduleDelayed only skips posting when the collector's getContext value differs
 * from the package name.
 */
package unnamed;

import android.content.Context;

public final class CrashReporter2 implements Runnable {
    public Context context;

    public CrashReporter2(Context context) {
        this.context = context;
    }

    public static void scheduleDelayed(Context context, int delay) {
        try {
            String bdtId = CrashSdk.getCollector().getContext();
            if (!bdtId.equals(context.getPackageName())) {
                return;
            }
        } catch (Exception e) {
        }
        Handler2.getHandler().postDelayed(new CrashReporter2(context), delay);
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            new com.bytedance.tea.crash.e.d_2(this.context).a(NetworkUtils.isNetworkAvailable(this.context));
        } catch (Throwable e) {
            ErrorLogger.log(e);
        } finally {
            Flusher.getInstance(Handler2.getHandler(), this.context).flush();
        }
    }

    /**
     * Posts with no delay.
     */
    public static void schedule(Context context) {
        scheduleDelayed(context, 0);
    }
}
