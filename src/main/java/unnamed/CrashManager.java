/*
 * Lazily created, process-wide holder that wraps one crash core object built from a context;
 * start() forwards to that core's a() method.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class CrashManager {

    public final com.bytedance.tea.crash.a.c_2 crashCore;

    public static volatile CrashManager instance;

    public CrashManager(@NonNull Context context) {
        crashCore = new com.bytedance.tea.crash.a.c_2(context);
    }

    public static CrashManager getInstance(Context context) {

        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built instance. The context passed by the first caller wins, and later contexts are
        // ignored.
        if (instance == null) {
            synchronized (CrashManager.class) {
                if (instance == null) {
                    instance = new CrashManager(context);
                }
            }
        }
        return instance;
    }

    public void start() {
        crashCore.a();
    }
}
