package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A base {@link ImageTarget} implementation that allows the request to be set and retrieved.
 * All lifecycle and load callbacks do nothing.
 *
 * @param <Z> The type of the resource that will be delivered to this target.
 */
@Deprecated
public abstract class BaseTarget<Z> implements ImageTarget<Z> {

    /**
     * The only state. setRequest stores the value exactly as given, null included, and getRequest
     * returns it unchanged. Subclasses override only the callbacks they need.
     */
    public LoadRequest request;

    @Override
    public void setRequest(@Nullable LoadRequest request) {
        this.request = request;
    }

    @Override
    @Nullable
    public LoadRequest getRequest() {
        return request;
    }

    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Do nothing.
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Do nothing.
    }
}
