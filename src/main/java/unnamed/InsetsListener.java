/*
 * Callback receiving a view and its window insets, returning insets.
 */
package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

/**
 * 窗口Insets监听器
 */
public interface InsetsListener {

    WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets);

}
