/*
 * Converts Locale values to and from JSON strings of underscore-separated parts; a JSON null maps
 * to null both ways.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

import lib.core.json.internal.stream.token.JsonToken2;

public final class LocaleTypeAdapter extends JsonAdapter<Locale> {
    @Override
    public Locale read(JsonReader2 reader) throws IOException {
        if (reader.peek() == JsonToken2.NULL) {
            reader.nextNull();
            return null;
        } else {
            String locale = reader.nextString();
            StringTokenizer tokenizer = new StringTokenizer(locale, "_");
            // At most three tokens are read and any further ones are ignored. For example, "en_US"
            // gives language "en", country "US" and no variant, so the two-argument constructor is
            // used.
            String language = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
            String country = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
            String variant = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
            if (country == null && variant == null) {
                return new Locale(language);
            } else {
                return variant == null ? new Locale(language, country) : new Locale(language, country, variant);
            }
        }
    }

    @Override
    public void write(JsonWriter2 writer, Locale locale) throws IOException {
        // Locale.toString joins the parts with underscores, so a locale with a language and a
        // country reads back through read as the same parts.
        writer.value(locale == null ? null : locale.toString());
    }
}
