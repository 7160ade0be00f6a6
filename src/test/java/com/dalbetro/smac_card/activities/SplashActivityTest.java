/*
 * With no token in preferences, SplashActivity starts LoginActivity; that intent is then used to
 * build LoginActivity, whose nav host must show InitialLoginFragment with its sign-in and register
 * buttons.
 */
package com.dalbetro.smac_card.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.login.InitialLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutStoredTokenSplashOpensTheInitialLoginScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records the started intent instead of launching it, so the next activity is
        // built by hand from it.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        // Lets the nav host add its start destination before it is looked up.
        ShadowLooper.idleMainLooper();
        Fragment host = login.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(InitialLoginFragment.class, shown.getClass());
        View view = shown.requireView();
        assertNotNull(view.findViewById(R.id.sign_in_button));
        assertNotNull(view.findViewById(R.id.register_button));
    }
}
