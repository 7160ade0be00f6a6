package auth

import androidx.lifecycle.ViewModel
import app.ui.SingleEventMediatorLiveData

/** The delete-account screen's view model: the result of the deletion. */
class AccountViewModel : ViewModel() {
    @JvmField val result = SingleEventMediatorLiveData(0)
}
