/*
 * Contract for loading ads with request parameters, answered through a non-null callback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdRequestHandler {
    void loadAd(Context context, AdRequestParams params, @NonNull AdListCallback callback);
}
