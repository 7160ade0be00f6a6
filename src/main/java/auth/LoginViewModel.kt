package auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.SingleEventMediatorLiveData
import com.dalbetro.smac_card.network.response.Resource
import kotlinx.coroutines.launch

/**
 * Login state shared by the login screens (activity scoped): the login result (with the SessionId
 * that the OTP step needs), the OTP result, the card number and the password last sent.
 */
class LoginViewModel : ViewModel() {
    @JvmField val loginResult = SingleEventMediatorLiveData(0)
    @JvmField val otpResult = SingleEventMediatorLiveData(0)
    @JvmField val userId = MutableLiveData<Int>()
    @JvmField val passwordLiveData = MutableLiveData<String>()
    @JvmField val rememberMeLiveData = MutableLiveData<Boolean>()

    @Suppress("UNCHECKED_CAST")
    val resourceLiveData get() = loginResult as MutableLiveData<Resource<*>?>
    @Suppress("UNCHECKED_CAST")
    val resourceCallback get() = otpResult as MutableLiveData<Resource<*>?>
    val userIdLiveData get() = userId
    val userNameLiveData get() = passwordLiveData

    /** Login of a saved session: the refresh token goes with the card number and password. */
    fun loginWithRefreshToken(refreshToken: String, smacId: String, password: String, biometric: Boolean) {
        viewModelScope.launch {
            RememberLoginAction(this@LoginViewModel, smacId, password, refreshToken, biometric)()
        }
    }
}
