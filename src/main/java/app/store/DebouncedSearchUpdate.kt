/*
 * Debounces the store-list search. After 800 ms, a text that differs from storeNameQuery replaces
 * it, with null stored as empty, and triggers loadData.
 */
package app.store

import android.text.Editable
import kotlinx.coroutines.delay

suspend fun StoresListFragment.debouncedSearchUpdate(text: Editable?) {
    delay(800)
    if (getViewModel().storeNameQuery.value != text?.toString()) {
        getViewModel().storeNameQuery.value = text?.toString() ?: ""
        getViewModel().loadData()
    }
}
