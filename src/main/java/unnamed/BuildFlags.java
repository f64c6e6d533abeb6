package unnamed;

import android.os.Build;

public interface BuildFlags {
    /**
     * Evaluated once when the interface loads. It is true on API 27 and later.
     */
    boolean isApi27Plus = Build.VERSION.SDK_INT >= 27;
}
