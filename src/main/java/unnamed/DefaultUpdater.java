/*
 * An empty update: the digest is left as it was, so neither the key bytes nor the value affect the
 * hash.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** The updater of an option made without one: its value does not enter the cache key. */
public class DefaultUpdater implements CacheOption.Updater<Object> {
    @Override
    public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
    }
}
