// Stand-in for Firestore's Preconditions.checkNotNull (not served).
package helpers;

public final class Arguments {
    private Arguments() {
    }

    public static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
