/*
 * Passes each value downstream; a throwable from that emit is stored in the shared error Ref and
 * rethrown, letting whoever holds the Ref tell a downstream failure apart.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorRecordingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val error: Ref.ObjectRef<Throwable?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (throwable: Throwable) {
            // Remember the downstream failure before passing it on
            error.element = throwable
            throw throwable
        }
    }
}
