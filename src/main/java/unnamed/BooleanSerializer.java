package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps a JSON boolean to an AtomicBoolean in both directions.
 */
public final class BooleanSerializer extends JsonAdapter
{

    public BooleanSerializer()
    {
    }

    @Override
    public Object read(JsonReader2 jsonreader2)
        throws IOException
    {
        return new AtomicBoolean(jsonreader2.nextBoolean());
    }

    @Override
    public void writeValue(JsonWriter2 jsonwriter2, Object obj)
        throws IOException
    {
        // Writes the current value; a value that is not an AtomicBoolean fails the cast.
        obj = (AtomicBoolean)obj;
        jsonwriter2.value(((AtomicBoolean) (obj)).get());
    }
}
