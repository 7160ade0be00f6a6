package app.auth2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Italian month names: index + 1 is the month number. */
@JvmField
val months: List<String> = listOf(
    "Gennaio", "Febbraio", "Marzo", "Aprile", "Maggio", "Giugno",
    "Luglio", "Agosto", "Settembre", "Ottobre", "Novembre", "Dicembre"
)

@JvmField
val APP_MONTHS: List<String> = months

fun hideKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}
