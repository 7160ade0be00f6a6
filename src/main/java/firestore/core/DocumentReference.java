package firestore.core;

import client.ClientCore;
import client.ExecutorListener;
import client.ListenFlags;
import client.QueryTarget;

import com.google.firebase.firestore.FirebaseFirestore;

import executor.CallbackExecutor;

import helpers.Arguments;

import model.DocKey;

import provider.ClientProvider;

public final class DocumentReference {

    public final DocKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    /**
     * Adds a listener for document changes using a default configuration. Uses the default executor
     * to run the event listener.
     *
     * @param listener The event listener that will be called with the latest document state when
     *     changes occur.
     * @return the registered listener.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        // Callbacks always run on the default executor.
        CallbackExecutor executor = CallbackExecutor.DEFAULT;
        Arguments.requireNotNull(executor, "Provided executor must not be null.");
        // Changes that touch only metadata are not delivered, for either the document or the
        // query.
        ListenFlags options = new ListenFlags();
        options.includeDocumentMetadataChanges = false;
        options.includeQueryMetadataChanges = false;
        DocumentListenerAdapter adapter = new DocumentListenerAdapter(this, listener);
        ExecutorListener queryListener = new ExecutorListener(executor, adapter);
        // The listen target is a query on this document's path alone.
        QueryTarget query = QueryTarget.forPath(key.path);
        ListenCall listen = new ListenCall(query, options, queryListener, 0);
        ClientProvider clientProvider = firestore.h;
        Object registration;
        // The client is started lazily and used under the provider's lock
        synchronized (clientProvider) {
            // The client is started on first use and read under the same lock, so it is never used
            // before it starts.
            clientProvider.ensureStarted();
            registration = listen.apply((ClientCore) clientProvider.client);
        }
        // The cast holds only if ListenCall.apply returns a ListenerRegistration.
        return (ListenerRegistration) registration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentReference)) {
            return false;
        }

        DocumentReference that = (DocumentReference) obj;
        return this.key.equals(that.key) && this.firestore.equals(that.firestore);
    }

    @Override
    public int hashCode() {
        int result = key.path.hashCode();
        result = 31 * result + firestore.hashCode();
        return result;
    }
}
