package app.ui;

import com.google.android.gms.internal.measurement.k_2;

import enums.EnumIndex;

import json.ValueAdapter;

import stream.JsonSink;
import stream.JsonSource;

public final class BooleanTypeAdapter extends ValueAdapter {

    public static final BooleanTypeAdapter INSTANCE = new BooleanTypeAdapter();

    private BooleanTypeAdapter() {
    }

    @Override
    public void write(JsonSink out, Object o) {
        Boolean value = (Boolean) o;
        if (value == null) {
            out.writeNull();
        } else {
            out.writeValue(value);
        }
    }

    @Override
    public Object read(JsonSource in) {
        int token = in.peek();
        // String tokens go through Boolean.parseBoolean, so only "true", in any letter case,
        // yields true. Number tokens are true when non-zero, so 2 gives true. A null token is
        // consumed and returns null.
        switch (EnumIndex.ordinal(token)) {
            case 5:
                return Boolean.parseBoolean(in.nextString());
            case 6:
                return in.nextInt() != 0;
            case 7:
                return in.nextBoolean();
            case 8:
                in.skipNull();
                return null;
            default:
                throw new IllegalStateException("Expected BOOLEAN or NUMBER but was "
                        .concat(k_2.t(token)));
        }
    }
}
