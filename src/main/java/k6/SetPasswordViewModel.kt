package k6

import androidx.lifecycle.ViewModel
import app.ui.SingleEventMediatorLiveData

/** Activity scoped: the message dialog posts here the DialogType of the dialog the user closed. */
class SetPasswordViewModel : ViewModel() {
    @JvmField val setPasswordResult = SingleEventMediatorLiveData(0)
}
