/*
 * Gson factory that supplies SqlDateAdapter for java.sql.Date alone; returning null for any other
 * type lets Gson go on to its remaining factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Date;

public final class GsonDateAdapterFactory implements TypeAdapterFactory {
    @Override
    public final<T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class cls = typeToken.getRawType();
        // Exact class match, so subclasses and java.util.Date are not handled here.
        if (cls == Date.class) {
            return (TypeAdapter<T>) new SqlDateAdapter();
        }
        return null;
    }
}
