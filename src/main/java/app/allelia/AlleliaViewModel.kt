package app.allelia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.response.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Yearly deductible totals (AlleliaFragment). token is the session token; deductibilities the
 * Resource<List<Deducibility>> of the chosen year; loading true while a year loads.
 */
class AlleliaViewModel : ViewModel() {
    @JvmField
    val token = MutableLiveData<String?>()

    @JvmField
    val deductibilities = MutableLiveData<Resource<*>?>()

    @JvmField
    val loading = MutableLiveData(false)

    private var job: Job? = null

    /** The year picked in the dropdown. */
    fun setYear(year: String) = loadYear(year)

    /** Loads the totals of year ("yyyy"); a newer call replaces a load still running. */
    fun loadYear(year: String) {
        val currentToken = token.value ?: return
        job?.cancel()
        job = viewModelScope.launch {
            loading.value = true
            deductibilities.value = ApiCaller.safeApiCall { ApiCaller.getService().getDeducibility(currentToken, year) }
            loading.value = false
        }
    }
}
