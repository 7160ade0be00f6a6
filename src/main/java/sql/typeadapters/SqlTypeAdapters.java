/*
 * At class load, checks whether java.sql.Date can be loaded and records the answer in
 * sqlAvailable. When it can, the fields receive the SQL type factories and the three adapter
 * factories from the Date, Time and Timestamp adapters. When it cannot, every factory field is
 * null, so callers must check sqlAvailable or test for null before using them.
 */
package sql.typeadapters;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {
    public static final boolean sqlAvailable;
    public static SqlTypeFactory dateFactory;
    public static SqlTypeFactory timestampFactory;
    public static TypeAdapterFactory dateAdapterFactory;
    public static TypeAdapterFactory timeAdapterFactory;
    public static SqlTimestampFactory timestampAdapterFactory;

    static {
        boolean available = false;
        try {
            // Class.forName throws ClassNotFoundException when the class is absent, leaving
            // available false.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException unused) {
        }
        sqlAvailable = available;
        if (available) {
            // The java.sql types are first touched only inside this branch, after their presence
            // is confirmed.
            dateFactory = new SqlTypeFactory(0, Date.class);
            timestampFactory = new SqlTypeFactory(1, Timestamp.class);
            dateAdapterFactory = SqlDateAdapter.factory;
            timeAdapterFactory = SqlTimeAdapter.factory;
            timestampAdapterFactory = SqlTimestampAdapter.timestampFactory;
        } else {
            dateFactory = null;
            timestampFactory = null;
            dateAdapterFactory = null;
            timeAdapterFactory = null;
            timestampAdapterFactory = null;
        }
    }
}
