/*
 * Auth provider with no backing service: token requests return an already failed task with
 * FirebaseApiNotAvailableException, and clear does nothing. attach stores the listener and
 * notifies it at once; detach notifies again only if a listener is set.
 */
package app.auth;

import app.auth.events.AuthListener;
import app.common.ResultBase;
import app.common.Tasks;
import app.tasks.Task;

import com.google.firebase.FirebaseApiNotAvailableException;

public final class AuthProviderStub extends ResultBase {

    public AuthListener listener;

    @Override
    public final synchronized Task getToken() {
        return Tasks.forException(new FirebaseApiNotAvailableException("auth is not available"));
    }

    @Override
    public final synchronized void clear() {
    }

    @Override
    public final synchronized void detach() {
        AuthListener currentListener = listener;
        if (currentListener != null) {
            this.clear();
            currentListener.onStateChanged();
        }
    }

    @Override
    public final synchronized void attach(AuthListener listener) {
        this.listener = listener;
        this.clear();

        // The listener must be non-null, and it is notified synchronously while this object's lock
        // is held.
        listener.onStateChanged();
    }
}
