package app.flow

import kotlin.jvm.internal.Ref

/**
 * Writes into a shared ref. A successful emit leaves any earlier recorded error in place.
 */
internal class ErrorRecordingCollector<T>(
    private val downstream: HashedResult<T>,
    private val error: Ref.ObjectRef<Throwable?>
) : HashedResult<T> {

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
