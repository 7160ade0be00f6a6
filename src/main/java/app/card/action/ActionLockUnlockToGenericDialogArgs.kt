/*
 * Navigation step from the lock/unlock screen to the generic dialog: getActionId names the action,
 * and getArguments packs the config into a Bundle under "genericDialogConfig", the key a reader of
 * the argument must use.
 */
package app.card.action

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

data class ActionLockUnlockToGenericDialogArgs(
  public val config: GenericDialogConfig
) : NavDirections {
  public override fun getActionId(): Int =
    R.id.action_lockUnlock_to_genericDialog

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check tests the config class, not the instance, so every call takes the same fixed
      // branch; a class implementing both interfaces goes the Parcelable way.
      if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
        result.putParcelable("genericDialogConfig", this.config as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
        result.putSerializable("genericDialogConfig", this.config as Serializable)
      } else {
        throw UnsupportedOperationException(GenericDialogConfig::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
    "ActionLockUnlockFragmentToGenericDialogFragment(genericDialogConfig=" + config + ')'
}
