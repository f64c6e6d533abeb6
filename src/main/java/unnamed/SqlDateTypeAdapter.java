/*
 * Converts java.sql.Date values to and from JSON strings through one shared SimpleDateFormat. The
 * pattern is an abbreviated month name, the day, a comma and a four-digit year, in the default
 * locale. JSON null maps to a Java null in both directions.
 */
package unnamed;

import vendor.lib.json.internal.core.JsonParseException2;
import vendor.lib.json.internal.core.stream.JsonToken2;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Adapt a java.sql.Date to a JSON date.
 */
public final class SqlDateTypeAdapter extends JsonTypeAdapter<java.sql.Date> {
    public static final TypeAdapterFactory2 FACTORY = new DateTypeAdapterFactory();

    public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    /**
     * Both methods are synchronized because the shared SimpleDateFormat keeps mutable state
     * between calls.
     */
    @Override
    public synchronized java.sql.Date read(JsonReaderState jsonReaderState) throws IOException {
        if (jsonReaderState.peek() == JsonToken2.NULL) {
            // The null token must be consumed so the reader moves past it before returning.
            jsonReaderState.nextNull();
            return null;
        }

        try {
            java.util.Date utilDate = dateFormat.parse(jsonReaderState.nextString());
            // Only the millisecond value carries over from the parsed java.util.Date.
            return new java.sql.Date(utilDate.getTime());
        } catch (ParseException e) {
            // Unparseable text surfaces as JsonParseException2 wrapping the ParseException, not as
            // an IOException.
            throw new JsonParseException2(e);
        }
    }

    @Override
    public synchronized void write(JsonWriterWrapper jsonWriterWrapper, java.sql.Date date) throws IOException {
        String value = date == null ? null : dateFormat.format(date);
        jsonWriterWrapper.value(value);
    }
}
