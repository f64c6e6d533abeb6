/*
 * Factory that supplies a SqlTimeAdapter only when the requested raw type is exactly
 * java.sql.Time, and returns null otherwise, subclasses included.
 */
package unnamed;

import java.sql.Time;

public final class SqlTimeTypeFactory implements AnimationFactory {

    @Override
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    public <T> JsonAdapter<T> createAnimator(JsonMapper gson, TypeRef<T> type) {

        if (type.rawType != Time.class) {
            return null;
        }
        return (JsonAdapter<T>) new SqlTimeAdapter();
    }
}
