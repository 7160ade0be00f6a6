package sql.typeadapters;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Gson's date types for java.sql (R8-merged): kind 0 makes java.sql.Date, any other kind
 * java.sql.Timestamp, from the parsed java.util.Date.
 */
public final class SqlTypeFactory extends DefaultDateTypeAdapter.DateType {
    public final int kind;

    public SqlTypeFactory(int kind, Class dateClass) {
        super(dateClass);
        this.kind = kind;
    }

    @Override
    protected final Date deserialize(Date date) {
        if (this.kind == 0) {
            return new java.sql.Date(date.getTime());
        }
        return new Timestamp(date.getTime());
    }
}
