/*
 * Callback contract for crashes: a non-null crash-type argument plus an optional message and
 * thread.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CrashListener {

    /**
     * 发生 Crash 时的回调
     */
    void onCrash(
            @NonNull com.bytedance.tea.crash.c_2 crashType, @Nullable String message, @Nullable Thread thread);
}
