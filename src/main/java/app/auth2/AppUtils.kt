/*
 * Top-level helpers for the app's screens: Italian month names, keyboard show and hide, short and
 * long vibrations, rounding to two decimals, same-day checks and QR code rendering. None of them
 * keeps state between calls. The two QR helpers go through ZXing: one draws straight into a
 * Bitmap, the other returns the raw BitMatrix at 512 pixels.
 */
package app.auth2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Italian month names: index + 1 is the month number. */
@JvmField
val months: List<String> = listOf(
    "Gennaio", "Febbraio", "Marzo", "Aprile", "Maggio", "Giugno",
    "Luglio", "Agosto", "Settembre", "Ottobre", "Novembre", "Dicembre"
)

/**
 * Another name for the same list instance as months, not a copy.
 */
@JvmField
val APP_MONTHS: List<String> = months

/** "MARIO de LUCA" -> "Mario De Luca": each word lower-cased, its first letter upper-cased. */
fun String?.capitalizeWords(): String =
    (this ?: "").lowercase(Locale.ROOT).split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase(Locale.ROOT) }
    }

/**
 * Uses the view's window token with no flags. If the system returns no input manager, nothing
 * happens.
 */
fun hideKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showKeyboard(editText: EditText) {
    // Focus is requested first because showSoftInput acts on the view that has focus.
    // SHOW_IMPLICIT only asks for the keyboard; it does not force it.
    editText.requestFocus()
    val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

private fun vibrate(context: Context, millis: Long) {
    // A device that returns no vibrator service simply skips the vibration.
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
    vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
}

/**
 * The short pulse lasts 100 ms and the long one 500 ms, both at the default amplitude.
 */
fun vibrateShort(context: Context) = vibrate(context, 100)

fun vibrateLong(context: Context) = vibrate(context, 500)

/**
 * BigDecimal.valueOf goes through the double's decimal string. So 2.675 rounds HALF_UP to 2.68,
 * where the raw binary value would give 2.67.
 */
fun roundTwoDecimals(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()

/**
 * Either date being null gives false. Year and day of year are compared in the default time zone,
 * so 31 Dec 23:00 and 1 Jan 01:00 are different days.
 */
fun isSameDay(first: Date?, second: Date?): Boolean {
    if (first == null || second == null) return false
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = second }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

/** The text as a QR code (ZXing), black on white. */
fun createQrBitmap(text: String): Bitmap {
    // A 600x600 matrix with ZXing's default margin. The bitmap takes the matrix's actual size.
    val matrix = MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 600, 600)
    val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    for (x in 0 until matrix.width) {
        for (y in 0 until matrix.height) {
            // Each module is written pixel by pixel: set bits are black, the rest white.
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
