package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Something that's convertible to JSON
 *
 */

public interface JsonConvertible {

    /**
     * Writes this object to a given JSON writer
     *
     * @param writer writer to write to
     * @throws IOException
     */
    void serializeJson(JsonWriter writer) throws IOException;

    /**
     * Creates a JsonObject from this object
     *
     * @return JsonObject
     * @throws JSONException
     */
    JSONObject createJson() throws JSONException;
}
