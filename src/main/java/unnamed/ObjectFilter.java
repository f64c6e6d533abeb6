/*
 * Predicate over any object, including null; it returns true to accept the object.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ObjectFilter {
    public boolean accept(@Nullable Object object);
}
