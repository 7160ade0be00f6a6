/*
 * Reacts to a choice in the profile screen's three linked dropdowns, with the type fixed at
 * construction selecting country (0), province (1) or, for any other value, city. Each choice
 * clears focus from its input and hides the keyboard. A country choice also empties the province
 * and city texts, and a province choice empties the city text, which keeps the chain of country,
 * province and city consistent.
 */
package app.navigation2;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.profile.ModifyProfileFragment;

import app.auth2.AppUtilsKt;
import databinding.ModifyProfileBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single implementation is shared by the three dropdowns, so registering one with the wrong type
 * would clear the wrong dependent fields.
 */
public final class ModifyProfileItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final ModifyProfileFragment fragment;

    public ModifyProfileItemClickListener(ModifyProfileFragment modifyProfileFragment, int i) {
        this.type = i;
        this.fragment = modifyProfileFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.type) {
            case 0:
                // A new country invalidates the chosen province and city
                ModifyProfileFragment modifyProfileFragment = this.fragment;
                ModifyProfileBinding modifyProfileBinding = modifyProfileFragment.binding;
                // Every binding read is followed by checkNotNull, which throws
                // NullPointerException if the fragment's binding field is null when the item click
                // arrives.
                Intrinsics.checkNotNull(modifyProfileBinding);
                modifyProfileBinding.countryInput.clearFocus();
                ModifyProfileBinding modifyProfileBinding2 = modifyProfileFragment.binding;
                Intrinsics.checkNotNull(modifyProfileBinding2);
                TextInputLayout textInputLayout = modifyProfileBinding2.countryInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "countryInput");
                AppUtilsKt.hideKeyboard(textInputLayout);
                ModifyProfileBinding modifyProfileBinding3 = modifyProfileFragment.binding;
                Intrinsics.checkNotNull(modifyProfileBinding3);
                // setText with filter false empties the AutoCompleteTextView without running its
                // filter, so clearing does not refilter or open the province list. The city is
                // cleared next in the same way.
                modifyProfileBinding3.provinceDropdown.setText((CharSequence) null, false);
                ModifyProfileBinding modifyProfileBinding4 = modifyProfileFragment.binding;
                Intrinsics.checkNotNull(modifyProfileBinding4);
                modifyProfileBinding4.cityDropdown.setText((CharSequence) null, false);
                break;
            case 1:
                // A new province invalidates the chosen city
                ModifyProfileFragment modifyProfileFragment2 = this.fragment;
                ModifyProfileBinding modifyProfileBinding5 = modifyProfileFragment2.binding;
                Intrinsics.checkNotNull(modifyProfileBinding5);
                modifyProfileBinding5.provinceInput.clearFocus();
                ModifyProfileBinding modifyProfileBinding6 = modifyProfileFragment2.binding;
                Intrinsics.checkNotNull(modifyProfileBinding6);
                TextInputLayout textInputLayout2 = modifyProfileBinding6.provinceInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout2, "provinceInput");
                AppUtilsKt.hideKeyboard(textInputLayout2);
                ModifyProfileBinding modifyProfileBinding7 = modifyProfileFragment2.binding;
                Intrinsics.checkNotNull(modifyProfileBinding7);
                // Only the city is cleared here, and the country chosen earlier stays as it is.
                modifyProfileBinding7.cityDropdown.setText((CharSequence) null, false);
                break;
            // Any type other than 0 and 1 is treated as the city dropdown. A city has no dependent
            // field, so only focus and keyboard are handled.
            default:
                ModifyProfileFragment modifyProfileFragment3 = this.fragment;
                ModifyProfileBinding modifyProfileBinding8 = modifyProfileFragment3.binding;
                Intrinsics.checkNotNull(modifyProfileBinding8);
                modifyProfileBinding8.cityInput.clearFocus();
                ModifyProfileBinding modifyProfileBinding9 = modifyProfileFragment3.binding;
                Intrinsics.checkNotNull(modifyProfileBinding9);
                TextInputLayout textInputLayout3 = modifyProfileBinding9.cityInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout3, "cityInput");
                AppUtilsKt.hideKeyboard(textInputLayout3);
                break;
        }
    }
}
