package app.flow

import kotlinx.coroutines.flow.internal.AbortFlowException

internal class TakeWhileFlow<T>(
    private val predicate: suspend (T) -> Boolean,
    private val downstream: HashedResult<T>
) : HashedResult<T> {

    override suspend fun emit(value: T) {
        // The first rejected value is dropped and ends collection, so later values never arrive.
        if (predicate(value)) {
            downstream.emit(value)
        } else {
            // Stop the upstream collection immediately by throwing a special exception
            throw AbortFlowException(this)
        }
    }
}
