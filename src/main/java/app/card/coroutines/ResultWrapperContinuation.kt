/*
 * Fetches from the repository and pairs the outcome with the block flag. A failure other than
 * cancellation becomes a FailureResult, which carries the stored code when block is true and the
 * fallback otherwise.
 */
package app.card.coroutines

import kotlin.coroutines.cancellation.CancellationException

class ResultWrapperContinuation(
    private val owner: CardRepository,
    private val fallback: Int
) {
    suspend fun wrap(block: Boolean): Pair<Any, Boolean> {
        val result = try {
            owner.fetch(block)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            val code = if (block) owner.store().readCode() else fallback
            FailureResult(code, exception)
        }
        return result to block
    }
}
