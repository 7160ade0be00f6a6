/*
 * Shows the card's movements list and wires it to a shared MovementsViewModel. onCreateView
 * inflates the layout, checks that every required child view exists and stores them in a binding.
 * onViewCreated then uses that binding. It may preset a deducibility filter and a one-year date
 * range from the activity's intent. It starts the loads only when a saved token exists, otherwise
 * it goes to login. It then registers LiveData observers and click listeners. The binding is only
 * valid between onCreateView and onDestroyView, so any code that touches it must run inside that
 * window.
 */
package com.dalbetro.smac_card.fragments.transaction;


import com.dalbetro.smac_card.R;
import app.ui.VisibilityToggle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.NavBackStackEntry;
import navigation.MovementsMediatorObserver;

import bindings.TransactionsListBinding;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.network.response.Deducibility;
import com.dalbetro.smac_card.network.response.DeducibilityType;

import app.events.SearchTextWatcher;
import app.exchange.VisibilityToggleClickListener;
import app.movements.ActionTransactionsToGenericDialog;
import app.movements.FragmentOwnerProvider;
import app.movements.MovementListAdapter;
import app.movements.MovementsViewModel;
import app.movements.TransactionsClickListener;
import app.movements.TransactionsObserver;
import app.ui.callbacks.FunctionWrapper;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TransactionsFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. It is null while no view exists, so
     * reaching it outside that span throws NullPointerException.
     */
    public TransactionsListBinding binding;

    /**
     * ViewModelLazy takes the view-model class, a store producer and a factory producer, here the
     * two FragmentOwnerProvider instances. The view model is built on the first getValue() and
     * cached after that, so every getViewModel() call in this fragment returns the same instance.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MovementsViewModel.class), new FragmentOwnerProvider(this, 0), new FragmentOwnerProvider(this, 2));

    /**
     * Created once per fragment instance, so it outlives any single view. onViewCreated reattaches
     * it to each new RecyclerView.
     */
    public final MovementListAdapter adapter = new MovementListAdapter();

    public final MovementsViewModel getViewModel() {
        return (MovementsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * A null message falls back to the network_error string, so the dialog always has text.
     */
    public final void showMessageDialog(final String message) {
        String message2 = message;
        if (message == null) {
            message2 = getString(R.string.network_error);
        }

        GenericDialogConfig config = new GenericDialogConfig(message2, null, null, null);
        ActionTransactionsToGenericDialog action = new ActionTransactionsToGenericDialog(config);

        // Navigate only while this screen is the current destination
        NavBackStackEntry entry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // The action is defined from this destination. If it were navigated while another
        // destination is current, the navigation controller could not resolve it and would throw,
        // so the dialog is simply dropped in that case.
        if (entry != null && entry.getDestination().getId() == R.id.transactionsFragment) {
            NavHostFragment.findNavController(this).navigate(action);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_transactions, container, false);

        // i always holds the ID of the view being checked. When a lookup returns null, control
        // falls through every closing brace to the throw below with that ID. For example, a
        // missing recyclerView gives "Missing required view with ID: …:id/recyclerView".
        int i = R.id.backButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.backButton);

        if (imageButton != null) {
            i = R.id.screen_title;
            // Some views, like this title, are only checked for presence and are not kept in the
            // binding.
            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.screen_title) != null) {
                i = R.id.empty_state;
                // The variable clFilters holds the empty_state layout, and that is the view passed
                // to the binding's third argument.
                final ConstraintLayout clFilters = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.empty_state);

                if (clFilters != null) {
                    i = R.id.empty_image;
                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.empty_image) != null) {
                        i = R.id.empty_text;
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.empty_text) != null) {
                            i = R.id.expense_card;
                            MaterialCardView materialCard = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.expense_card);

                            if (materialCard != null) {
                                i = R.id.filter_button;
                                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.filter_button);

                                if (imageButton2 != null) {
                                    i = R.id.icon_empty;
                                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_empty) != null) {
                                        i = R.id.icon_expense;
                                        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_expense) != null) {
                                            i = R.id.icon_fiscal;
                                            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_fiscal) != null) {
                                                i = R.id.icon_p2p;
                                                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_p2p) != null) {
                                                    i = R.id.header_logo;
                                                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.header_logo) != null) {
                                                        i = R.id.loader;
                                                        final ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loader);

                                                        if (imageView7 != null) {

                                                            i = R.id.loaderBackground;
                                                            // The variable clHeader holds the loaderBackground
                                                            // layout, not a header view.
                                                            final ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loaderBackground);

                                                            if (clHeader != null) {

                                                                i = R.id.p2p_card;
                                                                final MaterialCardView materialCard2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.p2p_card);

                                                                if (materialCard2 != null) {

                                                                    i = R.id.recharge_card;
                                                                    MaterialCardView materialCard3 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.recharge_card);

                                                                    if (materialCard3 != null) {

                                                                        i = R.id.recharge_text;
                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.recharge_text) != null) {

                                                                            i = R.id.recyclerView;
                                                                            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);

                                                                            if (recyclerView != null) {

                                                                                i = R.id.tax_card;
                                                                                MaterialCardView materialCard4 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.tax_card);

                                                                                if (materialCard4 != null) {

                                                                                    i = R.id.tax_text;
                                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tax_text) != null) {

                                                                                        i = R.id.title_text;
                                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.title_text) != null) {

                                                                                            i = R.id.title_subtext;
                                                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.title_subtext) != null) {

                                                                                                i = R.id.topConstraintLayout;
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.topConstraintLayout) != null) {

                                                                                                    i = R.id.search_layout;
                                                                                                    final TextInputLayout searchLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.search_layout);

                                                                                                    if (searchLayout != null) {
                                                                                                        i = R.id.visibility_button;
                                                                                                        ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.visibility_button);

                                                                                                        if (imageButton3 != null) {

                                                                                                            // The layout's root must be a ConstraintLayout, or
                                                                                                            // this cast throws ClassCastException.
                                                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate;

                                                                                                            // The constructor arguments are positional, so their
                                                                                                            // order must match the binding's parameter list.
                                                                                                            TransactionsListBinding binding = new TransactionsListBinding(
                                                                                                                    constraintLayout4, imageButton, clFilters, materialCard, imageButton2, imageView7, clHeader, materialCard2, materialCard3, recyclerView, materialCard4, searchLayout, imageButton3
                                                                                                            );

                                                                                                            this.binding = binding;

                                                                                                            return constraintLayout4;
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
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some required view was not found. getResourceName turns the
        // last checked ID into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance stays alive, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        final Activity activity = this.getActivity();

        // The status bar colour is set only when an activity and its window exist. If either is
        // missing, this step is skipped without error.
        if (activity != null) {
            final Window window = activity.getWindow();

            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        // The label lets each missing extra break out of the whole preset block. The list then
        // loads with whatever filter state the view model already holds.
        deducPreset:
        if (this.requireActivity().getIntent().hasExtra("DEDUC_YEAR")) {
            String deducYear = this.requireActivity().getIntent().getStringExtra("DEDUC_YEAR");

            if (deducYear == null) {
                break deducPreset;
            }

            Deducibility groupDeduc = this.requireActivity().getIntent().getParcelableExtra("DEDUC_GROUP");

            if (groupDeduc == null) {
                break deducPreset;
            }

            MovementsViewModel vm = this.getViewModel();
            Integer deducId = groupDeduc.getId();
            DeducibilityType type = DeducibilityType.fromId(deducId);
            // The deducibility filter is set before any load call below, so the first load already
            // sees it.
            vm.deducibilityFilter.setValue(type);

            // getInstance starts from the current moment. The later set(year, month, day) calls
            // leave hour, minute and second unchanged, so both range ends carry the current time
            // of day.
            Calendar calendar = Calendar.getInstance(Locale.ITALY);

            // Calendar months are zero-based, so 0 is January. A DEDUC_YEAR that is not a plain
            // integer makes parseInt throw NumberFormatException.
            calendar.set(Integer.parseInt(deducYear), 0, 1);

            MovementsViewModel vm2 = this.getViewModel();

            // getTime returns a separate Date, so the start value is captured before the same
            // calendar is moved to the end of the year.
            Date startTime = calendar.getTime();

            vm2.startDate.setValue(startTime);

            // Month 11 is December. For a year Y the range becomes Y-01-01 to Y-12-31, both at the
            // current clock time.
            calendar.set(Integer.parseInt(deducYear), 11, 31);

            MovementsViewModel vm3 = this.getViewModel();

            Date endTime = calendar.getTime();

            vm3.endDate.setValue(endTime);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());

        RecyclerView recyclerView = this.binding.recyclerView;

        recyclerView.setLayoutManager(linearLayoutManager);

        RecyclerView recyclerView2 = this.binding.recyclerView;

        recyclerView2.setAdapter(this.adapter);

        // The token is read from the app's default SharedPreferences under "tokenKey". A missing
        // entry yields null.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.requireContext());

        String tokenKey = sharedPreferences.getString("tokenKey", null);

        if (tokenKey != null) {
            String lastStatus1 = tokenKey;
            // The token is stored in the view model before either load starts, so both loads can
            // read it.
            this.getViewModel().sessionToken.setValue(lastStatus1);

            this.getViewModel().loadMovementsByDates();

            this.getViewModel().loadMovements();
        } else {
            // With no saved token, neither load runs and the user is sent to login.
            this.navigateToLogin();
        }

        // Every observer below is tied to getViewLifecycleOwner(). It is removed when the view is
        // destroyed, so a recreated view does not stack duplicate observers. LiveData also
        // delivers its latest value to a new observer once the view is started. Each
        // TransactionsObserver gets this fragment and a different integer from 0 to 8.
        final LiveData toggledAlias = VisibilityToggle.toggledAlias;

        final LifecycleOwner hostActivity = this.getViewLifecycleOwner();

        final TransactionsObserver obs = new TransactionsObserver(this, 0);

        FunctionWrapper wrapper = new FunctionWrapper(obs, 22);

        toggledAlias.observe(hostActivity, wrapper);

        LiveData movementsResource = this.getViewModel().movementsResource;
        LifecycleOwner actids = this.getViewLifecycleOwner();

        TransactionsObserver observer = new TransactionsObserver(this, 7);

        FunctionWrapper fw8 = new FunctionWrapper(observer, 22);

        movementsResource.observe(actids, fw8);

        LiveData movementItems = this.getViewModel().movementItems;

        LifecycleOwner activr = this.getViewLifecycleOwner();

        TransactionsObserver transObs = new TransactionsObserver(this, 8);

        FunctionWrapper fw = new FunctionWrapper(transObs, 22);

        movementItems.observe(activr, fw);

        LiveData balanceResource = this.getViewModel().balanceResource;

        LifecycleOwner activityCompt = this.getViewLifecycleOwner();

        TransactionsObserver transObserver = new TransactionsObserver(this, 1);

        FunctionWrapper fWrap = new FunctionWrapper(transObserver, 22);

        balanceResource.observe(activityCompt, fWrap);

        LiveData movementsMediatorGet = this.getViewModel().movementsMediator;

        LifecycleOwner observerHost = this.getViewLifecycleOwner();

        // This observer is the only one built without a reference to the fragment.
        MovementsMediatorObserver mediatorObserver = new MovementsMediatorObserver(23);

        FunctionWrapper lbdaWrapper = new FunctionWrapper(mediatorObserver, 22);

        movementsMediatorGet.observe(observerHost, lbdaWrapper);

        LiveData loading = this.getViewModel().loading;

        LifecycleOwner ownerHold = this.getViewLifecycleOwner();

        TransactionsObserver newTo = new TransactionsObserver(this, 2);

        FunctionWrapper fFunButton = new FunctionWrapper(newTo, 22);

        loading.observe(ownerHold, fFunButton);

        // The four type cards and the filter button share TransactionsClickListener with codes 0
        // to 4. The back button below uses code 5.
        this.binding.rechargeTypeCard.setOnClickListener(new TransactionsClickListener(this, 0));

        this.binding.p2pTypeCard.setOnClickListener(new TransactionsClickListener(this, 1));

        this.binding.fiscalTypeCard.setOnClickListener(new TransactionsClickListener(this, 2));

        this.binding.expenseTypeCard.setOnClickListener(new TransactionsClickListener(this, 3));

        // The privacy button uses VisibilityToggleClickListener rather than a fragment-bound
        // listener.
        this.binding.privacyButton.setOnClickListener(new VisibilityToggleClickListener(2));

        this.binding.filterButton.setOnClickListener(new TransactionsClickListener(this, 4));

        final LiveData p2pFilterLiveget = this.getViewModel().p2pFilterLive;

        LifecycleOwner transObsvr = this.getViewLifecycleOwner();

        TransactionsObserver transOb = new TransactionsObserver(this, 3);

        FunctionWrapper fnewtobsservr = new FunctionWrapper(transOb, 22);

        p2pFilterLiveget.observe(transObsvr, fnewtobsservr);

        final LiveData expenseFilterLive = this.getViewModel().expenseFilterLive;

        LifecycleOwner livedata = this.getViewLifecycleOwner();

        TransactionsObserver transOba = new TransactionsObserver(this, 4);

        FunctionWrapper trOhostact = new FunctionWrapper(transOba, 22);

        expenseFilterLive.observe(livedata, trOhostact);

        final LiveData ld3 = this.getViewModel().rechargeFilterLive;

        LifecycleOwner rd = this.getViewLifecycleOwner();

        TransactionsObserver transObr = new TransactionsObserver(this, 5);

        FunctionWrapper searchl = new FunctionWrapper(transObr, 22);

        ld3.observe(rd, searchl);

        final LiveData ld4 = this.getViewModel().fiscalFilterLive;

        LifecycleOwner gettr = this.getViewLifecycleOwner();

        TransactionsObserver searcl = new TransactionsObserver(this, 6);

        FunctionWrapper searc2 = new FunctionWrapper(searcl, 22);

        ld4.observe(gettr, searc2);

        var tW = new SearchTextWatcher(4, this);

        // getEditText returns null when the layout holds no EditText. The search watcher is
        // attached only when a field exists.
        TextView etEditText = this.binding.searchLayout.getEditText();

        if (etEditText != null) {
            etEditText.addTextChangedListener(tW);
        }

        ImageButton imageButton2 = this.binding.backButton;

        TransactionsClickListener fun = new TransactionsClickListener(this, 5);

        imageButton2.setOnClickListener(fun);
    }
}
