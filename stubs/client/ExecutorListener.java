// Stand-in for Firestore's AsyncEventListener (not served): hands events to the callback executor
// until muted.
package client;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.concurrent.Executor;

import firestore.core.EventListener;

public final class ExecutorListener {
    public final Executor executor;
    public final EventListener<ListenSnapshot> listener;
    public volatile boolean muted;

    public ExecutorListener(Executor executor, EventListener<ListenSnapshot> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onEvent(ListenSnapshot value, FirebaseFirestoreException error) {
        executor.execute(() -> {
            if (!muted) {
                listener.onEvent(value, error);
            }
        });
    }
}
