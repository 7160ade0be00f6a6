/*
 * Offers a SqlTimestampAdapter only when the requested raw type is exactly java.sql.Timestamp,
 * returning null otherwise. The wrapped delegate is whatever adapter this Gson instance uses for
 * java.util.Date, so timestamps follow that configured format.
 */
package sql.typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.getRawType() == Timestamp.class) {
            return new SqlTimestampAdapter(gson.getAdapter(TypeToken.get(Date.class)));
        }
        return null;
    }
}
