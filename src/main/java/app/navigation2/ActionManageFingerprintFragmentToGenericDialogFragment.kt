/*
 * Builds the navigation action from the fingerprint-management screen to the generic dialog, with
 * a GenericDialogConfig as its only argument. The navigation controller takes the action ID from
 * getActionId and the destination's Bundle from getArguments. equals and hashCode compare and hash
 * only the config, in line with what toString prints.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

class ActionManageFingerprintFragmentToGenericDialogFragment(
  public val genericDialogConfig: GenericDialogConfig,
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_manageFingerprintFragment_to_genericDialogFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch is chosen by the declared type of GenericDialogConfig, so the result is the
      // same on every call. Parcelable takes priority if both interfaces are implemented, and if
      // neither is, getArguments throws instead of returning a Bundle.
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

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionManageFingerprintFragmentToGenericDialogFragment

    if (genericDialogConfig != other.genericDialogConfig) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = genericDialogConfig.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionManageFingerprintFragmentToGenericDialogFragment(genericDialogConfig=$genericDialogConfig)"
  }
}
