/*
 * Forwards each value to a downstream HashedResult through emitInContext with emitContext; the
 * context-element count and the emit lambda are built once at construction and reused by every
 * emit.
 */
package app.flow

import app.flow.context.countContextElements
import app.flow.internal.emitInContext
import kotlin.coroutines.CoroutineContext

internal class ContextSwitchingCollector<T>(
    downstream: HashedResult<T>,
    private val emitContext: CoroutineContext
) : HashedResult<T> {

    private val countOrElement: Any = countContextElements(emitContext)
    private val emitRef: suspend (T) -> Unit = { downstream.emit(it) }

    // Emits each value to the downstream collector inside emitContext
    override suspend fun emit(value: T) {
        emitInContext(emitContext, value, countOrElement, emitRef)
    }
}
