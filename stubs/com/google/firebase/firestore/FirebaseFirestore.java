// Stand-in for Cloud Firestore's FirebaseFirestore (not served): the entry point of the exchange
// document listener. Documents live in the backend stand-in (see client.ClientCore).
package com.google.firebase.firestore;

import firestore.core.CollectionReference;

import model.FirestoreInstance;

import provider.ClientProvider;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** The client, started on first listen. */
    public final ClientProvider h = new ClientProvider();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(FirestoreInstance.parse(collectionPath), this);
    }
}
