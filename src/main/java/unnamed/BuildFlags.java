package unnamed;

import android.os.Build;

public interface BuildFlags {
    /**
     * Evaluated once when the interface loads. It is true on API 27 and later.
     */
    boolean isApi27Plus = Build.VERSION.SDK_INT >= 27;

    /** Builds that show only the Kuaishou feed on the launcher's short-video screen. */
    boolean ksOnly = false;
}
