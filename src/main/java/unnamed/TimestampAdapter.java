/*
 * Gson adapter for timestamps. It writes them through the delegate. It reads them by having the
 * delegate parse a Date, then builds a Timestamp with the same millisecond time.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapter extends TypeAdapter<Timestamp> {
   
   public final TypeAdapter delegate;
   public final Gson gson;
  
   public TimestampAdapter(final Gson gson, final TypeAdapter delegate) {
     this.gson = gson;
     this.delegate = delegate;
   }
   
   @Override
   public void write(final JsonWriter out, final Timestamp value) throws IOException {
     delegate.write(out, value);
   }
  
   @Override
   public Timestamp read(final JsonReader in) throws IOException {
     // The delegate must return a Date or null, and null stays null rather than becoming a
     // Timestamp.
     final Date date = (Date) delegate.read(in);
     return date != null ? new Timestamp(date.getTime()) : null;
   }
  
}
