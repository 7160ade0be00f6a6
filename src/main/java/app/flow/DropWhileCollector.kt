/*
 * Skips leading values while condition holds, then forwards all later ones: with condition x < 3,
 * input 1, 4, 2 yields 4, 2, since mode stays true once set.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class DropWhileCollector<T>(
    private val mode: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    private val condition: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (mode.element) {
            downstream.emit(value)
        } else if (!condition(value)) {
            mode.element = true
            downstream.emit(value)
        }
    }
}
