/*
 * Gson adapter that writes a Currency as its currency-code string and reads one back by looking up
 * that code with Currency.getInstance.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Currency;

public final class CurrencyTypeAdapter extends TypeAdapter<Currency> {
    @Override
    public void write(JsonWriter jsonWriter, Currency currency) throws IOException {
        jsonWriter.value(currency.getCurrencyCode());
    }

    @Override
    public Currency read(JsonReader jsonReader) throws IOException {
        // A code that Currency does not know makes getInstance throw IllegalArgumentException.
        return Currency.getInstance(jsonReader.nextString());
    }
}
