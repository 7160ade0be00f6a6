package app.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.SingleEventMediatorLiveData
import com.dalbetro.smac_card.network.response.Resource

/**
 * Password recovery state (activity scoped): the request result, the OTP result (with the
 * SessionId that the new password needs), the new password result and the card number.
 */
class RecoverPasswordViewModel : ViewModel() {
    @JvmField val recoverResult = SingleEventMediatorLiveData(0)
    @JvmField val recoverOtpResult = SingleEventMediatorLiveData(0)
    @JvmField val recoverSetResult = SingleEventMediatorLiveData(0)
    @JvmField val userId = MutableLiveData<Int>()

    @Suppress("UNCHECKED_CAST")
    val resourceCallback get() = recoverResult as MutableLiveData<Resource<*>?>
    @Suppress("UNCHECKED_CAST")
    val resourceLiveData get() = recoverOtpResult as MutableLiveData<Resource<*>?>
    @Suppress("UNCHECKED_CAST")
    val stateLiveData get() = recoverSetResult as MutableLiveData<Resource<*>?>
    val userIdLiveData get() = userId
}
