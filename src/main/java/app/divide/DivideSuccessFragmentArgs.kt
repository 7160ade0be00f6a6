/*
 * Holds the Transaction array passed to a destination and rebuilds it from a Bundle, rejecting a
 * missing key or a null value with IllegalArgumentException. Equality, hashing and toString all
 * use the array contents rather than its identity.
 */
package app.divide

import androidx.navigation.NavArgs
import android.os.Bundle
import com.dalbetro.smac_card.network.response.Transaction

class DivideSuccessFragmentArgs(
  val transactions: Array<Transaction>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DivideSuccessFragmentArgs {
            // Sets the class loader so the Parcelable Transaction elements can be unmarshalled
            // from the bundle.
            bundle.setClassLoader(DivideSuccessFragmentArgs::class.java.classLoader)
            val __transactions : Array<Transaction>?
            if (bundle.containsKey("transactions")) {
                // Each element is cast to Transaction, and a null array stays null and is rejected
                // below.
                __transactions = bundle.getParcelableArray("transactions")
                        ?.map { it as Transaction }
                        ?.toTypedArray()
            } else {
                throw IllegalArgumentException(
                        "Required argument \"transactions\" is missing and does not have an android:defaultValue")
            }
            if (__transactions == null) {
                throw IllegalArgumentException(
                        "Argument \"transactions\" is marked as non-null but was passed a null value.")
            }
            return DivideSuccessFragmentArgs(__transactions)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DivideSuccessFragmentArgs) return false

        // Compares element by element, so args built from different arrays holding equal
        // transactions are equal.
        if (!transactions.contentEquals(other.transactions)) return false

        return true
    }

    override fun hashCode(): Int = transactions.contentHashCode()

    override fun toString(): String = "DivideSuccessFragmentArgs(transactions=${transactions.contentToString()})"
}
