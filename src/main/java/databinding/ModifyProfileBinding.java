/*
 * Holds the edit-profile screen's views in final public fields that the constructor sets once,
 * putting 21 arguments into 25 fields. The four extra fields are second names for a view already
 * held: buildInput for countryDropdown, sexInput and editText for cityDropdown, and
 * searchTextField for cityInput. Each alias shares its object, so a text, listener or error set
 * through one name shows under the other. getRoot returns the root as a plain View.
 */
package databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the edit-profile layout (fragment_modify_profile). The views come in id order; the
 * country, province and city each have a field (TextInputLayout) and a dropdown.
 */
public final class ModifyProfileBinding {
    public final ConstraintLayout root;
    public final TextInputLayout name;
    public final ImageButton backButton;
    public final TextInputLayout surname;
    public final TextInputLayout birthDate;
    public final AutoCompleteTextView countryDropdown;
    public final AutoCompleteTextView buildInput;
    public final TextInputLayout countryInput;
    public final AutoCompleteTextView provinceDropdown;
    public final TextInputLayout provinceInput;
    public final TextInputLayout fiscalCode;
    public final TextInputLayout address;
    public final ImageView loader;
    public final ConstraintLayout loaderBackground;
    public final TextInputLayout number;
    public final TextInputLayout cap;
    public final TextInputLayout phone;
    public final AutoCompleteTextView cityDropdown;
    public final AutoCompleteTextView sexInput;
    public final EditText editText;
    public final TextInputLayout cityInput;
    public final TextInputLayout searchTextField;
    public final Button submitButton;
    public final TextInputLayout mobile;
    public final TextInputLayout email;

    /**
     * Arguments are positional, and the country, province and city dropdowns alternate with their
     * layouts, so the order in the call decides which view becomes country, province or city.
     */
    public ModifyProfileBinding(ConstraintLayout root, TextInputLayout name, ImageButton backButton, TextInputLayout surname,
            TextInputLayout birthDate, AutoCompleteTextView countryDropdown, TextInputLayout countryInput,
            AutoCompleteTextView provinceDropdown, TextInputLayout provinceInput, TextInputLayout fiscalCode,
            TextInputLayout address, ImageView loader, ConstraintLayout loaderBackground, TextInputLayout number,
            TextInputLayout cap, TextInputLayout phone, AutoCompleteTextView cityDropdown, TextInputLayout cityInput,
            Button submitButton, TextInputLayout mobile, TextInputLayout email) {
        this.root = root;
        this.name = name;
        this.backButton = backButton;
        this.surname = surname;
        this.birthDate = birthDate;
        this.countryDropdown = countryDropdown;
        // buildInput is the same AutoCompleteTextView object as countryDropdown.
        this.buildInput = countryDropdown;
        this.countryInput = countryInput;
        this.provinceDropdown = provinceDropdown;
        this.provinceInput = provinceInput;
        this.fiscalCode = fiscalCode;
        this.address = address;
        this.loader = loader;
        this.loaderBackground = loaderBackground;
        this.number = number;
        this.cap = cap;
        this.phone = phone;
        this.cityDropdown = cityDropdown;
        // sexInput and editText both point at the city dropdown. editText can be declared as
        // EditText because AutoCompleteTextView extends EditText, so only EditText methods are
        // reachable through that name.
        this.sexInput = cityDropdown;
        this.editText = cityDropdown;
        this.cityInput = cityInput;
        // searchTextField is the same TextInputLayout as cityInput, so an error set on one shows
        // on the other.
        this.searchTextField = cityInput;
        this.submitButton = submitButton;
        this.mobile = mobile;
        this.email = email;
    }

    public View getRoot() {
        return root;
    }
}
