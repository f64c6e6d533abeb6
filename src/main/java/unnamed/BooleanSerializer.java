/*
 * Gson type adapter that reads a JSON boolean into a new AtomicBoolean and writes an
 * AtomicBoolean's current value back as a JSON boolean.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

public final class BooleanSerializer extends TypeAdapter
{

    public BooleanSerializer()
    {
    }

    @Override
    public Object read(JsonReader jsonreader2)
        throws IOException
    {
        // nextBoolean fails when the next token is not a boolean, so a JSON null or string here is
        // not read.
        return new AtomicBoolean(jsonreader2.nextBoolean());
    }

    @Override
    public void write(JsonWriter jsonwriter2, Object obj)
        throws IOException
    {
        obj = (AtomicBoolean)obj;
        jsonwriter2.value(((AtomicBoolean) (obj)).get());
    }
}
