// Stand-in for Firestore's BasePath (not served): a path as its segments.
package model;

import java.util.List;

public abstract class PathBase {
    public final List<String> params;

    protected PathBase(List<String> params) {
        this.params = params;
    }

    public abstract PathBase withSegments(List<String> segments);

    /**
     * Joins segments with unescaped slashes, while Firestore's BasePath leaves this to each
     * subclass.
     */
    public String canonicalString() {
        return String.join("/", params);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && params.equals(((PathBase) o).params);
    }

    @Override
    public int hashCode() {
        return params.hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
