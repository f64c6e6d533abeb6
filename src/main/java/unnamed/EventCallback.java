/*
 * Callback interface with one method that receives a non-null refresh layout.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface EventCallback {
    void onEvent(@NonNull RefreshLayout layout);
}
