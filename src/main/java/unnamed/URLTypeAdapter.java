/*
 * Converts URLs to and from JSON strings using their external form.
 */
package unnamed;

import core.util.json.internal.bind.stream.JsonToken2;

import java.io.IOException;
import java.net.URL;

public final class URLTypeAdapter extends JsonAdapter {
    public URLTypeAdapter() {
      super();
    }
    
    @Override
    public Object read(final JsonReader2 jsonReader2) throws IOException {
        URL url;
        // A JSON null and the literal string "null" both read as a null URL; any other string goes
        // to new URL, whose MalformedURLException, an IOException, propagates to the caller.
        if (jsonReader2.peek() == JsonToken2.NULL) {
            jsonReader2.nextNull();
            url = null;
        }
        else {
            final String value = jsonReader2.nextString();
            url = null;
            if (!"null".equals(value)) {
                url = new URL(value);
            }
        }
        return url;
    }
    
    @Override
    public void write(final JsonWriter2 jsonWriter2, final Object o) throws IOException {
        final URL url = (URL)o;
        String externalForm;
        if (url == null) {
            externalForm = null;
        } else {
            externalForm = url.toExternalForm();
        }
        // A null URL is passed on as a null string value.
        jsonWriter2.value(externalForm);
    }
}
