package app.authenticator

import com.dalbetro.smac_card.fragments.authenticator.AuthenticatorFragment
import kotlinx.coroutines.delay

/** Shows the seconds the code is still valid for, one a second, down to 0. */
suspend fun AuthenticatorFragment.authenticatorCountdown(seconds: Long) {
    for (secondsLeft in seconds downTo 1) {
        binding?.valueText?.text = secondsLeft.toString()
        delay(1000)
    }
    binding?.valueText?.text = "0"
}
