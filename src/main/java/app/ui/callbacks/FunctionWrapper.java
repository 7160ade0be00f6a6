/*
 * Adapts a Kotlin one-argument function into an androidx Observer: each value given to onChanged
 * goes straight to the wrapped function, and its return value is dropped. Through FunctionAdapter
 * it exposes that function, and equals and hashCode both rest on it. So two wrappers around equal
 * functions count as one observer wherever equality decides, such as hash-based sets or maps.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a Function1 as an Observer. All modes behave the same, so mode never changes dispatch, equality or
 * hashing.
 */
public final class FunctionWrapper implements Observer, FunctionAdapter
{
    /**
     * Must be non-null: onChanged, equals and hashCode all dereference it and would throw
     * NullPointerException otherwise.
     */
    public final Function1 delegate;

    /**
     * No checks here; mode may be any int, and values outside 0 to 21 take paths identical to the
     * listed ones.
     */
    public FunctionWrapper(Function1 resultcallback, int mode)
    {
        this.mode = mode;
        delegate = resultcallback;
    }

    /**
     * Another wrapper's equals calls this to compare delegates, and hashCode here hashes its
     * result.
     */
    @Override
    public final Function1 getFunctionDelegate()
    {
        switch (mode) {
        case 0:
            return delegate;

        case 1:
            return delegate;

        case 2:
            return delegate;

        case 3:
            return delegate;

        case 4:
            return delegate;

        case 5:
            return delegate;

        case 6:
            return delegate;

        case 7:
            return delegate;

        case 8:
            return delegate;

        case 9:
            return delegate;

        case 10:
            return delegate;

        case 11:
            return delegate;

        case 12:
            return delegate;

        case 13:
            return delegate;

        case 14:
            return delegate;

        case 15:
            return delegate;

        case 16:
            return delegate;

        case 17:
            return delegate;

        case 18:
            return delegate;

        case 19:
            return delegate;

        case 20:
            return delegate;

        case 21:
            return delegate;
        }
        // Reached for any mode outside 0 to 21, with the same result.
        return delegate;
    }

    /**
     * Called with each new observed value; any exception the function throws propagates to the
     * caller.
     */
    @Override
    public final void onChanged(Object obj)
    {
        // The default label comes first, but switch matching ignores label order, so modes 0 to 21
        // still reach their own case.
        switch (mode) {
        default:
            delegate.invoke(obj);
            break;

        case 0:
            delegate.invoke(obj);
            break;

        case 1:
            delegate.invoke(obj);
            break;

        case 2:
            delegate.invoke(obj);
            break;

        case 3:
            delegate.invoke(obj);
            break;

        case 4:
            delegate.invoke(obj);
            break;

        case 5:
            delegate.invoke(obj);
            break;

        case 6:
            delegate.invoke(obj);
            break;

        case 7:
            delegate.invoke(obj);
            break;

        case 8:
            delegate.invoke(obj);
            break;

        case 9:
            delegate.invoke(obj);
            break;

        case 10:
            delegate.invoke(obj);
            break;

        case 11:
            delegate.invoke(obj);
            break;

        case 12:
            delegate.invoke(obj);
            break;

        case 13:
            delegate.invoke(obj);
            break;

        case 14:
            delegate.invoke(obj);
            break;

        case 15:
            delegate.invoke(obj);
            break;

        case 16:
            delegate.invoke(obj);
            break;

        case 17:
            delegate.invoke(obj);
            break;

        case 18:
            delegate.invoke(obj);
            break;

        case 19:
            delegate.invoke(obj);
            break;

        case 20:
            delegate.invoke(obj);
            break;

        case 21:
            delegate.invoke(obj);
            break;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        switch (mode) {
        default:
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 21:
            // Equal to any object that is both Observer and FunctionAdapter and whose a() equals this delegate.
            // Mode is not compared, so wrappers differing only in mode are equal. Non-matching
            // types, null included, give false.
            if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                obj = ((FunctionAdapter)obj).getFunctionDelegate();
                // Uses this delegate's equals, so a function with identity equality matches only a
                // wrapper holding that same instance; the result is symmetric only if the other
                // object's equals follows the same rule.
                flag = delegate.equals(obj);
            } else
            {
                flag = false;
            }
            break;
        }
        return flag;
    }

    /**
     * Hashes the delegate, in step with equals: wrappers equal by delegate get the same hash,
     * which hash-based collections need.
     */
    @Override
    public final int hashCode()
    {
        switch (mode) {
        case 0:
            return getFunctionDelegate().hashCode();

        case 1:
            return getFunctionDelegate().hashCode();

        case 2:
            return getFunctionDelegate().hashCode();

        case 3:
            return getFunctionDelegate().hashCode();

        case 4:
            return getFunctionDelegate().hashCode();

        case 5:
            return getFunctionDelegate().hashCode();

        case 6:
            return getFunctionDelegate().hashCode();

        case 7:
            return getFunctionDelegate().hashCode();

        case 8:
            return getFunctionDelegate().hashCode();

        case 9:
            return getFunctionDelegate().hashCode();

        case 10:
            return getFunctionDelegate().hashCode();

        case 11:
            return getFunctionDelegate().hashCode();

        case 12:
            return getFunctionDelegate().hashCode();

        case 13:
            return getFunctionDelegate().hashCode();

        case 14:
            return getFunctionDelegate().hashCode();

        case 15:
            return getFunctionDelegate().hashCode();

        case 16:
            return getFunctionDelegate().hashCode();

        case 17:
            return getFunctionDelegate().hashCode();

        case 18:
            return getFunctionDelegate().hashCode();

        case 19:
            return getFunctionDelegate().hashCode();

        case 20:
            return getFunctionDelegate().hashCode();

        case 21:
            return getFunctionDelegate().hashCode();
        }
        // Fallback for modes outside 0 to 21, identical to the cases above.
        return getFunctionDelegate().hashCode();
    }

    /**
     * Final and set once in the constructor, so it cannot change after the wrapper is registered.
     */
    public final int mode;
}
