package firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Each call carries either a value or an error, and the other argument is null.
 */
public interface EventListener<T> {
    /**
     * Handles a snapshot event.
     *
     * @param value The new snapshot value.
     * @param error An error if the snapshot listener failed. Present instead of value.
     */
    void onEvent(T value, FirebaseFirestoreException error);
}
