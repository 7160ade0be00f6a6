/*
 * Navigation directions from the stores screen to the store detail screen, passing one Merchant.
 * The merchant goes into the argument Bundle under the key merchant: as a Parcelable when its
 * class allows, otherwise as a Serializable, otherwise an exception is thrown.
 */
package app.store

import com.dalbetro.smac_card.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.network.response.Merchant
import java.io.Serializable

class StoresToStoreDetailAction(
    val merchant: Merchant,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_storesFragment_to_storeDetailFragment

    /**
     * A new Bundle is built on every call.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Merchant::class.java)) {
                result.putParcelable("merchant", merchant as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Merchant::class.java)) {
                result.putSerializable("merchant", merchant as Serializable)
            } else {
                throw UnsupportedOperationException(Merchant::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Equality and hashCode both rest solely on merchant, so equal actions also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StoresToStoreDetailAction) return false
        if (merchant != other.merchant) return false

        return true
    }

    override fun hashCode(): Int {
        var result = merchant.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionStoresFragmentToStoreDetailFragment(merchant=$merchant)"
    }
}
