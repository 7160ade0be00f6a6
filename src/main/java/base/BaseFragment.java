package base;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import app.auth2.ProfileViewModel;

import com.dalbetro.smac_card.activities.LoginActivity;

/**
 * Base of the app's screens: an androidx Fragment that can end the session and reach the
 * activity's user view model.
 */
public class BaseFragment extends Fragment {

    /** Clears the token and opens the login as a new task, like PaymentQRCodeActivity.logout(). */
    public void navigateToLogin() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        preferences.edit().putString("tokenKey", null).commit();
        Intent intent = new Intent(requireContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /** No token is stored: back to the login. */
    public void handleMissingToken() {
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
