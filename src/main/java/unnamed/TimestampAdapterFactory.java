/*
 * Supplies a JSON adapter for java.sql.Timestamp. It builds that adapter on top of the context's
 * existing Date adapter.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapterFactory implements AnimationFactory {
    @Override
    public <T> JsonAdapter<T> createAnimator(JsonContext context, TypeRef<T> typeRef) {
        // Only Timestamp types are handled by this factory
        if (typeRef.rawType != Timestamp.class) {
            // A null return tells the caller this factory does not handle the type.
            return null;
        }

        // The Date adapter is looked up once here and given to TimestampAdapter, so timestamps
        // follow the same date format.
        final JsonAdapter<Date> dateAdapter = context.getAdapter(Date.class);
        return (JsonAdapter<T>) new TimestampAdapter(context, dateAdapter);
    }
}
