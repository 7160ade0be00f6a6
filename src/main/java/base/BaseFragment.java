package base;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

/** The project's base fragment: what a screen does when the session token is missing or no longer valid. */
public class BaseFragment extends Fragment {

    /** No token stored: back to the login. */
    public void handleMissingToken() {
        openLogin();
    }

    /** The server answered unauthorized or unavailable: the session ends. */
    public void handleUnavailable() {
        handleSessionError();
    }

    public void handleSessionError() {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().remove("tokenKey").commit();
        openLogin();
    }

    private void openLogin() {
        Intent intent = new Intent().setClassName(requireContext(), "com.dalbetro.smac_card.activities.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
