/*
 * Gson adapter for java.sql.Timestamp that relies on another adapter for java.util.Date. On read
 * it converts the resulting Date to a Timestamp with the same millisecond value, and JSON null
 * yields null. On write it passes the Timestamp, a java.util.Date subtype, straight to that
 * adapter.
 */
package sql.typeadapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter {
    /**
     * The factory that builds this adapter, with Gson's java.util.Date adapter as the delegate.
     */
    public static final SqlTimestampFactory timestampFactory = new SqlTimestampFactory();
    public final TypeAdapter delegate;

    public SqlTimestampAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The delegate decides both the accepted text and what happens on null or malformed input.
        Date date = (Date) this.delegate.read(jsonReader);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        this.delegate.write(jsonWriter, timestamp);
    }
}
