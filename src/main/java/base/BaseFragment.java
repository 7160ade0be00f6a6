package base;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import androidx.lifecycle.ViewModelProvider;

import app.auth2.ProfileViewModel;

import com.dalbetro.smac_card.activities.LoginActivity;

/**
 * The project's base fragment: what a screen does when the session token is missing or no longer
 * valid. The screens call it under several names; all of them end the session.
 */
public class BaseFragment extends Fragment {

    /** Clears the token and opens the login as a new task, like ProfileActivity.logout(). */
    public void navigateToLogin() {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().remove("tokenKey").commit();
        Intent intent = new Intent(requireContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** Removes the stored token and opens the login, emptying the task. */
    public void logout() {
        navigateToLogin();
    }

    public void openSignIn() {
        navigateToLogin();
    }

    /** An UNAUTHORIZED or UNAVAILABLE answer: the session is over. */
    public void handleSessionError() {
        navigateToLogin();
    }

    public void handleUnauthorized() {
        navigateToLogin();
    }

    public void handleUnavailable() {
        navigateToLogin();
    }

    /** No token stored: back to the login. */
    public void handleMissingToken() {
        navigateToLogin();
    }

    public void onMissingToken() {
        navigateToLogin();
    }

    /** No token is stored when a payment is confirmed: back to the login. */
    public void onTokenMissing() {
        navigateToLogin();
    }

    /** The activity's user view model (profile and card state). */
    public ProfileViewModel getMainViewModel() {
        return new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
    }

    public ProfileViewModel getCardViewModel() {
        return getMainViewModel();
    }
}
