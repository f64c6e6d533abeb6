/*
 * Callback contract for being told when a view is attached to or detached from a window;
 * restricted to the library group.
 */
package unnamed;

import android.view.View;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface AttachStateListener {
    void onViewAttachedToWindow(View view);

    void onViewDetachedFromWindow(View view);
}
