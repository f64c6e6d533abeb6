/*
 * An adapter that reads a JSON value as a nullable Integer and writes any Number value back out.
 */
package unnamed;

import java.io.IOException;

public final class IntegerTypeAdapter extends JsonAdapter {

    @Override
    public Object read(JsonReader2 in) throws IOException {
        Integer result;

        // The null token is consumed before returning null, so the reader moves past it.
        if (in.peek() == c.c.j.d0.k.j0.c_2.NULL) {
            in.nextNull();
            result = null;
        } else {
            try {
                result = in.nextInt();
            } catch (NumberFormatException e) {
                // A value that cannot be read as an int is thrown again, wrapped in a different
                // exception type.
                throw new c.c.j.d0.k.z(e);
            }
        }
        return result;
    }

    @Override
    public void write(JsonWriter2 out, Object value) throws IOException {
        out.value((Number) value);
    }
}
