package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.ApiCaller
import app.ui.SingleEventMediatorLiveData
import com.dalbetro.smac_card.network.response.Resource
import com.dalbetro.smac_card.network.response.Status
import kotlinx.coroutines.launch

/**
 * The signed-in user's view model, one per activity (shared by its fragments): the profile, the
 * end of the session, and the results of logout and of the OTP resend.
 */
class ProfileViewModel : ViewModel() {
    /** The profile (Resource<Profile>), read under several names by the screens. */
    @JvmField val profile = MutableLiveData<Resource<*>>()
    @JvmField val state = profile
    @JvmField val userProfile = profile
    @JvmField val profileLiveData = profile
    @JvmField val profileResource = profile
    @JvmField val cardResult = profile
    @JvmField val cardData = profile

    /** Set when the session is over: the activities log out. */
    @JvmField val profileData = MutableLiveData<AuthFailure>()

    /** Result of the logout call. */
    @JvmField val messages = MutableLiveData<Resource<*>>()

    /** Result of the OTP resend (SendOtpCoroutine). */
    @JvmField val profileResult = SingleEventMediatorLiveData(0)
    @JvmField val sharedEvent = profileResult

    /** The token of the last profile load: logout and the OTP resend send it. */
    @JvmField var token: String? = null

    fun loadProfile(token: String) {
        this.token = token
        viewModelScope.launch {
            profile.value = Resource.loading(profile.value?.data)
            val result = ApiCaller.safeApiCall { ApiCaller.getService().getProfile(token) }
            profile.value = result
            signalFailure(result)
        }
    }

    fun load(token: String) = loadProfile(token)

    /** A refused token ends the session. */
    fun signalFailure(result: Resource<*>) {
        when (result.status) {
            Status.UNAUTHORIZED -> profileData.value = AuthFailure.UNAUTHENTICATED
            Status.UNAVAILABLE -> profileData.value = AuthFailure.SESSION_EXPIRED
            else -> {}
        }
    }
}
