/*
 * A Gson type adapter for Boolean values, used through one shared instance. It writes a Boolean as
 * a JSON boolean or null, and reads a boolean from a string, an integer, a boolean or a null
 * token.
 */
package app.ui;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class BooleanTypeAdapter extends TypeAdapter {

    public static final BooleanTypeAdapter INSTANCE = new BooleanTypeAdapter();

    private BooleanTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, Object o) throws IOException {
        Boolean value = (Boolean) o;
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token.ordinal()) {
            case 5:
                // Boolean.parseBoolean is true only for "true" in any letter case; every other
                // string, such as "yes" or "1", reads as false.
                return Boolean.parseBoolean(in.nextString());
            case 6:
                // Any nonzero integer reads as true, so 2 gives true and 0 gives false.
                return in.nextInt() != 0;
            case 7:
                return in.nextBoolean();
            case 8:
                in.nextNull();
                return null;
            default:
                // Any other token, such as an object or array start, stops the read with this
                // exception.
                throw new IllegalStateException("Expected BOOLEAN or NUMBER but was "
                        .concat(String.valueOf(token)));
        }
    }
}
