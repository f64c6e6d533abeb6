/*
 * Base type for a JSON tree whose kind is tested with instanceof against the JsonArray2,
 * JsonObject2 and JsonPrimitive classes.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement2 {

    public boolean isJsonArray() {
        return this instanceof JsonArray2;
    }

    public boolean isJsonObject() {
        return this instanceof JsonObject2;
    }

    public boolean isJsonPrimitive() {
        return this instanceof JsonPrimitive;
    }

    public JsonPrimitive asJsonPrimitive() {
        if (this instanceof JsonPrimitive) {
            return ((JsonPrimitive) this);
        } else {
            // A non-primitive element fails with its own JSON text in the message, produced by
            // toString below.
            throw new IllegalStateException("Not a JSON Primitive: " + this);
        }
    }

    @Override
    public String toString() {
        try {
            StringWriter writer = new StringWriter();
            JsonWriter2 jsonWriter = new JsonWriter2(writer);
            jsonWriter.lenient = true;
            Gson2.JSON_ELEMENT.write(jsonWriter, this);
            return writer.toString();
        } catch (IOException e) {
            // Writing into a StringWriter raises no I/O error of its own, so an IOException is
            // treated as an internal failure.
            throw new AssertionError(e);
        }
    }
}
