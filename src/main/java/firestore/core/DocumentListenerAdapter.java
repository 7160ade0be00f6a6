/*
 * Turns query snapshots for a single document into DocumentSnapshot events for the wrapped
 * listener. An error is forwarded with a null value. Otherwise the snapshot's entry for the
 * reference's key becomes a snapshot of that document, or a snapshot with no document when the
 * entry is absent.
 */
package firestore.core;

import client.ListenSnapshot;

import com.google.firebase.firestore.FirebaseFirestoreException;

import helpers.Assertions;

import model.DocKey;
import model.StoredDocument;

public final class DocumentListenerAdapter implements EventListener<ListenSnapshot> {
    public final DocumentReference documentRef;
    public final EventListener<DocumentSnapshot> listener;

    public DocumentListenerAdapter(
            DocumentReference documentRef, EventListener<DocumentSnapshot> listener) {
        this.documentRef = documentRef;
        this.listener = listener;
    }

    @Override
    public void onEvent(ListenSnapshot snapshot, FirebaseFirestoreException error) {
        DocKey key = documentRef.key;
        if (error != null) {
            // An error event carries no value, and returning here skips the assertions, which
            // require a snapshot.
            listener.onEvent(null, error);
            return;
        }
        Assertions.check(snapshot != null, "Got event without value or error set");
        // A document query may return at most one entry.
        Assertions.check(
                snapshot.documents.entries.size() <= 1, "Too many documents returned on a document query");
        StoredDocument document = snapshot.documents.entries.get(key);
        DocumentSnapshot documentSnapshot;
        if (document != null) {
            // The pending-writes flag is true only when this document's key is among the
            // snapshot's pending keys.
            boolean hasPendingWrites = snapshot.pendingKeys.keys.contains(document.key);
            documentSnapshot =
                    new DocumentSnapshot(
                            documentRef.firestore, document.key, document, snapshot.fromCache, hasPendingWrites);
        } else {
            // With no entry for the key, the snapshot has a null document, keeps the cache flag
            // and always reports no pending writes.
            documentSnapshot =
                    new DocumentSnapshot(documentRef.firestore, key, null, snapshot.fromCache, false);
        }
        listener.onEvent(documentSnapshot, null);
    }
}
