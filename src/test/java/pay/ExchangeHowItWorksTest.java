/*
 * Checks page navigation in two help screens. The next and back buttons move the NavController
 * between destinations, and the close button finishes the activity.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.activities.DivideHowItWorksActivity;
import com.dalbetro.smac_card.activities.ExchangeHowItWorksActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExchangeHowItWorksTest {
    @Test
    public void exchangePages() {
        ExchangeHowItWorksActivity activity = Robolectric.buildActivity(ExchangeHowItWorksActivity.class).setup().get();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.help_nav_host)).getNavController();
        activity.findViewById(R.id.next_button).performClick();
        // The main looper is idled after each click so that any posted work has run before the
        // current destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.exchangeHowItWorks2Fragment, nav.getCurrentDestination().getId());
        activity.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.exchangeHowItWorks3Fragment, nav.getCurrentDestination().getId());
        // Going back after two steps forward lands on page 2, so each page is pushed on the back
        // stack rather than replacing the one before.
        activity.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.exchangeHowItWorks2Fragment, nav.getCurrentDestination().getId());
        activity.findViewById(R.id.btn_close_help).performClick();
        // isFinishing is read right after the click with no idle, so closing must call finish()
        // within the click handler itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dividePages() {
        DivideHowItWorksActivity activity = Robolectric.buildActivity(DivideHowItWorksActivity.class).setup().get();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.divide_how_it_works_nav_host)).getNavController();
        // The divide help jumps from its first page straight to the third exchange help page. Back
        // then returns to the divide start page, not to exchange page 2.
        activity.findViewById(R.id.qrButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.exchangeHowItWorks3Fragment, nav.getCurrentDestination().getId());
        activity.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.divideHowItWorks1Fragment, nav.getCurrentDestination().getId());
        activity.findViewById(R.id.btn_close_help).performClick();
        assertTrue(activity.isFinishing());
    }
}
