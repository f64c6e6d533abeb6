package unnamed;

import android.view.View;

/**
 * 窗口Insets监听器
 */
public interface InsetsListener {

    /**
     * Returns the insets that result from handling v's current insets.
     */
    InsetsCompat onApplyInsets(View v, InsetsCompat insets);

}
