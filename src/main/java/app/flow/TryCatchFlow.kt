package app.flow

import app.card.coroutines.RetryHandler
import app.flow.internal.ContextBoundCollector
import kotlin.coroutines.coroutineContext

internal class TryCatchFlow<T>(
    private val upstream: Flow<T>,
    private val retryHandler: RetryHandler
) : Flow<T> {

    /**
     * The handler runs once per collection: with the wrapped cause after a failure, or with null
     * after normal completion.
     */
    override suspend fun collect(collector: HashedResult<T>) {
        try {
            upstream.collect(collector)
        } catch (throwable: Throwable) {
            // Let the handler see the failure, then rethrow it
            invokeSafely(ExceptionWrapper(throwable), retryHandler, throwable)
            throw throwable
        }
        // Normal completion: the handler runs with no cause
        val safeCollector = ContextBoundCollector(collector, coroutineContext)
        try {
            retryHandler.handle(safeCollector, null)
        } finally {
            // Released even when the handler throws.
            safeCollector.release()
        }
    }
}
