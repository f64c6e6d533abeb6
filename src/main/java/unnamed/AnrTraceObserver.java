/*
 * Watches for files whose name contains "trace" to be closed after writing, and hands each one's
 * name, prefixed with /data/anr/, to the given manager. After each hand-off it ignores events for
 * five seconds, then a background thread turns handling back on through the shared flag.
 */
package unnamed;

import android.os.FileObserver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.tea.crash.a.c_2;

public class AnrTraceObserver extends FileObserver {
    public final c_2 anrManager;
    public volatile boolean enabled = true;//是否监控，防止频繁监控
    public final int enabledTimeout = 5000;//重新监控的延时/毫秒单位

    public AnrTraceObserver(final c_2 anrManager, final String path, final int mask) {
        super(path, mask);
        if (anrManager == null || TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("params is not right path is null or ANRManager is null");
        }
        this.anrManager = anrManager;
    }

    @Override
    public void onEvent(final int event, final String path) {
        if (!enabled || event != FileObserver.CLOSE_WRITE || TextUtils.isEmpty(path) || !path.contains("trace") || anrManager == null) {
            return;
        }
        // The flag is cleared before the hand-off so that further trace writes within the delay
        // are dropped. Being volatile, the reset made by ReenableTask is seen by the thread
        // delivering events.
        enabled = false; //暂停监控，延时后恢复
        anrManager.a(200, "/data/anr/" + path, 80);
        new ReenableTask(enabledTimeout).start();
    }

    private final class ReenableTask extends Thread {
        public int delay;

        public ReenableTask(final int delay) {
            this.delay = delay;
        }

        @Override
        public void run() {
            SystemClock.sleep(delay);
            enabled = true;
        }
    }
}
