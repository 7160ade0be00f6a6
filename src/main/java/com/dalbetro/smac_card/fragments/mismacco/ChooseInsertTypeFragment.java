/*
 * Shows a screen offering a back button, a manual-entry button and a take-photo button for a gas
 * station, backed by a lazily obtained ReceiptViewModel. onCreateView inflates the layout, checks
 * every required child view and keeps only some of them in the binding. onViewCreated tints the
 * status bar and attaches InsertTypeClickListener with a different index to each button. It then
 * copies the stored "tokenKey" preference and the activity intent's "gasstation" parcelable into
 * the view model and observes the station with the view lifecycle owner. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.dalbetro.smac_card.fragments.mismacco;

import com.dalbetro.smac_card.R;
import app.ui.callbacks.FunctionWrapper;

import D.InsertTypeAndStationRowBinding;

import androidx.lifecycle.ViewModelLazy;
import androidx.preference.PreferenceManager;

import views.WindowUtils;
import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.Fragment;

import observers.ObserverLambda;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.dalbetro.smac_card.network.response.GasStation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.dialog.nav.InsertTypeClickListener;
import app.dialog.nav.ChooseInsertTypeOwnerLambda;
import app.dialog.nav.ReceiptViewModel;

public final class ChooseInsertTypeFragment extends Fragment {
    /**
     * The first ChooseInsertTypeOwnerLambda supplies the ViewModelStore and the second supplies
     * the factory; the instance is created on the first getValue().
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReceiptViewModel.class), new ChooseInsertTypeOwnerLambda(this, 0), new ChooseInsertTypeOwnerLambda(this, 2));

    public InsertTypeAndStationRowBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_choose_insert_type, viewGroup, false);
        // Some lookups set missingId before they run, while backButton, station_name,
        // take_photo_button and insert_subtitle set it only in an else branch after failing.
        // Either way the throw names the view that was absent. For example, if address is found
        // but backButton is not, the else branch sets R.id.backButton.
        int missingId = R.id.address;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.address);
        if (textView != null) {
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.backButton);
            if (imageButton != null) {
                missingId = R.id.station_container;
                // The container, both guidelines, both images, lockSubtitle and insert_subtitle
                // are only checked for presence and are not stored in the binding.
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.station_container)) != null) {
                    missingId = R.id.guideline_insert_top;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_insert_top)) != null) {
                        missingId = R.id.guideline_insert_bottom;
                        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_insert_bottom)) != null) {
                            missingId = R.id.insert_image_1;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.insert_image_1)) != null) {
                                missingId = R.id.insert_image_2;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.insert_image_2)) != null) {
                                    missingId = R.id.lockSubtitle;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.lockSubtitle)) != null) {
                                        missingId = R.id.insert_manual_button;
                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.insert_manual_button);
                                        if (materialButton != null) {
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.station_name);
                                            if (textView2 != null) {
                                                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.take_photo_button);
                                                if (materialButton2 != null) {
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.insert_subtitle)) != null) {
                                                        // The root must be a ConstraintLayout, or the cast
                                                        // throws ClassCastException.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                        InsertTypeAndStationRowBinding insertTypeAndStationRowBinding = new InsertTypeAndStationRowBinding(constraintLayout, textView, imageButton, materialButton, textView2, materialButton2, 17);
                                                        this.binding = insertTypeAndStationRowBinding;
                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                        return constraintLayout;
                                                    }
                                                    missingId = R.id.insert_subtitle;
                                                } else {
                                                    missingId = R.id.take_photo_button;
                                                }
                                            } else {
                                                missingId = R.id.station_name;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                missingId = R.id.backButton;
            }
        }
        // Reached only when a lookup returned null, before any binding is assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed views; the checkNotNull calls in onViewCreated guard against a
        // missing binding.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Boolean bool;
        GasStation gasStation;
        Intent intent;
        Boolean bool2;
        Intrinsics.checkNotNullParameter(view, "view");
        // Writes to standard output, not to the Android log.
        System.out.println((Object) "Gas Station On view created");
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // The status bar is colored in two ways: through WindowUtils on the window, and by
                // painting the activity's status_bar_view if that layout contains one.
                WindowUtils.setStatusBarColor(view, R.color.p2p_success_background, window);
            }
        }
        Activity activity2 = getActivity();
        if (activity2 != null) {
            View findViewById = activity2.findViewById(R.id.status_bar_view);
            if (findViewById != null) {
                findViewById.setBackgroundColor(requireContext().getColor(R.color.p2p_success_background));
            }
        }
        InsertTypeAndStationRowBinding insertTypeAndStationRowBinding = this.binding;
        // Throws if onViewCreated runs while the binding is null.
        Intrinsics.checkNotNull(insertTypeAndStationRowBinding);
        ((ImageButton) insertTypeAndStationRowBinding.imageButton).setOnClickListener(new InsertTypeClickListener(this, 0));
        InsertTypeAndStationRowBinding insertTypeAndStationRowBinding2 = this.binding;
        Intrinsics.checkNotNull(insertTypeAndStationRowBinding2);
        ((MaterialButton) insertTypeAndStationRowBinding2.firstButton).setOnClickListener(new InsertTypeClickListener(this, 1));
        InsertTypeAndStationRowBinding insertTypeAndStationRowBinding3 = this.binding;
        Intrinsics.checkNotNull(insertTypeAndStationRowBinding3);
        ((MaterialButton) insertTypeAndStationRowBinding3.secondButton).setOnClickListener(new InsertTypeClickListener(this, 2));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        // When no token is stored, the view model's token is left as it was rather than being
        // overwritten with null.
        String string = preferences.getString("tokenKey", null);
        ViewModelLazy divideViewModelLazy4 = this.viewModel;
        if (string != null) {
            ((ReceiptViewModel) divideViewModelLazy4.getValue()).token.setValue(string);
        }
        // API 33 added the typed getParcelable(key, Class). Older versions use the untyped
        // getParcelable and a cast.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            // Logs true or false for whether the intent carries "gasstation", or null when there
            // is no activity or intent.
            StringBuilder sb = new StringBuilder("Gas Station tiramisu ");
            Activity activity3 = getActivity();
            if (activity3 == null || (intent = activity3.getIntent()) == null) {
                bool2 = null;
            } else {
                bool2 = Boolean.valueOf(intent.hasExtra("gasstation"));
            }
            sb.append(bool2);
            System.out.println((Object) sb.toString());
            Activity activity4 = getActivity();
            Bundle extras = (activity4 == null || (intent = activity4.getIntent()) == null) ? null : intent.getExtras();
            // The result is null if there is no activity, intent, extras or "gasstation" entry.
            gasStation = extras != null ? extras.getParcelable("gasstation", GasStation.class) : null;
        } else {
            StringBuilder sb2 = new StringBuilder("Gas Station old ");
            Activity activity5 = getActivity();
            if (activity5 == null || (intent = activity5.getIntent()) == null) {
                bool = null;
            } else {
                bool = Boolean.valueOf(intent.hasExtra("gasstation"));
            }
            sb2.append(bool);
            System.out.println((Object) sb2.toString());
            Activity activity6 = getActivity();
            Bundle extras2 = (activity6 == null || (intent = activity6.getIntent()) == null) ? null : intent.getExtras();
            gasStation = extras2 != null ? (GasStation) extras2.getParcelable("gasstation") : null;
        }
        ((ReceiptViewModel) divideViewModelLazy4.getValue()).gasStation.setValue(gasStation);
        ((ReceiptViewModel) divideViewModelLazy4.getValue()).gasStation.observe(getViewLifecycleOwner(), new FunctionWrapper(new ObserverLambda(24, this), 24));
    }
}
