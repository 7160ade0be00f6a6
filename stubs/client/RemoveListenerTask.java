// Stand-in for Firestore's stop-listening task (not served).
package client;

public final class RemoveListenerTask implements Runnable {
    public final ClientCore client;
    public final Subscription subscription;

    public RemoveListenerTask(ClientCore client, Subscription subscription, int kind) {
        this.client = client;
        this.subscription = subscription;
    }

    @Override
    public void run() {
        client.stopListening(subscription);
    }
}
