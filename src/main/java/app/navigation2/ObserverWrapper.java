/*
 * Wraps a ResourceObserver so it can be registered as a LiveData Observer, and onChanged passes
 * each value through b to the observer's j method. Equality and hashing are delegated to the
 * wrapped function through a(), so two wrappers around the same observer compare equal and hash
 * alike. The kind value selects a branch, but every branch in each method runs the same code.
 */
package app.navigation2;

import androidx.lifecycle.Observer;

// Adapts a ResourceObserver callback to a LiveData observer.
public final class ObserverWrapper implements Observer, e7.f {
   public final int kind;
   /**
    * Declared with the wider d7.l_2 type but cast to ResourceObserver on every use, so a wrapper
    * built with any other implementation throws ClassCastException on its first call.
    */
   public final d7.l_2 target;

   public ObserverWrapper(d7.l_2 function1, int kind) {
      this.kind = kind;
      this.target = function1;
   }

   /**
    * Returns the wrapped function; equals calls this on the other object to compare targets, and
    * hashCode uses it on this one.
    */
   @Override
   public final d7.l_2 a() {
      switch (this.kind) {
         case 0: {
            return (ResourceObserver) this.target;
         }
         case 1: {
            return (ResourceObserver) this.target;
         }
         case 2: {
            return (ResourceObserver) this.target;
         }
         default: {
            return (ResourceObserver) this.target;
         }
      }
   }

   /**
    * Passes the value on unchanged, whatever the kind.
    */
   @Override
   public final void b(Object obj) {
      switch (this.kind) {
         case 0: {
            ((ResourceObserver) this.target).j(obj);
            break;
         }
         case 1: {
            ((ResourceObserver) this.target).j(obj);
            break;
         }
         case 2: {
            ((ResourceObserver) this.target).j(obj);
            break;
         }
         default: {
            ((ResourceObserver) this.target).j(obj);
            break;
         }
      }
   }

   /**
    * Equality means wrapping the same function. The other object must implement both Observer and e7.f.
    * ResourceObserver does not override equals, so a match requires the very same observer
    * instance.
    */
   @Override
   public final boolean equals(Object obj) {
      switch (this.kind) {
         case 0: {
            if (!(obj instanceof Observer)) {
               return false;
            }

            if (obj instanceof e7.f) {
               return ((ResourceObserver) this.target).equals(((e7.f) obj).a());
            }
            return false;
         }
         case 1: {
            if (!(obj instanceof Observer)) {
               return false;
            }

            if (obj instanceof e7.f) {
               return ((ResourceObserver) this.target).equals(((e7.f) obj).a());
            }
            return false;
         }
         case 2: {
            if (!(obj instanceof Observer)) {
               return false;
            }

            if (obj instanceof e7.f) {
               return ((ResourceObserver) this.target).equals(((e7.f) obj).a());
            }
            return false;
         }
         default: {
            if (!(obj instanceof Observer)) {
               return false;
            }

            if (obj instanceof e7.f) {
               return ((ResourceObserver) this.target).equals(((e7.f) obj).a());
            }
            return false;
         }
      }
   }

   /**
    * The hash comes from the wrapped observer, which keeps it consistent with equals, since equals
    * also compares wrapped observers.
    */
   @Override
   public final int hashCode() {
      switch (this.kind) {
         case 0: {
            return this.a().hashCode();
         }
         case 1: {
            return this.a().hashCode();
         }
         case 2: {
            return this.a().hashCode();
         }
         default: {
            return this.a().hashCode();
         }
      }
   }

   /**
    * LiveData calls this for each value it dispatches; the call is handed straight to b.
    */
   @Override
   public final void onChanged(Object obj) {
      this.b(obj);
   }
}
