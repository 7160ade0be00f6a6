/*
 * Gson adapter that reads and writes java.sql.Time as text in the pattern "hh:mm:ss a". That
 * pattern is a 12-hour clock with an AM/PM marker, so a time written as "03:15:00 PM" reads back
 * as the same time of day. The factory offers it only for the exact raw type java.sql.Time and
 * returns null otherwise. One SimpleDateFormat per adapter is shared by read and write, so each
 * use is synchronized on the adapter.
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

import java.sql.Time;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            if (typeToken.getRawType() == Time.class) {
                return new SqlTimeAdapter(0);
            }
            return null;
        }
    };
    public final SimpleDateFormat format;

    private SqlTimeAdapter() {
        // The AM/PM marker text follows the default locale, and the zone is the default one.
        this.format = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        Time time;
        // 9 is the null token
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        synchronized (this) {
            // Saved and restored around the parse so that no zone change from parsing affects
            // later reads or writes.
            TimeZone timeZone = this.format.getTimeZone();
            try {
                // Only clock fields are parsed; the date fields take SimpleDateFormat's defaults
                // and are carried into the Time through getTime.
                Date date = this.format.parse(nextString);
                time = new Time(date.getTime());
            } catch (ParseException e10) {
                // The error includes the rejected text and the JSON path of the value just read.
                throw new JsonSyntaxException("Failed parsing '" + nextString + "' as SQL Time; at path " + jsonReader.getPreviousPath(), e10);
            } finally {
                this.format.setTimeZone(timeZone);
            }
        }
        return time;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        String format;
        Time time = (Time) value;
        // Null becomes JSON null instead of reaching the formatter.
        if (time == null) {
            jsonWriter.nullValue();
            return;
        }
        synchronized (this) {
            format = this.format.format(time);
        }
        jsonWriter.value(format);
    }

    /**
     * The argument is ignored; it only gives the factory a way to reach the private constructor.
     */
    public SqlTimeAdapter(int unused) {
        this();
    }
}
