/*
 * Continuation whose invokeSuspend keeps the resumed value in inputValue, sets the top bit of
 * labelBits, and calls factory.a(null, this) again with itself as the continuation.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public int labelBits;
    public final X4.v_2 factory;
    public Object inputValue;
    public Object resultValue;

    public ContinuationWrapper(X4.v_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.factory = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.inputValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.factory.a(null, this);
    }
}
