/*
 * Immutable pair of a name and a value string, with a shared X4.v_2 built from 2.
 */
package app.session2;

public final class KeyValuePair {
    public final String name;
    public final String value;

    public KeyValuePair(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    public static final X4.v_2 SESSION_TYPE = new X4.v_2(2);
}
