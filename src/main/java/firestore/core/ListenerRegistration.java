/*
 * A handle that detaches a snapshot listener. remove marks the listener as muted at once and
 * queues a removal task for the client.
 */
package firestore.core;

import client.ClientCore;
import client.ExecutorListener;
import client.RemoveListenerTask;
import client.Subscription;

public final class ListenerRegistration {

    public final ExecutorListener listener;

    public final ClientCore client;

    public final Subscription asyncQueue;

    public ListenerRegistration(
            ExecutorListener listener, ClientCore client, Subscription asyncQueue) {
        this.listener = listener;
        this.client = client;
        this.asyncQueue = asyncQueue;
    }

    /** Removes this listener from getting further callbacks. */
    public void remove() {
        ExecutorListener listener = this.listener;
        ClientCore client = this.client;
        Subscription asyncQueue = this.asyncQueue;
        // The muted flag is set on the calling thread straight away, while the client-side removal
        // runs later from the client's work queue.
        listener.muted = true;
        client.workQueue.enqueue(new RemoveListenerTask(client, asyncQueue, 0));
    }
}
