/*
 * Expands a BottomSheetDialog when it is shown, since 3 is BottomSheetBehavior.STATE_EXPANDED. Any
 * other dialog type fails the cast.
 */
package app.store

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val behavior = (di as BottomSheetDialog).behavior
        behavior.state = 3
    }
}
