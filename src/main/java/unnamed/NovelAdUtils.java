/*
 * Resolves the AdManager for a context through ServiceLocator and casts it unchecked.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class NovelAdUtils {

    @NonNull
    public static AdManager getAdManager(@NonNull Context context) {
        return (AdManager) ServiceLocator.resolve(context);
    }
}
