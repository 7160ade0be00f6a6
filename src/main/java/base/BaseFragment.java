package base;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.dalbetro.smac_card.activities.LoginActivity;

/**
 * Common base of the app's fragments: the ways out of a screen whose session is missing or over.
 */
public class BaseFragment extends Fragment {

    /** Removes the stored token and opens the login, emptying the task. */
    public final void logout() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        preferences.edit().remove("tokenKey").commit();
        openSignIn();
    }

    /** Opens the login in a new, emptied task. */
    public final void openSignIn() {
        Intent intent = new Intent(requireContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /** No token is stored: back to the login. */
    public final void onMissingToken() {
        openSignIn();
    }

    /** The server refused the token (or it is missing): log out. */
    public final void handleUnauthorized() {
        logout();
    }
}
