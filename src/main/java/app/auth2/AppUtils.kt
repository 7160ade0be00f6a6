package app.auth2

import android.graphics.Bitmap
import android.graphics.Color
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.EditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import kotlin.math.roundToLong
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

fun vibrateShort(context: Context) = vibrate(context, 100L)

/** A long buzz: a code was not recognised, or a payment failed. */
fun vibrateLong(context: Context) = vibrate(context, 500L)

private fun vibrate(context: Context, millis: Long) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
    vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
}

/** Focuses the field and opens the soft keyboard on it. */
fun showKeyboard(editText: EditText) {
    editText.requestFocus()
    val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

/** 12.345 gives 12.35: an amount in euro with its cents. */
fun roundTwoDecimals(value: Double): Double = (value * 100).roundToLong() / 100.0

/** The 512x512 QR code of text (UTF-8, a one-module margin), black on white. */
fun createQrBitmap(text: String): Bitmap {
    val matrix = encodeQrMatrix(text)
    val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
    for (x in 0 until 512) {
        for (y in 0 until 512) {
            bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        }
    }
    return bitmap
}

/** The 512x512 QR code matrix of text (UTF-8, a one-module margin). */
fun encodeQrMatrix(text: String): BitMatrix {
    val hints = mapOf(EncodeHintType.MARGIN to 1, EncodeHintType.CHARACTER_SET to "UTF-8")
    return QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512, hints)
}
