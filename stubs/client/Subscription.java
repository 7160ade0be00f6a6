// Stand-in for Firestore's QueryListener (not served): one running listen.
package client;

public final class Subscription {
    public final QueryTarget query;
    public final ExecutorListener listener;
    /** Last state seen: null before the first answer, "" for an absent document, else its JSON. */
    String last;
    volatile boolean stopped;

    Subscription(QueryTarget query, ExecutorListener listener) {
        this.query = query;
        this.listener = listener;
    }
}
