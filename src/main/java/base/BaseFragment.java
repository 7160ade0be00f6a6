package base;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.dalbetro.smac_card.activities.LoginActivity;

/**
 * Base of the app's screens: an androidx Fragment that can end the session.
 */
public class BaseFragment extends Fragment {

    /** Clears the token and opens the login as a new task, like ProfileActivity.logout(). */
    public void navigateToLogin() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        preferences.edit().putString("tokenKey", null).commit();
        Intent intent = new Intent(requireContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** An UNAUTHORIZED or UNAVAILABLE answer: the session is over. */
    public void handleSessionError() {
        navigateToLogin();
    }
}
