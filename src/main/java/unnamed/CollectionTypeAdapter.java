package unnamed;

import app.core.common.module.json.stream.JsonToken2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionTypeAdapter<E> extends JsonAdapter<Collection<E>> {
    public final JsonAdapter<E> elementTypeAdapter;
    public final ValueProvider<? extends Collection<E>> collectionCreator;

    public CollectionTypeAdapter(JsonEngine context, Type elementType,
                                 JsonAdapter<E> elementTypeAdapter,
                                 ValueProvider<? extends Collection<E>> collectionCreator) {
        // Elements are handled through a RuntimeTypeAdapterWrapper around the given adapter and
        // element type.
        this.elementTypeAdapter =
                new RuntimeTypeAdapterWrapper<E>(context, elementTypeAdapter, elementType);
        this.collectionCreator = collectionCreator;
    }

    @Override public Collection<E> read(JsonReader2 in) throws IOException {
        // A JSON null gives a null collection, not an empty one. Each array gets a new collection
        // from collectionCreator.
        if (in.peek() == JsonToken2.NULL) {
            in.nextNull();
            return null;
        }

        Collection<E> collection = collectionCreator.get();
        in.beginArray();
        while (in.hasNext()) {
            E instance = elementTypeAdapter.read(in);
            // Elements are added in array order, including any null the element adapter returns.
            collection.add(instance);
        }
        in.endArray();
        return collection;
    }

    @Override
    public void write(JsonWriter2 out, Collection<E> collection) throws IOException {
        // A null collection is written as JSON null, and an empty one as [].
        if (collection == null) {
            out.nullValue();
            return;
        }

        out.beginArray();
        for (E element : collection) {
            elementTypeAdapter.write(out, element);
        }
        out.endArray();
    }
}
