/*
 * Reads arbitrary JSON into plain Java values and writes any object by delegating to the adapter
 * registered for its runtime class. Reading recurses: arrays become ArrayLists, objects become
 * JsonObjectMap instances keyed by member name, and scalars come back as a String, a number, a
 * Boolean or null.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectValueAdapter extends JsonAdapter<Object> {
  public static final AnimationFactory FACTORY = new ObjectValueAdapterFactory();

  public final AdapterRegistry adapterLookup;

  public ObjectValueAdapter(AdapterRegistry adapterLookup) {
    this.adapterLookup = adapterLookup;
  }

  @Override public Object read(JsonReader2 in) throws IOException {
    // switch on the ordinal of the peeked token
    switch (in.peek().ordinal()) {
      case 0: // begin array
        List<Object> list = new ArrayList<Object>();
        in.beginArray();
        while (in.hasNext()) {
          list.add(read(in));
        }
        in.endArray();
        return list;

      case 2: // begin object
        Map<String, Object> map = new lib.common.json.internal.bind.collect.JsonObjectMap<String, Object>();
        in.beginObject();
        while (in.hasNext()) {
          map.put(in.nextName(), read(in));
        }
        in.endObject();
        return map;

      case 5: // string
        return in.nextString();

      case 6: // number
        return in.nextNumber();

      case 7: // boolean
        return in.nextBoolean();

      case 8: // null
        in.nextNull();
        return null;

      default:
        throw new IllegalStateException();
    }
  }

  @Override public void write(JsonWriter2 out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    JsonAdapter complexAdapter = adapterLookup.getAdapter(value.getClass());
    // When the registry hands back this same adapter type, for example for a bare Object, an empty
    // object is written instead of calling write again, which would recurse without end.
    if (complexAdapter instanceof ObjectValueAdapter) {
      out.beginObject();
      out.endObject();
      return;
    }

    complexAdapter.write(out, value);
  }
}
