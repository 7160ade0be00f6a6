/*
 * Keeps the registration state that the screens share: two single-event results and the user id.
 * It also offers Resource-typed views of both results for code that works with Resource values.
 */
package auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.SingleEventMediatorLiveData
import com.dalbetro.smac_card.network.response.Resource

/** Registration state (activity scoped): the registration result, its OTP result, the card number. */
class RegistrationViewModel : ViewModel() {
    @JvmField val registrationResult = SingleEventMediatorLiveData(0)
    @JvmField val secondaryResult = SingleEventMediatorLiveData(0)
    @JvmField val userId = MutableLiveData<Int>()

    /**
     * The cast changes only the static type. Each getter returns the same object as its field, so
     * a value set through either name reaches the same observers.
     */
    @Suppress("UNCHECKED_CAST")
    val resourceLiveData get() = registrationResult as MutableLiveData<Resource<*>?>
    @Suppress("UNCHECKED_CAST")
    val resourceCallback get() = secondaryResult as MutableLiveData<Resource<*>?>
    val userIdLiveData get() = userId
}
