// Stand-in for Firestore's listen lambda (DocumentReference.addSnapshotListener): starts the
// listen on the client and wraps it in a ListenerRegistration.
package firestore.core;

import client.ClientCore;
import client.ExecutorListener;
import client.ListenFlags;
import client.QueryTarget;
import client.Subscription;

public final class ListenCall {
    public final QueryTarget query;
    public final ListenFlags options;
    public final ExecutorListener listener;

    public ListenCall(QueryTarget query, ListenFlags options, ExecutorListener listener, int kind) {
        this.query = query;
        this.options = options;
        this.listener = listener;
    }

    public Object apply(ClientCore client) {
        Subscription subscription = client.listen(query, options, listener);
        return new ListenerRegistration(listener, client, subscription);
    }
}
