package app.authenticator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalbetro.smac_card.network.response.Resource

/** The token to ask with, and the one-time code the server gives (Resource<AuthenticatorOTPResponse>). */
class AuthenticatorViewModel : ViewModel() {
    @JvmField val tokenStore = MutableLiveData<String>()
    @JvmField val loginResult = MutableLiveData<Resource<*>>()
}
