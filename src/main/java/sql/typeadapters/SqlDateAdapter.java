/*
 * Gson adapter that reads and writes java.sql.Date as text in the pattern "MMM d, yyyy". The
 * factory offers it only when the requested raw type is exactly java.sql.Date, and returns null
 * otherwise so Gson tries its other factories. Each adapter owns one SimpleDateFormat, and since
 * that class keeps mutable state during parse and format, every use is wrapped in synchronized on
 * the adapter.
 */
package sql.typeadapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.sql.Date;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapter {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            // Uses exact equality, so subclasses of java.sql.Date are not handled here.
            if (typeToken.getRawType() == Date.class) {
                return new SqlDateAdapter(0);
            }
            return null;
        }
    };
    public final SimpleDateFormat format;

    private SqlDateAdapter() {
        // Uses the default locale and time zone, so month abbreviations must match the device's
        // language to parse.
        this.format = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        Date date;
        // 9 is the null token
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        synchronized (this) {
            // Restores the zone in finally, so any zone change made while parsing does not carry
            // into later calls.
            TimeZone timeZone = this.format.getTimeZone();
            try {
                // The parsed java.util.Date is converted through its millisecond value; text that
                // does not fit the pattern throws ParseException.
                date = new Date(this.format.parse(nextString).getTime());
            } catch (ParseException e10) {
                // Reports the offending text and the JSON path of the value just read.
                throw new JsonSyntaxException("Failed parsing '" + nextString + "' as SQL Date; at path " + jsonReader.getPreviousPath(), e10);
            } finally {
                this.format.setTimeZone(timeZone);
            }
        }
        return date;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        String format;
        Date date = (Date) value;
        // A null value is written as JSON null rather than formatted.
        if (date == null) {
            jsonWriter.nullValue();
            return;
        }
        synchronized (this) {
            format = this.format.format(date);
        }
        jsonWriter.value(format);
    }

    /**
     * The int argument is ignored; it only routes the factory to the private constructor.
     */
    public SqlDateAdapter(int unused) {
        this();
    }
}
