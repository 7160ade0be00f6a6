package app.navigation2

import android.text.Editable
import androidx.lifecycle.viewModelScope
import com.dalbetro.smac_card.fragments.profile.ModifyProfileFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits 800 ms and then, only if the edit field still has focus, starts a place search for the
 * typed text. Cancelling the caller during the delay skips the search.
 */
suspend fun modifyProfileAutoSave(
    fragment: ModifyProfileFragment, text:Editable?
) {
    // Debounce typing before searching
    delay(800L)

    if (fragment.binding!!.editText.hasFocus()) {
        val viewModel = fragment.getViewModel()
        val query = text?.toString() ?: ""
        // Launched in viewModelScope, the search runs apart from this coroutine and is not stopped
        // if the caller is later cancelled.
        viewModel.viewModelScope.launch {
            viewModel.searchPlaceByNameCoroutine(query)
        }
    }
}
