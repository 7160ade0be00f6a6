package app.auth2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Italian month names: index + 1 is the month number. */
@JvmField
val months: List<String> = listOf(
    "Gennaio", "Febbraio", "Marzo", "Aprile", "Maggio", "Giugno",
    "Luglio", "Agosto", "Settembre", "Ottobre", "Novembre", "Dicembre"
)

@JvmField
val APP_MONTHS: List<String> = months

/** True when both dates fall on the same calendar day. */
fun isSameDay(first: Date, second: Date): Boolean {
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = second }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

/** Hides the soft keyboard shown for view's window. */
fun hideKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Display form of a server text: every word capitalised, the rest lower case. */
fun String.toSlug(): String =
    lowercase(Locale.ITALY).split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase(Locale.ITALY) }
    }
