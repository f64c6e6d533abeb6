package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

public final class DateTypeAdapterFactory2 implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the exact Date raw type matches, not subclasses. Returning null lets Gson try other
        // factories.
        if(type.getRawType()==Date.class){
            return (TypeAdapter<T>) new DateTypeAdapter();
        }
        return null;
    }
}
