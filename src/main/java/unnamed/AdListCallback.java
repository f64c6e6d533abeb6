/*
 * Delivers either a possibly null list of loaded ads or an error code with its message.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public interface AdListCallback {
    void onAdLoaded(@Nullable List<com.fenvezo.sdk.ecommerce.d.c_2> adadd);
    void onError(int code, String errorMessage);
}
