/*
 * One View.OnClickListener class serves several screens. Each instance pairs a clickId with a
 * target, and onClick switches on the id, casts target to the type that id expects and performs
 * one action. The actions are finishing the host activity, moving in a navigation graph, clearing
 * a field, toggling an expandable section, or showing and hiding a password. An id paired with the
 * wrong target type fails with ClassCastException only when the view is clicked.
 */
package app.payment;

import com.dalbetro.smac_card.R;
import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbetro.smac_card.fragments.payment_qr.PaymentSuccessFragment;
import com.dalbetro.smac_card.fragments.payment_qr.TaxSuccessFragment;
import com.dalbetro.smac_card.fragments.payment_qr.how_it_works.HowItWorks1Fragment;
import com.dalbetro.smac_card.fragments.payment_qr.how_it_works.HowItWorks3Fragment;
import com.dalbetro.smac_card.fragments.profile.ContactsFragment;
import com.dalbetro.smac_card.fragments.profile.ProfileFragment;
import com.dalbetro.smac_card.fragments.profile.SuccessMessageFragment;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.NavHostFragment;
import app.widget.ClearTextController;
import app.widget.ExpandableSection;
import app.widget.PasswordVisibilityController;

public final class ClickDispatcher implements View.OnClickListener {

    static final int PAYMENT_SUCCESS_CLOSE = 0;
    static final int TAX_SUCCESS_CLOSE = 1;
    static final int HOW_IT_WORKS_1_NEXT = 2;
    static final int HOW_IT_WORKS_3_BACK = 3;
    static final int CONTACTS_BACK = 4;
    static final int PROFILE_CLOSE = 5;
    static final int SUCCESS_MESSAGE_NEXT = 6;
    static final int CLEAR_TEXT = 7;
    static final int EXPANDABLE_SECTION_TOGGLE = 8;
    // any other id toggles password visibility

    public final int clickId;
    /**
     * Owner of the clicked view; its required type follows from clickId, for example a
     * ClearTextController for CLEAR_TEXT and a PasswordVisibilityController for any unlisted id.
     */
    public final Object target;

    public ClickDispatcher(int clickId, Object target) {
        this.clickId = clickId;
        this.target = target;
    }

    @Override
    public void onClick(View p) {
        switch (clickId) {
            case PAYMENT_SUCCESS_CLOSE: {
                // getActivity returns null once the fragment is detached, so finishing is skipped
                // then instead of failing.
                Activity activity = ((PaymentSuccessFragment) target).getActivity();
                if (activity != null) activity.finish();
                break;
            }
            case TAX_SUCCESS_CLOSE: {
                Activity activity = ((TaxSuccessFragment) target).getActivity();
                if (activity != null) activity.finish();
                break;
            }
            case HOW_IT_WORKS_1_NEXT: {
                HowItWorks1Fragment fragment = (HowItWorks1Fragment) target;
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                // Navigates only while the first how-it-works screen is still current, so a quick
                // second tap after navigation does not fire the action again from another
                // destination.
                if (entry != null && entry.getDestination().getId() == R.id.howItWorks1Fragment) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_howItWorks1Fragment_to_howItWorks2Fragment, null, null);
                }
                break;
            }
            case HOW_IT_WORKS_3_BACK: {
                HowItWorks3Fragment fragment = (HowItWorks3Fragment) target;
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                // Pops only while the third screen is current, so repeated taps cannot pop further
                // than that screen.
                if (entry != null && entry.getDestination().getId() == R.id.howItWorks3Fragment) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                break;
            }
            case CONTACTS_BACK: {
                // Pops without checking the current destination, unlike the guarded navigation
                // cases.
                NavHostFragment.findNavController((ContactsFragment) target).popBackStack();
                break;
            }
            case PROFILE_CLOSE: {
                Activity activity = ((ProfileFragment) target).getActivity();
                if (activity != null) activity.finish();
                break;
            }
            case SUCCESS_MESSAGE_NEXT: {
                SuccessMessageFragment fragment = (SuccessMessageFragment) target;
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                if (entry != null && entry.getDestination().getId() == R.id.successFragment) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_successFragment_to_profileFragment, null, null);
                }
                break;
            }
            case CLEAR_TEXT: {
                ClearTextController controller = (ClearTextController) target;
                EditText editText = controller.editText;
                // Clears the editable content in place, then calls refreshState on the controller;
                // a null field skips both steps.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    controller.refreshState();
                }
                break;
            }
            case EXPANDABLE_SECTION_TOGGLE: {
                ((ExpandableSection) target).toggle();
                break;
            }
            default: {
                PasswordVisibilityController controller = (PasswordVisibilityController) target;
                TextView editText = controller.editText;
                if (editText != null) {
                    // The caret position is read before the transformation method changes and set
                    // again afterwards; a negative value, meaning no selection, is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView current = controller.editText;
                    // Masking counts as on when the current method is a
                    // PasswordTransformationMethod; null then shows plain text, otherwise the
                    // shared masking instance is applied.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        controller.editText.setTransformationMethod(null);
                    } else {
                        controller.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        controller.editText.setSelection(selectionEnd);
                    }
                    // Runs after the swap so refreshToggleState sees the new transformation
                    // method.
                    controller.refreshToggleState();
                }
                break;
            }
        }
    }
}
