// Stand-in for Firestore's DocumentKey (not served).
package model;

public final class DocKey {
    public final FirestoreInstance path;

    /**
     * Takes any path, while Firestore's DocumentKey asserts an even segment count.
     */
    public DocKey(FirestoreInstance path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocKey && path.equals(((DocKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.canonicalString();
    }
}
