/*
 * Waits 800 milliseconds, then sets the view model's searchText to the edited text, or to an empty
 * string for null.
 */
package app.events

import android.text.Editable
import com.dalbetro.smac_card.fragments.events.EventsFragment
import kotlinx.coroutines.delay

suspend fun debounceSearch(searchViewModel: EventsFragment, s: Editable?) {
    delay(800)
    searchViewModel.viewModel.searchText.value = s?.toString() ?: ""
}
