/*
 * Waits 800 ms, and a cancellation during the wait skips the update. If the text then differs from
 * the stored store-name query, it stores the text, with null becoming empty, and reloads.
 */
package app.store

import android.text.Editable
import com.dalbetro.smac_card.fragments.main.store.StoreFilterFragment
import kotlinx.coroutines.delay

suspend fun StoreFilterFragment.debouncedFilterUpdate(text: Editable?) {
    delay(800)
    val selected = getViewModel().storeNameQuery.value
    if (selected != text?.toString()) {
        getViewModel().storeNameQuery.value = text?.toString() ?: ""
        getViewModel().loadData()
    }
}
