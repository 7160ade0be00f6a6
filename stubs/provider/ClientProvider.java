// Stand-in for Firestore's FirestoreClientProvider (not served): starts the client once.
package provider;

import client.ClientCore;

public final class ClientProvider {
    public Object client;

    public synchronized void ensureStarted() {
        if (client == null) {
            client = new ClientCore();
        }
    }
}
