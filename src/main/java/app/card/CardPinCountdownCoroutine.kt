/*
 * Counts down on the card PIN screen, showing 5, 4, 3, 2, 1 a second apart and then "0", and
 * afterwards closes the screen through the back stack.
 */
package app.card

import androidx.navigation.fragment.NavHostFragment
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.card_data.CardPinFragment
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun CardPinFragment.cardPinCountdown() {
    for (secondsLeft in TimeUnit.SECONDS.toSeconds(5L).downTo(1)) {
        binding!!.countdown.text = String.format(
            Locale.getDefault(), "%d",
            TimeUnit.SECONDS.toSeconds(secondsLeft), secondsLeft - TimeUnit.SECONDS.toSeconds(
                TimeUnit.SECONDS.toSeconds(secondsLeft)
            )
        )
        delay(1000)
    }
    binding!!.countdown.text = "0"

    val navController = NavHostFragment.findNavController(this)
    // The pop happens only if card_pin is still on top, so a screen the user opened during the
    // countdown is left alone.
    navController.currentBackStackEntry?.also {
        if (it.destination.id == R.id.card_pin) {
            navController.popBackStack()
        }
    }
}
