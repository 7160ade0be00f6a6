/*
 * Builds the screen for editing a user profile and connects its inputs to two view models: a
 * ProfileViewModel from app.navigation2 scoped to this fragment, and a ProfileViewModel from
 * app.auth2 shared through the hosting activity. onCreateView inflates the layout, checks that
 * every required child view exists and packs them into a ModifyProfileBinding. onViewCreated then
 * observes the view models' LiveData with the view's lifecycle, starts two place searches and
 * attaches item, click and text listeners, each of which receives this fragment. The binding is
 * the state all of these callbacks share, and it is non-null only from onCreateView until
 * onDestroyView. setProgressVisible reads it without a guard on the binding itself, so it relies
 * on being called inside that window.
 */
package com.dalbetro.smac_card.fragments.profile;

import androidx.lifecycle.ViewModelProvider;


import app.events.SearchTextWatcher;

import app.navigation2.ModifyProfileClickListener;
import app.navigation2.ModifyProfileItemClickListener;
import app.navigation2.ModifyProfileObserver;
import app.navigation2.ProfileViewModel;
import app.navigation2.SearchPlaceDefaultCoroutineKt;
import app.navigation2.SearchPlaceFallbackCoroutineKt;

import app.ui.callbacks.FunctionWrapper;

import androidx.lifecycle.ViewModelLazy;

import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import lambdas.FunctionLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import databinding.ModifyProfileBinding;

import base.BaseFragment;

import app.authenticator.ViewModelFactory;
import app.authenticator.ViewModelOwnerGetter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

public final class ModifyProfileFragment extends BaseFragment {

    /**
     * None of the three adapters is assigned in this class; because they are public, the listener
     * and observer objects that are given this fragment can reach them.
     */
    public ArrayAdapter dropdownAdapter;
    public ArrayAdapter dropdownAdapter2;
    public ArrayAdapter dropdownAdapter3;
    /**
     * Holds the views found in onCreateView and is set back to null in onDestroyView, which is why
     * the reads in onViewCreated go through checkNotNull.
     */
    public ModifyProfileBinding binding;

    /**
     * Produces the fragment-scoped ProfileViewModel on the first getValue call and returns that
     * same instance afterwards; getViewModel is the only reader in this class.
     */
    public final ViewModelLazy viewModel;

    public ModifyProfileFragment() {
        // One lazily resolved owner is shared by the store, extras and factory of the view model
        FunctionLambda ownerProducer = new FunctionLambda(17, this);
        // LazyThreadSafetyMode.NONE skips locking, so the owner must first be resolved from a
        // single thread, here the main thread where the lifecycle callbacks run.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(18, ownerProducer));
        viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
            new ViewModelOwnerGetter(ownerLazy, 18),
            new ViewModelFactory(this, ownerLazy, 9));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container is passed only so the root's layout parameters can be
        // computed.
        View viewInflate = inflater.inflate(R.layout.fragment_modify_profile, container, false);

        // i is updated before each lookup so that it names the view whose lookup failed when
        // control falls through to the throw. For example, if cityInputField is absent, the chain
        // stops at that check with i equal to R.id.cityInputField.
        int i = R.id.albumsTextField;

        TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.albumsTextField);
        if (textInputLayout != null) {
            i = R.id.backButton;

            ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(viewInflate, R.id.backButton);
            if (imageButton != null) {
                i = R.id.balanceTextField;

                TextInputLayout textInputLayout1 = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.balanceTextField);
                if (textInputLayout1 != null) {
                    i = R.id.birthdateTextView;

                    TextInputLayout textInputLayout2 = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.birthdateTextView);
                    if (textInputLayout2 != null) {
                        i = R.id.build;

                        AppCompatAutoCompleteTextView textView = (AppCompatAutoCompleteTextView)ViewBindings.findChildViewById(viewInflate, R.id.build);
                        if (textView != null) {
                            i = R.id.buildTextField;

                            TextInputLayout textInputLayout3 = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.buildTextField);
                            if (textInputLayout3 != null) {
                                i = R.id.cityInputField;

                                MaterialAutoCompleteTextView cityInput = (MaterialAutoCompleteTextView)ViewBindings.findChildViewById(viewInflate, R.id.cityInputField);
                                if (cityInput != null) {
                                    i = R.id.cityTextField;

                                    TextInputLayout cityTextField = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.cityTextField);

                                    if (cityTextField != null) {
                                        i = R.id.dateTextField;

                                        // The view with id dateTextField is stored under the name
                                        // phoneTextField, while the view with id phoneTextField is
                                        // textInputLayout4 further down.
                                        TextInputLayout phoneTextField = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.dateTextField);
                                        if (phoneTextField != null) {
                                            i = R.id.endGuideline;

                                            // endGuideline, like resetBalanceTitle below, is only
                                            // checked for presence and is not passed to the
                                            // binding.
                                            if ((Guideline)ViewBindings.findChildViewById(viewInflate, R.id.endGuideline) != null) {
                                                i = R.id.resetBalance;

                                                TextInputLayout resetBalance = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.resetBalance);
                                                if (resetBalance != null) {
                                                    i = R.id.loader;

                                                    // The loader image and its loaderBackground
                                                    // container are both required because
                                                    // setProgressVisible later reads loader and
                                                    // loaderBackground from the binding.
                                                    ImageView resetBalanceCheckIcon = (ImageView)ViewBindings.findChildViewById(viewInflate, R.id.loader);
                                                    if (resetBalanceCheckIcon != null) {
                                                        i = R.id.loaderBackground;

                                                        ConstraintLayout resetBalanceSwitch = (ConstraintLayout)ViewBindings.findChildViewById(viewInflate, R.id.loaderBackground);
                                                        if (resetBalanceSwitch != null) {
                                                            i = R.id.resetBalanceTitle;

                                                            if ((TextView)ViewBindings.findChildViewById(viewInflate, R.id.resetBalanceTitle) != null) {
                                                                i = R.id.roadSegmentTextField;

                                                                TextInputLayout roadSegmentTextField = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.roadSegmentTextField);
                                                                if (roadSegmentTextField != null) {
                                                                    i = R.id.sexTextView;

                                                                    TextInputLayout sexTextView = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.sexTextView);
                                                                    if (sexTextView != null) {
                                                                        i = R.id.phoneTextField;

                                                                        TextInputLayout textInputLayout4 = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.phoneTextField);
                                                                        if (textInputLayout4 != null) {
                                                                            i = R.id.sexTitle;
                                                                            MaterialAutoCompleteTextView sexTitle = (MaterialAutoCompleteTextView)ViewBindings.findChildViewById(viewInflate, R.id.sexTitle);

                                                                            if (sexTitle != null) {
                                                                                i = R.id.sexTitleTextField;

                                                                                TextInputLayout sexTitleTextField = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.sexTitleTextField);

                                                                                if (sexTitleTextField != null) {
                                                                                    i = R.id.transactionSubmit;

                                                                                    Button transactionSubmit = (Button)ViewBindings.findChildViewById(viewInflate, R.id.transactionSubmit);

                                                                                    if (transactionSubmit != null) {
                                                                                        i = R.id.windowTextField;

                                                                                        TextInputLayout windowTextField = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.windowTextField);

                                                                                        if (windowTextField != null) {
                                                                                            i = R.id.apartmentTextField;

                                                                                            TextInputLayout apartmentTextField = (TextInputLayout)ViewBindings.findChildViewById(viewInflate, R.id.apartmentTextField);

                                                                                            if (apartmentTextField != null) {
                                                                                                // The arguments must stay in the
                                                                                                // ModifyProfileBinding constructor order. The
                                                                                                // root cast requires the layout's root element to be
                                                                                                // a ConstraintLayout.
                                                                                                binding = new ModifyProfileBinding((ConstraintLayout) viewInflate, textInputLayout, imageButton, textInputLayout1, textInputLayout2, textView, textInputLayout3, cityInput, cityTextField, phoneTextField, resetBalance, resetBalanceCheckIcon, resetBalanceSwitch, roadSegmentTextField, sexTextView, textInputLayout4, sexTitle, sexTitleTextField, transactionSubmit, windowTextField, apartmentTextField);
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout)viewInflate;
                                                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                                                return constraintLayout;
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
        // Reached only when a lookup returned null. The message gives the resource entry name for
        // i, for example "com.dalbetro.smac_card:id/backButton".
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view tree be collected while the fragment
        // instance lives on, for example on the back stack. The next onCreateView builds a fresh
        // binding.
        this.binding = null;
    }

    /**
     * Runs after onCreateView, so binding is set here. Every observer is registered with
     * getViewLifecycleOwner, which removes it when the view is destroyed, so recreating the view
     * does not stack duplicate observers.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // The status bar is tinted only when the fragment is attached to an activity that
                // has a window; otherwise this step is skipped without an error.
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        // Each ModifyProfileObserver receives this fragment and an integer from 0 to 5. Each
        // integer is used exactly once in this method, each time on a different LiveData.
        this.getViewModel().cityByCodeResult.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new ModifyProfileObserver(this,0),17));
        // state belongs to the activity-scoped view model, so changes made there by other screens
        // of the same activity also reach this one.
        this.getMainViewModel().state.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new ModifyProfileObserver(this,2),17));
        this.getViewModel().countries.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new ModifyProfileObserver(this,3),17));

        ModifyProfileBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        binding1.buildInput.setOnItemClickListener(new ModifyProfileItemClickListener(this,0));

        ProfileViewModel viewModel = this.getViewModel();

        // Both searches are started on the fragment's view model, the fallback first and the
        // default second. They run on every onViewCreated, so recreating the view starts them
        // again.
        SearchPlaceFallbackCoroutineKt.searchPlaceFallbackCoroutine(viewModel);
        ProfileViewModel viewModel2 = this.getViewModel();
        SearchPlaceDefaultCoroutineKt.searchPlaceDefaultCoroutine(viewModel2);

        // LiveData hands its latest value to a newly added observer once the view is at least
        // started, so a profile that has already loaded is still shown here.
        this.getViewModel().profile.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new ModifyProfileObserver(this,4),17));

        ModifyProfileBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        binding.provinceDropdown.setOnItemClickListener(new ModifyProfileItemClickListener(this, 1));

        // getEditText returns null when the TextInputLayout has no EditText child, so the watcher
        // is added only when one exists.
        TextView editText3 = this.binding.searchTextField.getEditText();
        if(editText3 != null) {
            editText3.addTextChangedListener(new SearchTextWatcher(3, this));
        }
        this.getViewModel().logout.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new ModifyProfileObserver(this,5),17));

        binding.sexInput.setOnItemClickListener(new ModifyProfileItemClickListener(this, 2));
        // The submit button uses click listener 1 and the back button below uses 0; the same
        // listener class serves both and receives this fragment.
        binding.submitButton.setOnClickListener(new ModifyProfileClickListener(this, 1));

        this.getViewModel().changeProfileResult.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new ModifyProfileObserver(this,1),17));

        ModifyProfileBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);

        binding2.backButton.setOnClickListener(new ModifyProfileClickListener(this, 0));
    }

    /**
     * The first call creates or retrieves the model through the factory set up in the constructor,
     * and later calls return the cached instance.
     */
    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel)this.viewModel.getValue();
    }

    /**
     * Passing true makes loaderBackground visible and starts a new Glide load of the animated raw
     * resource into loader on every such call. Passing false uses GONE so the overlay takes no
     * layout space. Because binding is read directly, calls must fall between onCreateView and
     * onDestroyView.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            ConstraintLayout progress = this.binding.loaderBackground;
            Intrinsics.checkNotNull(progress);
            progress.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the request to this fragment's lifecycle, so the load is
            // paused or cleared along with the fragment.
            RequestBuilder requestBuilder = Glide.with(this).load(R.raw.logo_animated);
            ImageView imageView2 = this.binding.loader;
            Intrinsics.checkNotNull(imageView2);

            requestBuilder.into(imageView2);
            return;
        }
        ConstraintLayout progress = this.binding.loaderBackground;
        Intrinsics.checkNotNull(progress);
        progress.setVisibility(View.GONE);
    }

    /** ProfileActivity's view model: the loaded profile (state, userProfile). */
    public final app.auth2.ProfileViewModel getMainViewModel() {
        // A new ViewModelProvider is built on each call, but it reads the activity's
        // ViewModelStore. Every call, from this or any other fragment of that activity, therefore
        // gets the same instance.
        return new ViewModelProvider(requireActivity()).get(app.auth2.ProfileViewModel.class);
    }

    /** The same view model, under the name the observers read it by. */
    public final app.auth2.ProfileViewModel getUserViewModel() {
        return getMainViewModel();
    }
}
