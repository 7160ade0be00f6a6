/*
 * Runs the initializer task's step, then passes conflated store updates to PeriodFilter.
 */
package app.card.coroutines

import kotlinx.coroutines.flow.conflate

class PollingCollector(private val owner: CardRepository) {

    suspend operator fun invoke() {
        (owner.initializer.task as n7.m_2).U()

        owner.store().updates.conflate().collect(PeriodFilter(0, owner))
    }
}
