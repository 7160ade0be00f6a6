/*
 * A single function object serves two observers of AlleliaFragment, chosen by the kind given at
 * construction. invoke casts the untyped value to what that kind expects. It then writes into the
 * fragment's adapter, its chart loader or its loading overlay.
 */
package allelia

import com.dalbetro.smac_card.R
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.allelia.AlleliaChartLoader
import com.dalbetro.smac_card.fragments.allelia.AlleliaFragment
import com.dalbetro.smac_card.network.response.Deducibility
import com.dalbetro.smac_card.network.response.Resource
import com.dalbetro.smac_card.network.response.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * AlleliaFragment's observers. Kind 0: the year's totals (list and pie chart; an error shows its
 * message, an ended session goes to login). Kind 1: the loading overlay.
 */
class AlleliaLambda(private val fragment: AlleliaFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Every kind other than 0 takes the loading branch, where a null value counts as false and
        // hides the overlay.
        when (kind) {
            0 -> {
                // A null value is ignored. A value of another type fails the cast and throws.
                val resource = value as Resource<*>? ?: return
                when (resource.status) {
                    Status.SUCCESS -> {
                        @Suppress("UNCHECKED_CAST")
                        val list = resource.data as List<Deducibility>? ?: emptyList()
                        fragment.transactionAdapter.items = list
                        // The whole list is swapped at once, so every row is rebound instead of
                        // reporting single changes.
                        fragment.transactionAdapter.notifyDataSetChanged()
                        // The chart is built on Dispatchers.Default in the view's lifecycle scope.
                        // The work is cancelled when the fragment's view is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                            AlleliaChartLoader(list, fragment)
                        }
                    }
                    // The server's message is preferred. Only when it is null does the generic
                    // network error string appear.
                    Status.ERROR -> Toast.makeText(
                        fragment.requireContext(),
                        resource.message ?: fragment.getString(R.string.network_error),
                        Toast.LENGTH_LONG
                    ).show()
                    // Both statuses mean the session can't go on, so they lead to the same login
                    // navigation. Loading and any other status do nothing here.
                    Status.UNAUTHORIZED, Status.UNAVAILABLE -> fragment.navigateToLogin()
                    else -> {}
                }
            }
            else -> fragment.setLoadingVisible(value as Boolean? ?: false)
        }
    }
}
