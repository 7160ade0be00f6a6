/*
 * Shows the merchant list with search, a switch, reload and map buttons, and a loading overlay,
 * all driven by StoreViewModel. onCreateView checks every required child view and packs the used
 * ones into a StoresBinding. onViewCreated wires the RecyclerView and ItemAdapter, stores the
 * saved token and starts loading, then observes the view model's LiveData through StoresUiUpdater
 * instances. Tapping a merchant reaches onMerchantSelected, which opens the store detail only from
 * nav_stores. binding exists only between onCreateView and onDestroyView.
 */
package app.store;

import app.events.ItemAdapter;
import app.events.SearchTextWatcher;

import app.ui.callbacks.FunctionWrapper;

import base.BaseFragment;

import androidx.viewbinding.ViewBindings;

import controls.SwitchChangeListener;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import support.StoresBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.main.store.StoresFragment;
import com.dalbetro.smac_card.network.response.Merchant;

/**
 * Registered in onViewCreated as the adapter's merchant click listener.
 */
public final class StoresListFragment extends BaseFragment  implements MerchantClickListener {

    /**
     * Resolved on the first getViewModel() call. The two StoresViewModelProvider instances, told
     * apart by their int argument, supply the view model store and the factory.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StoreViewModel.class), new StoresViewModelProvider(this, 0), new StoresViewModelProvider(this, 2));
    /**
     * Set in onCreateView and cleared in onDestroyView; every method that asserts it non-null must
     * run between the two.
     */
    public StoresBinding binding;
    public StoresFragment storesFragment;
    /**
     * Created with the fragment and attached to each new RecyclerView in onViewCreated, so it
     * outlives any single view.
     */
    public final ItemAdapter adapter = new ItemAdapter();


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the container adds the returned root itself.
        View view = inflater.inflate(R.layout.fragment_stores_list, viewGroup, false);
        // i is moved to each ID before its lookup, so the exception names the first missing view.
        // errorText, loadingLogo, loadingText, merchantLogo, reloadMerchantsLayout, separator,
        // separator1 and tokenLayout are only required to exist and are not kept.
        int i = R.id.errorText;
        if (((TextView) ViewBindings.findChildViewById(view, R.id.errorText)) != null) {
            i = R.id.loadingLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loadingLayout);
            if (constraintLayout != null) {
                i = R.id.loadingLogo;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.loadingLogo)) != null) {
                    i = R.id.loadingText;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.loadingText)) != null) {
                        i = R.id.map_button;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.map_button);
                        if (imageButton != null) {
                            i = R.id.merchantLayout;
                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.merchantLayout);
                            if (materialCardView != null) {
                                i = R.id.merchantLogo;
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.merchantLogo)) != null) {
                                    i = R.id.merchantLogoCall;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.merchantLogoCall);
                                    if (imageView != null) {
                                        i = R.id.merchantLogoLoading;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.merchantLogoLoading);
                                        if (constraintLayout2 != null) {
                                            i = R.id.reloadMerchants;
                                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.reloadMerchants);
                                            if (materialButton != null) {
                                                i = R.id.reloadMerchantsLayout;
                                                if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.reloadMerchantsLayout)) != null) {
                                                    i = R.id.separator;
                                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.separator)) != null) {
                                                        i = R.id.separator1;
                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.separator1)) != null) {
                                                            i = R.id.stores_list;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.stores_list);
                                                            if (recyclerView != null) {
                                                                i = R.id.switchCompat;
                                                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switchCompat);
                                                                if (switchCompat != null) {
                                                                    i = R.id.tokenField;
                                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tokenField);
                                                                    if (textInputLayout != null) {
                                                                        i = R.id.tokenLayout;
                                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.tokenLayout)) != null) {
                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                                                                            // Field names differ from the view IDs. layout holds
                                                                            // loadingLayout, loadingLayout holds
                                                                            // merchantLogoLoading, imageView holds
                                                                            // merchantLogoCall, button holds map_button,
                                                                            // actionButton holds reloadMerchants, cardView holds
                                                                            // merchantLayout, and searchLayout holds tokenField.
                                                                            StoresBinding storesBinding = new StoresBinding();
                                                                            storesBinding.layout = constraintLayout;
                                                                            storesBinding.button = imageButton;
                                                                            storesBinding.cardView = materialCardView;
                                                                            storesBinding.imageView = imageView;
                                                                            storesBinding.loadingLayout = constraintLayout2;
                                                                            storesBinding.actionButton = materialButton;
                                                                            storesBinding.recyclerView = recyclerView;
                                                                            storesBinding.switchCompat = switchCompat;
                                                                            storesBinding.searchLayout = textInputLayout;
                                                                            this.binding = storesBinding;
                                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "getRoot(...)");
                                                                            return constraintLayout3;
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
        // Thrown when any required lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, setLoadingVisible and the other binding users throw until the next
        // onCreateView. The LiveData observers are tied to the view lifecycle owner and are
        // removed when the view is destroyed.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.getContext();
        // The layout manager is set before the adapter, and the same adapter instance is reused
        // when the view is recreated.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        StoresBinding storesBinding = this.binding;
        Intrinsics.checkNotNull(storesBinding);
        ((RecyclerView) storesBinding.recyclerView).setLayoutManager(linearLayoutManager);
        StoresBinding storesBinding2 = this.binding;
        Intrinsics.checkNotNull(storesBinding2);
        RecyclerView recyclerView = (RecyclerView) storesBinding2.recyclerView;
        ItemAdapter adapter = this.adapter;
        recyclerView.setAdapter(adapter);
        // Registers this fragment, whose onMerchantSelected opens the detail screen, as the
        // adapter's merchantClickListener.
        adapter.merchantClickListener = this;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        // Token stored under tokenKey in the default SharedPreferences; without it, no load is
        // started and onMissingToken handles the case.
        String string = preferences.getString("tokenKey", null);
        if (string != null) {
            // The token goes into authToken before loadData() runs; keep that order.
            getViewModel().authToken.setValue(string);
            getViewModel().loadData();
        } else {
            onMissingToken();
        }
        // Every observer uses the view lifecycle owner. StoresUiUpdater kinds 0 to 3 handle
        // combinedExposed, messageMerged, isEnabledLiveData and storeNameQuery respectively.
        getViewModel().combinedExposed.observe(getViewLifecycleOwner(), new FunctionWrapper(new StoresUiUpdater(this, 0), 13));
        getViewModel().messageMerged.observe(getViewLifecycleOwner(), new FunctionWrapper(new StoresUiUpdater(this, 1), 13));
        getViewModel().isEnabledLiveData.observe(getViewLifecycleOwner(), new FunctionWrapper(new StoresUiUpdater(this, 2), 13));
        // StoresClickListener kinds 0, 1 and 2 go to the merchant card, the reload button and the
        // map button; the switch uses SwitchChangeListener instead.
        StoresBinding storesBinding3 = this.binding;
        Intrinsics.checkNotNull(storesBinding3);
        ((MaterialCardView) storesBinding3.cardView).setOnClickListener(new StoresClickListener(this, 0));
        StoresBinding storesBinding4 = this.binding;
        Intrinsics.checkNotNull(storesBinding4);
        ((SwitchCompat) storesBinding4.switchCompat).setOnCheckedChangeListener(new SwitchChangeListener(1, this));
        StoresBinding storesBinding5 = this.binding;
        Intrinsics.checkNotNull(storesBinding5);
        ((MaterialButton) storesBinding5.actionButton).setOnClickListener(new StoresClickListener(this, 1));
        StoresBinding storesBinding6 = this.binding;
        Intrinsics.checkNotNull(storesBinding6);
        ((ImageButton) storesBinding6.button).setOnClickListener(new StoresClickListener(this, 2));
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(2, this);
        StoresBinding storesBinding7 = this.binding;
        Intrinsics.checkNotNull(storesBinding7);
        EditText editText = ((TextInputLayout) storesBinding7.searchLayout).getEditText();
        // The watcher is attached only if the TextInputLayout has an EditText; otherwise typing
        // never reaches the search.
        if (editText != null) {
            editText.addTextChangedListener(searchTextWatcher);
        }
        getViewModel().storeNameQuery.observe(getViewLifecycleOwner(), new FunctionWrapper(new StoresUiUpdater(this, 3), 13));
    }

    public final StoreViewModel getViewModel() {
        // Every call goes through the same lazy delegate, so the view model is created on first
        // use and the same instance is returned afterwards.
        return (StoreViewModel) this.viewModel.getValue();
    }

    /**
     * true shows the overlay and starts a Glide load of the animated logo into the
     * merchantLogoCall image; false only hides the overlay and does not cancel that load. Both
     * branches require binding to be set.
     */
    public final void setLoadingVisible(boolean z) {
        if (z) {
            StoresBinding storesBinding = this.binding;
            Intrinsics.checkNotNull(storesBinding);
            ((ConstraintLayout) storesBinding.loadingLayout).setVisibility(View.VISIBLE);
            // Each call with true starts a new load into the same ImageView.
            RequestBuilder request = Glide.with(this).load(R.raw.logo_animated);
            StoresBinding storesBinding2 = this.binding;
            Intrinsics.checkNotNull(storesBinding2);
            request.into((ImageView) storesBinding2.imageView);
            return;
        }
        StoresBinding storesBinding3 = this.binding;
        // Hiding uses GONE, so the overlay takes up no layout space while hidden.
        Intrinsics.checkNotNull(storesBinding3);
        ((ConstraintLayout) storesBinding3.loadingLayout).setVisibility(View.GONE);
    }

    @Override
    public final void onMerchantSelected(Merchant merchant) {
        // Navigates only while nav_stores is the last back-stack entry; with an empty back
        // stack or another destination on top, the tap is ignored.
        NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.nav_stores) {
            // The selected merchant is carried as the action's argument to the store detail.
            StoresToStoreDetailAction storesToStoreDetailAction = new StoresToStoreDetailAction(merchant);
            NavHostFragment.findNavController(this).navigate(storesToStoreDetailAction);
        }
    }
}
