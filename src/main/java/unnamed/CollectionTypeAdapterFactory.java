/*
 * A Gson factory that handles any type assignable to Collection. It resolves the element type,
 * gets that element's adapter from Gson, and pairs it with a constructor for the concrete
 * collection. The resulting adapter reads a JSON array into a new collection, one element at a
 * time. It writes a collection as a JSON array. A null collection maps to JSON null in both
 * directions.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    public final BBb constructorConstructor;

    public CollectionTypeAdapterFactory(BBb constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, ListCallbackBase<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null tells Gson that this factory does not handle the type, so Gson tries its
        // other factories.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        Type elementType = $Gson$Types.a(type, rawType);
        // The element adapter comes from Gson, so nested element types reuse whatever adapters
        // Gson already has.
        TypeAdapter adapter = gson.getAdapter(ListCallbackBase.get(elementType));
        CollectionFactory constructor = this.constructorConstructor.a(typeToken);
        return new CollectionTypeAdapter<>(gson, elementType, adapter, constructor);
    }

    private static final class CollectionTypeAdapter<E> extends TypeAdapter<Collection<E>> {
        public final TypeAdapter<E> elementAdapter;
        public final CollectionFactory<? extends Collection<E>> constructor;

        public CollectionTypeAdapter(Gson gson, Type elementType, TypeAdapter<E> elementAdapter, CollectionFactory<? extends Collection<E>> constructor) {
            // The element adapter is wrapped together with Gson and the declared element type
            // before it is stored.
            this.elementAdapter = new nCb<>(gson, elementAdapter, elementType);
            this.constructor = constructor;
        }

        @Override
        public Collection<E> read(JsonIn in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                // A fresh collection is built on every read. Elements are added in array order, so
                // duplicates stay unless the collection type itself drops them.
                Collection<E> collection = this.constructor.get();
                in.beginArray();
                while (in.hasNext()) {
                    E instance = this.elementAdapter.read(in);
                    collection.add(instance);
                }
                in.endArray();
                return collection;
            }
        }

        @Override
        public void write(JsonOut writer, Collection<E> collection) throws IOException {
            if (collection == null) {
                writer.nullValue();
            } else {
                writer.beginArray();

                // Elements are written in the collection's iteration order, and null elements are
                // passed to the element adapter as they are.
                for (E element : collection) {
                    this.elementAdapter.write(writer, element);
                }

                writer.endArray();
            }
        }
    }
}
