/*
 * Abstract dispatcher that reads events from a Gson JsonReader, with one shared static instance
 * slot.
 */
package unnamed;

import java.io.IOException;
import com.google.gson.stream.JsonReader;

public abstract class EventHandler {

    public static EventHandler instance;

    public abstract void dispatch(final JsonReader reader) throws IOException;
}
