/*
 * A named option that holds an optional value and an Updater, which writes the option's key bytes
 * together with a value into a MessageDigest. ofKey (no value) and withDefault use the shared
 * default updater, while of takes a caller's updater. Equality and hash use only the key, so two
 * options with the same key but different values or updaters are equal. The key is encoded with
 * Key.CHARSET on first use and the bytes are cached.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class CacheOption<T> {
    /**
     * Typed as Object so that defaultUpdater can cast this one shared instance to any T.
     */
    public static final Updater<Object> DEFAULT_UPDATER = new DefaultUpdater();
    public final String key;
    public final Updater<T> updater;
    public final T value;
    /**
     * Filled lazily by getKeyBytes. If two threads race, both encode the same key to equal arrays
     * and either result may be kept.
     */
    public volatile byte[] keyBytes;

    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    @NonNull
    public static <T> CacheOption<T> ofKey(@NonNull String key) {
        return new CacheOption<>(key, null, defaultUpdater());
    }

    @Nullable
    public T getValue() {
        return this.value;
    }

    @NonNull
    public final byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only keys, which matches hashCode using the key hash alone.
        if (obj instanceof CacheOption) {
            return this.key.equals(((CacheOption) obj).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

    @NonNull
    public static <T> CacheOption<T> withDefault(@NonNull String key, @NonNull T value) {
        return new CacheOption<>(key, value, defaultUpdater());
    }

    @NonNull
    public static <T> CacheOption<T> of(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        return new CacheOption<>(key, value, updater);
    }

    public CacheOption(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        // Key and updater are checked for null at construction, while value may stay null, as it
        // does for ofKey.
        Preconditions.checkNotNull(key);
        this.key = key;
        this.value = value;
        Preconditions.checkNotNull(updater);
        this.updater = updater;
    }

    /**
     * Delegates to the updater with the cached key bytes, so the key is encoded once however many
     * digests are updated.
     */
    public void updateDigest(@NonNull T value, @NonNull MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), value, messageDigest);
    }

    @NonNull
    public static <T> Updater<T> defaultUpdater() {
        // Unchecked cast of the single shared instance; it is safe only to the extent that the
        // default updater does not depend on T.
        return (Updater<T>) DEFAULT_UPDATER;
    }
}
