/*
 * Callbacks for a view being touched and released, each returning a boolean result.
 */
package unnamed;

import android.view.View;

public interface ViewTouchCallback {
    boolean handleViewRelease(View view);

    boolean handleViewTouch(View view);
}
