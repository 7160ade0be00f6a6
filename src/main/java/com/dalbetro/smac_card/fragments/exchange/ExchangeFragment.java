/*
 * Shows the exchange home screen: a balance text, two image buttons and three cards, each button
 * and card wired to a click listener created with its own index. The balance comes from the main
 * view model's profile, which onResume requests again with the stored token on every resume, and
 * from the static VisibilityToggle.toggledAlias flag that decides whether the balance is masked.
 * Both LiveData sources are observed against the view lifecycle, and updateBalance combines their
 * current values into the displayed text. The binding exists only between onCreateView and
 * onDestroyView, and every read of it goes through requireNonNull.
 */
package com.dalbetro.smac_card.fragments.exchange;

import com.dalbetro.smac_card.R;
import base.BaseFragment;

import app.ui.VisibilityToggle;

import androidx.preference.PreferenceManager;

import views.WindowUtils;
import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.Resource;

import app.exchange.ExchangeClickListener;
import app.exchange.ExchangeResultHandler;
import app.exchange.VisibilityToggleClickListener;

import app.ui.callbacks.FunctionWrapper;

import java.util.Objects;

import viewbinding.ExchangeAndRequestQrBinding;

public final class ExchangeFragment extends BaseFragment {
    /**
     * Reuses the QR screen's binding class with different contents; its generic fields are cast
     * here to the card, button and text types this layout stored in them.
     */
    public ExchangeAndRequestQrBinding binding;

    /**
     * missingId is set before each lookup, so the first absent child is the one named in the
     * exception. Most children are only checked for presence; only the root and six children go
     * into the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_exchange, container, false);
        int missingId = R.id.material_card_view;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.material_card_view);
        if (materialCardView != null) {
            missingId = R.id.pay_00ca;
            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_00ca) != null) {
                missingId = R.id.pay_00cb;
                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_00cb) != null) {
                    missingId = R.id.pay_00d3;
                    if ((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.pay_00d3) != null) {
                        missingId = R.id.balanceLabel;
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.balanceLabel) != null) {
                            missingId = R.id.balanceText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.balanceText);
                            if (textView3 != null) {
                                missingId = R.id.backButton;
                                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.backButton);
                                if (imageButton != null) {
                                    missingId = R.id.screen_title;
                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.screen_title) != null) {
                                        missingId = R.id.material_card_view3;
                                        MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.material_card_view3);
                                        if (materialCardView3 != null) {
                                            missingId = R.id.pay_0182;
                                            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_0182) != null) {
                                                missingId = R.id.pay_0183;
                                                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_0183) != null) {
                                                    missingId = R.id.pay_0184;
                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0184) != null) {
                                                        missingId = R.id.pay_01b8;
                                                        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_01b8) != null) {
                                                            missingId = R.id.header_logo;
                                                            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.header_logo) != null) {
                                                                missingId = R.id.material_card_view4;
                                                                MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.material_card_view4);
                                                                if (materialCardView4 != null) {
                                                                    missingId = R.id.pay_0394;
                                                                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_0394) != null) {
                                                                        missingId = R.id.pay_0395;
                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0395) != null) {
                                                                            missingId = R.id.topConstraintLayout;
                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.topConstraintLayout) != null) {
                                                                                missingId = R.id.visibilityButton;
                                                                                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.visibilityButton);
                                                                                if (imageButton2 != null) {
                                                                                    // The root must itself be a ConstraintLayout, or
                                                                                    // this cast throws.
                                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                    this.binding = new ExchangeAndRequestQrBinding(root, materialCardView, textView3, imageButton, materialCardView3, materialCardView4, imageButton2, 10);
                                                                                    return root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the old views; any later updateBalance that reaches the
        // binding would throw until the next onCreateView sets it again.
        this.binding = null;
    }

    /**
     * Runs on every resume, so the profile is requested again each time the screen comes back;
     * with no stored token only handleMissingToken is called and no request is made. The
     * activity's status_bar_view is then recolored, which also happens on each resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.requireContext());
        String authorizationToken = sharedPreferences.getString("tokenKey", null);
        if (authorizationToken != null) {
            this.getMainViewModel().loadProfile(authorizationToken);
        } else {
            this.handleMissingToken();
        }
        ((ConstraintLayout) this.requireActivity().findViewById(R.id.status_bar_view)).setBackgroundColor(this.requireContext().getColor(R.color.primary_color));
    }

    /**
     * Colors the status bar through WindowUtils only when the fragment has an activity and that
     * activity has a window; the activity's status_bar_view is recolored separately in onResume.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Activity owner = this.getActivity();
        if (owner != null) {
            Window window = owner.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }
        ExchangeAndRequestQrBinding exchangeAndRequestQrBinding = this.binding;
        Objects.requireNonNull(exchangeAndRequestQrBinding);
        ImageButton backButton = (ImageButton) exchangeAndRequestQrBinding.imageView;
        backButton.setOnClickListener(new ExchangeClickListener(this, 0));
        // Observed with the view lifecycle owner, so the observer is removed together with the
        // view; LiveData also delivers its current value when the observer becomes active, so an
        // already loaded profile reaches the handler without a new load.
        this.getMainViewModel().profile.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new ExchangeResultHandler(this, 0), 8));
        ExchangeAndRequestQrBinding exchangeAndRequestQrBinding2 = this.binding;
        Objects.requireNonNull(exchangeAndRequestQrBinding2);
        MaterialCardView card1 = (MaterialCardView) exchangeAndRequestQrBinding2.primaryView;
        card1.setOnClickListener(new ExchangeClickListener(this, 1));
        ExchangeAndRequestQrBinding exchangeAndRequestQrBinding3 = this.binding;
        Objects.requireNonNull(exchangeAndRequestQrBinding3);
        MaterialCardView card2 = (MaterialCardView) exchangeAndRequestQrBinding3.groupView;
        card2.setOnClickListener(new ExchangeClickListener(this, 2));
        ExchangeAndRequestQrBinding exchangeAndRequestQrBinding4 = this.binding;
        Objects.requireNonNull(exchangeAndRequestQrBinding4);
        MaterialCardView card3 = (MaterialCardView) exchangeAndRequestQrBinding4.secondaryView;
        card3.setOnClickListener(new ExchangeClickListener(this, 3));
        // toggledAlias is a static field of VisibilityToggle, so its value is shared beyond this
        // fragment and survives recreation of the screen; the observer itself still ends with the
        // view.
        VisibilityToggle.toggledAlias.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new ExchangeResultHandler(this, 1), 8));
        ExchangeAndRequestQrBinding exchangeAndRequestQrBinding5 = this.binding;
        Objects.requireNonNull(exchangeAndRequestQrBinding5);
        ImageButton addButton = (ImageButton) exchangeAndRequestQrBinding5.endImageView;
        // Unlike the other listeners, this one takes only an index and no fragment reference.
        addButton.setOnClickListener(new VisibilityToggleClickListener(0));
    }

    /**
     * Does nothing when the profile holds no Resource yet or the Resource carries no Profile,
     * which leaves the previous text in place. A null toggle value counts as not hidden.
     */
    public final void updateBalance() {
        Resource resource = (Resource) this.getMainViewModel().profile.getValue();
        if (resource != null) {
            Profile data = (Profile) resource.getData();
            if (data != null) {
                Boolean hidden;
                boolean isHidden = (hidden = VisibilityToggle.toggledAlias.getValue()) != null ? hidden.booleanValue() : false;
                // The balance is masked while it is toggled hidden
                String str = "****";
                // When the balance is shown, the text is the saldo value's string form plus a
                // space and the euro sign, with no number formatting: a saldo whose string form is
                // 25.5 reads "25.5 €", unlike the two-decimal format on the QR screen.
                if (!isHidden) {
                    str = data.getSaldo() + " €";
                }
                // The binding is read only after the data checks pass, so an empty profile never
                // touches it.
                ExchangeAndRequestQrBinding exchangeAndRequestQrBinding = this.binding;
                Objects.requireNonNull(exchangeAndRequestQrBinding);
                ((TextView) exchangeAndRequestQrBinding.textView).setText(str);
            }
        }
    }
}
