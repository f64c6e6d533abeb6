/*
 * Builds Gson type adapters for classes that carry a JsonAdapter annotation. create reads the
 * annotation from the raw type and passes it to createTypeAdapter. That method instantiates the
 * annotation's value class through the ConstructorConstructor and turns the instance into an
 * adapter according to what kind of object it is. The result is wrapped null-safe when the
 * annotation asks for it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AnnotationTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public AnnotationTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    /**
     * Applies only to types annotated with JsonAdapter. Returning null lets Gson try
     * other factories.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        JsonAdapter annotation = typeToken.getRawType().getAnnotation(JsonAdapter.class);
        if (annotation == null) {
            return null;
        }
        return (TypeAdapter<T>) createTypeAdapter(this.constructorConstructor, gson, typeToken, annotation);
    }

    public TypeAdapter<?> createTypeAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> type, JsonAdapter annotation) {
        TypeAdapter<?> adapter;
        // The ConstructorConstructor decides how the class named in the annotation is
        // instantiated.
        Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
        if (instance instanceof TypeAdapter) {
            adapter = (TypeAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            // A factory may return null for this type, so adapter can be null here, and the
            // null-safe wrap below is then skipped.
            adapter = ((TypeAdapterFactory) instance).create(gson, type);
        } else if ((instance instanceof JsonSerializer) || (instance instanceof JsonDeserializer)) {
            // TreeTypeAdapter takes the serializer and deserializer halves separately, and the
            // half that the instance does not implement is passed as null.
            adapter = new TreeTypeAdapter<>(instance instanceof JsonSerializer ? (JsonSerializer) instance : null, instance instanceof JsonDeserializer ? (JsonDeserializer) instance : null, gson, type, null);
        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
        }
        // nullSafe() returns a wrapper that writes and reads JSON null itself instead of handing
        // null to the adapter.
        if (adapter != null && annotation.nullSafe()) {
            return adapter.nullSafe();
        }
        return adapter;
    }
}
