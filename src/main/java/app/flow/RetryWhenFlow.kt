package app.flow

import kotlin.jvm.internal.Ref
import app.card.coroutines.RetryCondition

internal class RetryWhenFlow<T>(
    private val mode: Ref.BooleanRef,
    private val downstream: HashedResult<T>,
    private val condition: RetryCondition
) : HashedResult<T> {

    override suspend fun emit(value: T) {
        // Values are dropped while condition holds. The first failing value sets mode, and from
        // then on everything passes.
        if (mode.element) {
            downstream.emit(value)
        } else if (!condition.test(value)) {
            mode.element = true
            downstream.emit(value)
        }
    }
}
