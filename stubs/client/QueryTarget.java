// Stand-in for Firestore's Query (not served): a query on one path.
package client;

import model.FirestoreInstance;

public final class QueryTarget {
    public final FirestoreInstance path;

    private QueryTarget(FirestoreInstance path) {
        this.path = path;
    }

    public static QueryTarget forPath(FirestoreInstance path) {
        return new QueryTarget(path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryTarget && path.equals(((QueryTarget) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
