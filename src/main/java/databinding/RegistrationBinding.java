/*
 * Holds the registration screen's views as final public fields, each set once by the constructor
 * in parameter order. Five parameter names disagree with the field they fill: nameLayout goes to
 * cardNumberLayout, tinLayout to lastNameLayout, cityEditText to birthMonthDropdown, surnameLayout
 * to firstNameLayout and placeOfBirthLayout to phoneLayout. Read the field name for a view's role.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of registration_fragment. submitButton is the back button, secondButton the submit. */
public final class RegistrationBinding {
    public final ConstraintLayout root;
    public final MaterialButton submitButton;
    public final TextInputLayout cardNumberLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout birthDayLayout;
    public final TextInputLayout emailLayout;
    public final ImageView progressImage;
    public final ConstraintLayout progressContainer;
    public final MaterialAutoCompleteTextView birthMonthDropdown;
    public final TextInputLayout birthMonthLayout;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmPasswordLayout;
    public final Button secondButton;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout birthYearLayout;

    /**
     * Ten of the sixteen arguments are TextInputLayout, so the compiler cannot catch two of them
     * passed in swapped order. Only position decides which layout becomes, for example,
     * passwordLayout or confirmPasswordLayout.
     */
    public RegistrationBinding(ConstraintLayout root, MaterialButton submitButton, TextInputLayout nameLayout, TextInputLayout tinLayout, TextInputLayout birthDayLayout, TextInputLayout emailLayout, ImageView progressImage, ConstraintLayout progressContainer, MaterialAutoCompleteTextView cityEditText, TextInputLayout birthMonthLayout, TextInputLayout surnameLayout, TextInputLayout passwordLayout, TextInputLayout confirmPasswordLayout, Button secondButton, TextInputLayout placeOfBirthLayout, TextInputLayout birthYearLayout) {
        this.root = root;
        this.submitButton = submitButton;
        this.cardNumberLayout = nameLayout;
        this.lastNameLayout = tinLayout;
        this.birthDayLayout = birthDayLayout;
        this.emailLayout = emailLayout;
        this.progressImage = progressImage;
        this.progressContainer = progressContainer;
        // birthMonthDropdown takes the argument named cityEditText, the only
        // MaterialAutoCompleteTextView parameter.
        this.birthMonthDropdown = cityEditText;
        this.birthMonthLayout = birthMonthLayout;
        this.firstNameLayout = surnameLayout;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.secondButton = secondButton;
        this.phoneLayout = placeOfBirthLayout;
        this.birthYearLayout = birthYearLayout;
    }
}
