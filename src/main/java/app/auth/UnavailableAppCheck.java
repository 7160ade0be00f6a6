/*
 * App check provider with no service: each token request returns a failed task, and clear does
 * nothing.
 */
package app.auth;

import app.common.ResultBase;
import app.common.Tasks;
import app.tasks.Task;

import com.google.firebase.FirebaseApiNotAvailableException;

public final class UnavailableAppCheck extends ResultBase {
   public final synchronized Task getToken() {
      return Tasks.forException(new FirebaseApiNotAvailableException("AppCheck is not available"));
   }

   public final synchronized void clear() {
   }
}
