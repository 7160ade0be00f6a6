// Stand-in for Firestore's Assert.hardAssert (not served).
package helpers;

public final class Assertions {
    private Assertions() {
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
