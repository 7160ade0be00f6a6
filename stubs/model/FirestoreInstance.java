// Stand-in for Firestore's ResourcePath (not served).
package model;

import java.util.ArrayList;
import java.util.List;

public final class FirestoreInstance extends PathBase {
    public FirestoreInstance(List<String> params) {
        super(params);
    }

    /** "exchange/abc" gives the segments [exchange, abc]; empty segments are dropped. */
    public static FirestoreInstance parse(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new FirestoreInstance(segments);
    }

    @Override
    public PathBase withSegments(List<String> segments) {
        return new FirestoreInstance(new ArrayList<>(segments));
    }
}
