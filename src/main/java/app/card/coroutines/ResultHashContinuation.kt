/*
 * Reads the repository value and packs it with its hash (zero when null) and with either the
 * stored code or the fallback.
 */
package app.card.coroutines

class ResultHashContinuation(
    private val owner: CardRepository,
    private val fallback: Int
) {
    suspend fun hash(block: Boolean): HashedResult {
        val value = owner.readValue()
        val code = if (block) owner.store().readCode() else fallback
        return HashedResult(
            value,
            value?.hashCode() ?: 0,
            code
        )
    }
}
