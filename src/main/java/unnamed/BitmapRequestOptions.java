/*
 * Narrows the fluent option setters of BaseRequestOptions so that they return
 * BitmapRequestOptions, which lets a chain of calls keep this type. Each override calls the
 * matching base method and casts its result, with no logic of its own. lock is the one exception:
 * it discards the base result and returns this.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class BitmapRequestOptions extends BaseRequestOptions implements Cloneable {


    /**
     * Returns this rather than the base result, so the caller always gets back the same instance,
     * whatever super.lock returns.
     */
    @NonNull
    @Override
    public BitmapRequestOptions lock() {
        super.lock();
        return this;
    }

    /**
     * The cast works only if the base call returns an object of this class. A base result of any
     * other class would throw ClassCastException at this point.
     */
    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions autoClone() {
        return (BitmapRequestOptions) super.autoClone();
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions dontAnimate() {
        return (BitmapRequestOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions dontTransform() {
        return (BitmapRequestOptions) super.dontTransform();
    }

    /**
     * Takes a drawable resource id and passes it to the base method unchanged.
     */
    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions placeholder(@DrawableRes int resourceId) {
        return (BitmapRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public BitmapRequestOptions clear() {
        return (BitmapRequestOptions) super.clear();
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions useAnimationPool(boolean flag) {
        return (BitmapRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * The class declares Cloneable, and the base clone result is cast back so that the copy keeps
     * this type.
     */
    @CheckResult
    @Override
    public BitmapRequestOptions clone() {
        return (BitmapRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions override(int width, int height) {
        return (BitmapRequestOptions) super.override(width, height);
    }

    /**
     * The annotation limits the factor to the range 0 to 1 inclusive. The value is passed to the
     * base method without being checked here.
     */
    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions sizeMultiplier(
            @FloatRange(from = 0f, to = 1f) float sizeMultiplier) {
        return (BitmapRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (BitmapRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions priority(@NonNull Priority priority) {
        return (BitmapRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions error(@Nullable Drawable errorDrawable) {
        return (BitmapRequestOptions) super.error(errorDrawable);
    }

    /**
     * An overload that takes a drawable resource id instead of a Drawable. Both error overloads
     * delegate to the matching base overload.
     */
    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions error(@DrawableRes int errorId) {
        return (BitmapRequestOptions) super.error(errorId);
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (BitmapRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions signature(@NonNull CacheKeyable signature) {
        return (BitmapRequestOptions) super.signature(signature);
    }

    /**
     * Generic in the option's value type, so the compiler requires the value to match the
     * CacheOption's type parameter.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> BitmapRequestOptions set(@NonNull CacheOption<Y> option, @NonNull Y value) {
        return (BitmapRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions decode(@NonNull Class<?> type) {
        return (BitmapRequestOptions) super.decode(type);
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (BitmapRequestOptions) super.downsample(strategy);
    }

    /**
     * Accepts only a transformation on Bitmap, which matches the bitmap-specific type of these
     * options.
     */
    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (BitmapRequestOptions) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public BitmapRequestOptions options(@NonNull OptionsMap<?> o) {
        return (BitmapRequestOptions) super.options(o);
    }

}
