/*
 * Handles the two buttons of the profile-editing screen, with the type given at construction
 * choosing the action: type 0 leaves the screen, and any other type submits the edited profile.
 * Submitting needs the saved "tokenKey" preference. Without it, the fragment's handleUnauthorized
 * runs and nothing is sent. With a token, nine text inputs are read from the fragment's binding
 * and ChangeProfileCoroutineKt.changeProfile is launched in the ProfileViewModel's scope, so the
 * request outlives this click and is cancelled only with the view model.
 */
package app.navigation2;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavBackStackEntry;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;
import androidx.preference.PreferenceManager;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.profile.ModifyProfileFragment;

import databinding.ModifyProfileBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several buttons, and the int type fixed per instance picks the branch in
 * onClick. A new button therefore needs a new case and a matching type where the listener is
 * registered.
 */
public final class ModifyProfileClickListener implements View.OnClickListener {
    public final int type;
    public final ModifyProfileFragment fragment;

    /**
     * Keeps a reference to the fragment and reads its binding only at click time, so the view must
     * still exist when the click arrives.
     */
    public ModifyProfileClickListener(ModifyProfileFragment modifyProfileFragment, int i) {
        this.type = i;
        this.fragment = modifyProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ModifyProfileFragment modifyProfileFragment = this.fragment;
                // Navigate back only while this screen is still the current destination
                NavBackStackEntry  currentDestination = NavHostFragment.findNavController(modifyProfileFragment).getCurrentBackStackEntry();
                // A null back stack entry, or a late or repeated click arriving after navigation
                // already left this destination, skips the pop instead of popping some other
                // screen.
                if (currentDestination != null && currentDestination.getDestination().getId() == R.id.modifyProfileFragment) {
                    NavHostFragment.findNavController(modifyProfileFragment).popBackStack();
                }
                break;
            }
            // Any type other than 0, not only 1, runs the submit path.
            default: {
                ModifyProfileFragment modifyProfileFragment2 = this.fragment;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(modifyProfileFragment2.requireContext());
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
                // The token is read fresh on each click and is passed to changeProfile as the
                // fourth argument. It is never stored here.
                String string = sharedPreferences.getString("tokenKey", null);
                if (string == null) {
                    modifyProfileFragment2.handleUnauthorized();
                } else {
                    ModifyProfileBinding modifyProfileBinding = modifyProfileFragment2.binding;
                    // Intrinsics.checkNotNull throws NullPointerException if the fragment's
                    // binding field is null when the click arrives.
                    Intrinsics.checkNotNull(modifyProfileBinding);
                    TextInputLayout textInputLayout = modifyProfileBinding.address;
                    EditText editText = textInputLayout.getEditText();
                    // When the layout has no EditText, String.valueOf receives null and yields the
                    // four-letter text "null", which is then sent as this field's value. An empty
                    // field yields "".
                    String strG = String.valueOf(editText != null ? editText.getText() : null);
                    ModifyProfileBinding modifyProfileBinding2 = modifyProfileFragment2.binding;
                    Intrinsics.checkNotNull(modifyProfileBinding2);
                    TextInputLayout textInputLayout2 = modifyProfileBinding2.number;
                    EditText editText2 = textInputLayout2.getEditText();
                    String strG2 = String.valueOf(editText2 != null ? editText2.getText() : null);
                    ModifyProfileBinding modifyProfileBinding3 = modifyProfileFragment2.binding;
                    Intrinsics.checkNotNull(modifyProfileBinding3);
                    TextInputLayout textInputLayout3 = modifyProfileBinding3.phone;
                    EditText editText3 = textInputLayout3.getEditText();
                    String strG3 = String.valueOf(editText3 != null ? editText3.getText() : null);
                    ModifyProfileBinding modifyProfileBinding4 = modifyProfileFragment2.binding;
                    Intrinsics.checkNotNull(modifyProfileBinding4);
                    TextInputLayout textInputLayout4 = modifyProfileBinding4.email;
                    EditText editText4 = textInputLayout4.getEditText();
                    String strG4 = String.valueOf(editText4 != null ? editText4.getText() : null);
                    ModifyProfileBinding modifyProfileBinding5 = modifyProfileFragment2.binding;
                    Intrinsics.checkNotNull(modifyProfileBinding5);
                    TextInputLayout textInputLayout5 = modifyProfileBinding5.cap;
                    EditText editText5 = textInputLayout5.getEditText();
                    String strG5 = String.valueOf(editText5 != null ? editText5.getText() : null);
                    ModifyProfileBinding modifyProfileBinding6 = modifyProfileFragment2.binding;
                    Intrinsics.checkNotNull(modifyProfileBinding6);
                    TextInputLayout textInputLayout6 = modifyProfileBinding6.countryInput;
                    EditText editText6 = textInputLayout6.getEditText();
                    String strG6 = String.valueOf(editText6 != null ? editText6.getText() : null);
                    ModifyProfileBinding modifyProfileBinding7 = modifyProfileFragment2.binding;
                    Intrinsics.checkNotNull(modifyProfileBinding7);
                    TextInputLayout textInputLayout7 = modifyProfileBinding7.provinceInput;
                    EditText editText7 = textInputLayout7.getEditText();
                    String strG7 = String.valueOf(editText7 != null ? editText7.getText() : null);
                    ModifyProfileBinding modifyProfileBinding8 = modifyProfileFragment2.binding;
                    Intrinsics.checkNotNull(modifyProfileBinding8);
                    TextInputLayout textInputLayout8 = modifyProfileBinding8.cityInput;
                    EditText editText8 = textInputLayout8.getEditText();
                    String strG8 = String.valueOf(editText8 != null ? editText8.getText() : null);
                    ModifyProfileBinding modifyProfileBinding9 = modifyProfileFragment2.binding;
                    Intrinsics.checkNotNull(modifyProfileBinding9);
                    TextInputLayout textInputLayout9 = modifyProfileBinding9.mobile;
                    EditText editText9 = textInputLayout9.getEditText();
                    String strG9 = String.valueOf(editText9 != null ? editText9.getText() : null);
                    // The lambda below captures these strings, which are snapshots of the inputs
                    // at click time, so edits made while the request runs do not change what is
                    // sent.
                    ProfileViewModel viewModel = modifyProfileFragment2.getViewModel();
                    // String.valueOf never returns null, so these checks always pass. Each label
                    // names the changeProfile parameter that the value fills.
                    Intrinsics.checkNotNullParameter(strG, "address");
                    Intrinsics.checkNotNullParameter(strG2, "number");
                    Intrinsics.checkNotNullParameter(strG8, "citta");
                    Intrinsics.checkNotNullParameter(strG7, "prov");
                    Intrinsics.checkNotNullParameter(strG5, "cap");
                    Intrinsics.checkNotNullParameter(strG6, "stato");
                    Intrinsics.checkNotNullParameter(strG3, "tel");
                    Intrinsics.checkNotNullParameter(strG9, "cell");
                    Intrinsics.checkNotNullParameter(strG4, "email");
                    // Arguments are positional and ordered differently from the reading order
                    // above: cityInput, provinceInput, countryInput, token, address, number, cap,
                    // phone, mobile, email. Swapping two strings still compiles but sends a value
                    // in the wrong field.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ChangeProfileCoroutineKt.changeProfile(viewModel, strG8, strG7, strG6, string, strG, strG2, strG5, strG3, strG9, strG4, continuation));
                }
                break;
            }
        }
    }
}
