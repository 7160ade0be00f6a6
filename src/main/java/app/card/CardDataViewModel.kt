package app.card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalbetro.smac_card.network.response.Resource

/**
 * Shared by the card-data and PIN screens of CardDataActivity: the token to ask with (tokenStore,
 * cardId in Kotlin), the CVV (dataResult / cardData) and the PIN (pinResult / cardPin).
 */
class CardDataViewModel : ViewModel() {
    @JvmField val tokenStore = MutableLiveData<String>()
    @JvmField val dataResult = MutableLiveData<Resource<*>>()
    @JvmField val pinResult = MutableLiveData<Resource<*>>()

    val cardId: MutableLiveData<String> get() = tokenStore
    val cardData: MutableLiveData<Resource<*>> get() = dataResult
    val cardPin: MutableLiveData<Resource<*>> get() = pinResult
}
