/*
 * Gson exclusion strategy that skips every field without @Expose and never skips a whole class. A
 * Gson built with it reads and writes only the annotated fields.
 */
package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

/**
 * Lets Gson write only the fields marked @Expose.
 */
public class FieldExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return field.getAnnotation(Expose.class) == null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
