/*
 * Describes the navigation action action_card_pin_to_generic_dialog, carrying one
 * GenericDialogConfig that is placed in the arguments Bundle under the key "genericDialogConfig".
 */
package app.card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

data class ActionCardPinToGenericDialogDirections(public val genericDialogConfig: GenericDialogConfig) :
    NavDirections {
  override fun getActionId(): Int = R.id.action_card_pin_to_generic_dialog

  override fun getArguments(): Bundle {
      val result = Bundle()
      // Because the check inspects GenericDialogConfig's class and not the instance, the chosen
      // put call is the same for every config, and Parcelable wins when both interfaces apply.
      if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
        result.putParcelable("genericDialogConfig", this.genericDialogConfig as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
        result.putSerializable("genericDialogConfig", this.genericDialogConfig as Serializable)
      } else {
        throw UnsupportedOperationException(GenericDialogConfig::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String =
      "ActionCardPinFragmentToGenericDialogFragment(genericDialogConfig=" + genericDialogConfig + ')'
}
