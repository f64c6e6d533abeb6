/*
 * Creates a non-null RefreshComponent for a given context and RefreshLayout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ReaderComponentFactory {

    @NonNull
    RefreshComponent create(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
