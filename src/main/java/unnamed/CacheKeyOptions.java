/*
 * Holds typed option values that feed a Glide cache key. Equality and hash come from the map, and
 * updateDiskCacheKey walks each entry in map order, letting its CacheOption write the value into
 * the digest. Reads fall back to the option's own value when it is unset, and merge copies another
 * instance's entries over this one's.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * 参与缓存key计算的参数集合
 */
public final class CacheKeyOptions implements Key {

    public final ArrayMap<CacheOption<?>, Object> values = new CachedHashCodeArrayMap<>();

    public void merge(@NonNull CacheKeyOptions other) {
        // Entries from other replace existing ones for the same option; the cast selects the
        // SimpleArrayMap overload of putAll.
        values.putAll((SimpleArrayMap<CacheOption<?>, Object>) other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheKeyOptions) {
            CacheKeyOptions other = (CacheKeyOptions) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values="
                + values
                + '}';
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            CacheOption<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateDigest(key, value, messageDigest);
        }
    }

    @NonNull
    public <T> CacheKeyOptions set(@NonNull CacheOption<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull CacheOption<T> option) {
        // containsKey is checked rather than testing get for null, so an absent option yields
        // option.getValue() as its default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    @SuppressWarnings("unchecked")
    public static <T> void updateDigest(
            @NonNull CacheOption<T> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        option.updateDigest((T) value, messageDigest);
    }
}
