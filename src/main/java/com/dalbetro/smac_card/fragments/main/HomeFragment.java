/*
 * Shows the card holder's home screen: saldo, SMAC id, mensa state, name and card status, above a
 * horizontal row of shortcut buttons. The constructor fixes the button list, onCreateView inflates
 * the layout and builds HomeBinding, and onViewCreated wires the recycler, the LiveData observers
 * and the click listeners. onStart asks the activity-scoped ProfileViewModel to load the profile
 * with the stored token. updateProfile then fills the views from that view model's current profile
 * and the masking flag in VisibilityToggle.toggledAlias. The binding field is the shared state
 * here, and it is valid only from onCreateView until onDestroyView clears it.
 */
package com.dalbetro.smac_card.fragments.main;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.network.response.CardStatus;
import app.auth2.ProfileViewModel;

import app.ui.SpacingItemDecoration;
import app.ui.VisibilityToggle;

import androidx.preference.PreferenceManager;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import kotlin.collections.CollectionsKt;

import databinding.HomeBinding;

import base.BaseFragment;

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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.FunctionWrapper;

import app.exchange.VisibilityToggleClickListener;

import com.dalbetro.smac_card.network.response.MensaAbilitate;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.Resource;

import home.HomeAdapter;
import home.HomeCallback;
import home.HomeClickListener;

import java.util.Locale;

public final class HomeFragment extends BaseFragment {
    /**
     * Null before onCreateView and after onDestroyView; the methods below dereference it directly,
     * so they may run only while the view exists.
     */
    public HomeBinding binding;
    public final HomeAdapter adapter;

    public HomeFragment() {
        // Built in the constructor rather than per view, so the same adapter and button list
        // outlive each view and are re-attached to every newly inflated RecyclerView.
        HomeAdapter homeAdapter = new HomeAdapter();
        // This list, not the enum's declaration order, is what the adapter receives: CARDDATA
        // first and DEDUCIBILITY last.
        homeAdapter.buttons = CollectionsKt.arrayListOf(new ButtonHome[]{ButtonHome.CARDDATA, ButtonHome.EXCHANGE,
                ButtonHome.AUTHENTICATOR, ButtonHome.TRANSACTIONS, ButtonHome.DEDUCIBILITY});
        this.adapter = homeAdapter;
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; the container only supplies layout parameters here.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Every view of the layout is looked up in turn; the id tried last names the missing one
        int viewId = R.id.balanceCard;
        // Lookups whose result is only null-checked (balanceLabel, canteenLabel, homeLogo,
        // rechargeButton, notificationsButton, topConstraintLayout) still make creation fail if
        // the view is absent, even though HomeBinding never receives them.
        if ((CardView) ViewBindings.findChildViewById(view, R.id.balanceCard) != null) {
            viewId = R.id.balanceLabel;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.balanceLabel) != null) {
                viewId = R.id.balanceText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.balanceText);
                if (textView != null) {
                    viewId = R.id.buttonsRecycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.buttonsRecycler);
                    if (recyclerView != null) {
                        viewId = R.id.canteenCard;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.canteenCard);
                        if (cardView != null) {
                            viewId = R.id.cardQrButton;
                            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.cardQrButton);
                            if (imageButton != null) {
                                viewId = R.id.canteenLabel;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.canteenLabel) != null) {
                                    viewId = R.id.smacIdText;
                                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, R.id.smacIdText);
                                    if (secondTextView != null) {
                                        viewId = R.id.cardholderName;
                                        TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, R.id.cardholderName);
                                        if (thirdTextView != null) {
                                            viewId = R.id.screen_title;
                                            TextView fourthTextView = (TextView) ViewBindings.findChildViewById(view, R.id.screen_title);
                                            if (fourthTextView != null) {
                                                viewId = R.id.lockIcon;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.lockIcon);
                                                if (imageView != null) {
                                                    viewId = R.id.homeLogo;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.homeLogo) != null) {
                                                        viewId = R.id.cardStatusText;
                                                        TextView fifthTextView = (TextView) ViewBindings.findChildViewById(view, R.id.cardStatusText);
                                                        if (fifthTextView != null) {
                                                            viewId = R.id.rechargeButton;
                                                            if ((ImageButton) ViewBindings.findChildViewById(view, R.id.rechargeButton) != null) {
                                                                viewId = R.id.privacyButton;
                                                                ImageButton secondImageButton = (ImageButton) ViewBindings.findChildViewById(view,
                                                                        R.id.privacyButton);
                                                                if (secondImageButton != null) {
                                                                    viewId = R.id.notificationsButton;
                                                                    if ((ImageButton) ViewBindings.findChildViewById(view, R.id.notificationsButton) != null) {
                                                                        viewId = R.id.statusIcon;
                                                                        ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(view,
                                                                                R.id.statusIcon);
                                                                        if (secondImageView != null) {
                                                                            viewId = R.id.topConstraintLayout;
                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                    R.id.topConstraintLayout) != null) {
                                                                                viewId = R.id.visibilityButton;
                                                                                ImageButton thirdImageButton = (ImageButton) ViewBindings.findChildViewById(view,
                                                                                        R.id.visibilityButton);
                                                                                if (thirdImageButton != null) {
                                                                                    // The cast throws ClassCastException if the layout's
                                                                                    // root is ever changed to something other than a
                                                                                    // ConstraintLayout.
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                    // The arguments are positional, so their order must
                                                                                    // match the HomeBinding constructor; swapping two
                                                                                    // views of the same type would compile but bind the
                                                                                    // wrong widgets.
                                                                                    this.binding = new HomeBinding(
                                                                                            root,
                                                                                            textView,
                                                                                            recyclerView,
                                                                                            cardView,
                                                                                            imageButton,
                                                                                            secondTextView,
                                                                                            thirdTextView,
                                                                                            fourthTextView,
                                                                                            imageView,
                                                                                            fifthTextView,
                                                                                            secondImageButton,
                                                                                            secondImageView,
                                                                                            thirdImageButton);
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
        // Reached only when a lookup returned null, and viewId then holds the id set just before
        // that lookup; a missing statusIcon, for example, puts its full resource name in the
        // message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException( "Missing required view with ID: " + missingId);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the field lets the destroyed view tree be released while the fragment instance
        // itself lives on, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads the profile instead of
        // relying on the earlier value.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.requireContext());
        String token = prefs.getString("tokenKey", null);
        // Only a null result, meaning no tokenKey entry, reaches onMissingToken; any stored
        // string, whatever its content, is passed to loadProfile.
        if (token != null) {
            getViewModel().loadProfile(token);
        } else {
            onMissingToken();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Activity activity = this.getActivity();
        // The activity can be null if the fragment is detached; then only the status-bar colouring
        // is skipped and the rest of the setup still runs.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }
        view.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal, unreversed
        // item order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), 0, false);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        // Gives the adapter a reference back to this fragment; the field is reassigned each time a
        // view is created.
        this.adapter.fragment = this;
        // A fresh RecyclerView is inflated for every view, so adding a decoration here does not
        // pile up spacing across view recreations.
        this.binding.recyclerView.addItemDecoration(new SpacingItemDecoration());
        // Both observers are bound to the view lifecycle, so LiveData removes them when the view
        // is destroyed and they never fire after binding is cleared. A recreated view registers
        // new ones without duplicates, and each new observer receives the current value once the
        // view is started.
        this.getViewModel().profile.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new HomeCallback(this, 0), 11));
        VisibilityToggle.toggledAlias.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new HomeCallback(this, 1), 11));
        this.binding.visibilityButton.setOnClickListener(new HomeClickListener(this, 0));
        this.binding.statusIcon.setOnClickListener(new HomeClickListener(this, 1));
        this.binding.privacyButton.setOnClickListener(new VisibilityToggleClickListener(1));
        this.binding.cardQrButton.setOnClickListener(new HomeClickListener(this, 2));
    }

    public final void updateProfile() {
        // Returns without touching any view when the LiveData has no value yet or the resource
        // carries no data.
        Resource profileResource = (Resource) getViewModel().profile.getValue();
        if (profileResource != null) {
            Profile profile = (Profile) profileResource.getData();
            if (profile != null) {
                Boolean isVisible = VisibilityToggle.toggledAlias.getValue();
                // A null flag counts as false, so real values show until the toggle first gets a
                // value; true masks both the saldo and the SMAC id with "****".
                boolean personalScreen = isVisible != null ? isVisible.booleanValue() : false;
                // The saldo is concatenated as it prints, with no formatting: a value printing as
                // 25.5 becomes "25.5 €".
                this.binding.balanceText.setText(personalScreen ? "****" : profile.getSaldo() + " €");
                // getSmacId() is called only when unmasked, so a null id would throw only in that
                // case.
                this.binding.smacIdText.setText(!personalScreen ? profile.getSmacId().toString() : "****");
                // Only a fromValue result of YES gives the enabled colour and text; any other
                // result shows the disabled ones.
                this.binding.mensaCard.setCardBackgroundColor(
                        MensaAbilitate.fromValue(profile.getMensa()) == MensaAbilitate.YES ?
                                requireContext().getColor(R.color.mensa_enabled) :
                                requireContext().getColor(R.color.mensa_disabled));
                this.binding.mensaText.setText(
                        MensaAbilitate.fromValue(profile.getMensa()) == MensaAbilitate.YES ?
                                getString(R.string.enabled) : getString(R.string.not_enabled));
                StringBuilder nameBuilder = new StringBuilder();
                String str = profile.getNome();
                Locale locale = Locale.ROOT;
                String first = str.toLowerCase(locale);
                // Capitalize the first letter of each name part
                String s = first.length() > 0 ?
                        Character.toUpperCase(first.charAt(0)) + (first.substring(1)) : first;

                // The space is always appended, so an empty cognome leaves a trailing space, as in
                // "Mario ".
                StringBuilder fName = nameBuilder.append(s).append(' ');
                str = profile.getCognome();
                locale = Locale.ROOT;
                first = str.toLowerCase(locale);
                s = first.length() > 0 ?
                        Character.toUpperCase(first.charAt(0)) + (first.substring(1)) : first;
                fName.append(s);
                this.binding.nameText.setText(fName.toString());

                Resource statusResource = (Resource) getViewModel().profile.getValue();
                if (statusResource != null) {
                    Profile sProfile = (Profile) statusResource.getData();
                    if (sProfile != null) {
                        String status = sProfile.getStatus();
                        // A null status leaves the status views exactly as they were from any
                        // earlier call.
                        if (status != null) {
                            // statusIcon and statusText are made visible in every branch. Only
                            // ACTIVE shows lockIcon; the other branches hide it with INVISIBLE,
                            // which keeps its layout space. The default branch repeats LOCKED, so
                            // any status other than ACTIVE is displayed as locked.
                            switch (CardStatus.fromValue(status)) {
                                case ACTIVE:
                                    binding.statusIcon.setVisibility(View.VISIBLE);
                                    binding.lockIcon.setVisibility(View.VISIBLE);
                                    binding.statusText.setVisibility(View.VISIBLE);
                                    binding.statusIcon.setImageResource(R.drawable.ic_card_active);
                                    binding.statusText.setText(R.string.status_active);
                                    break;
                                case LOCKED:
                                    binding.statusIcon.setVisibility(View.VISIBLE);
                                    binding.lockIcon.setVisibility(View.INVISIBLE);
                                    binding.statusText.setVisibility(View.VISIBLE);
                                    binding.statusIcon.setImageResource(R.drawable.ic_card_locked);
                                    binding.statusText.setText(R.string.status_locked);
                                    break;
                                default:
                                    binding.statusIcon.setVisibility(View.VISIBLE);
                                    binding.lockIcon.setVisibility(View.INVISIBLE);
                                    binding.statusText.setVisibility(View.VISIBLE);
                                    binding.statusIcon.setImageResource(R.drawable.ic_card_locked);
                                    binding.statusText.setText(R.string.status_locked);
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /** The activity's view model (profile and session), shared with MainActivity. */
    public final ProfileViewModel getViewModel() {
        // With the activity as owner, the provider returns the same instance on every call for as
        // long as that activity lives, so the profile loaded in onStart is the one observed in
        // onViewCreated. requireActivity throws IllegalStateException if the fragment is not
        // attached.
        return new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
    }
}
