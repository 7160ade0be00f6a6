/*
 * Drives the account deletion screen. onCreateView checks six expected views and keeps four of
 * them with the root in a DeleteUserBinding. onViewCreated colours the status bar, wires the back
 * and delete buttons, and observes the AccountViewModel result for the lifetime of the view.
 * showLoading shows or hides an overlay with an animated logo. getViewModel and getSharedViewModel
 * both resolve the same fragment-scoped AccountViewModel. Every binding access assumes it happens
 * between onCreateView and onDestroyView.
 */
package com.dalbetro.smac_card.fragments.profile;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelProvider;

import auth.AccountViewModel;

import account.DeleteUserBinding;

import app.ui.callbacks.FunctionWrapper;
import app.ui.SingleEventMediatorLiveData;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import androidx.lifecycle.LifecycleOwner;

import base.BaseFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.navigation2.DeleteUserClickListener;
import app.navigation2.ResourceObserver;

public final class DeleteUserFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public DeleteUserBinding binding;

    /**
     * true makes the overlay visible and has Glide, tied to this fragment's lifecycle, load the
     * animated raw logo into loadingImage. false only sets the overlay to GONE, so it takes no
     * layout space. The image is not cleared.
     */
    public final void showLoading(boolean loading) {
        if (loading) {
            DeleteUserBinding deleteUserBinding = this.binding;
            // Throws NullPointerException if the view has already been destroyed and the binding
            // cleared.
            Intrinsics.checkNotNull(deleteUserBinding);
            deleteUserBinding.loadingLayout.setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = Glide.with(this).load(Integer.valueOf(R.raw.logo_animated));
            DeleteUserBinding deleteUserBinding2 = this.binding;
            Intrinsics.checkNotNull(deleteUserBinding2);
            requestBuilder.into(deleteUserBinding2.loadingImage);
            return;
        }
        DeleteUserBinding deleteUserBinding3 = this.binding;
        Intrinsics.checkNotNull(deleteUserBinding3);
        deleteUserBinding3.loadingLayout.setVisibility(View.GONE);
    }

    @Override // fragment.BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_delete_user, viewGroup, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.attentionText;
        // Lookups run in layout order. missingId is updated before each one, so the exception
        // names the first view that is absent. attentionText and messageText are only checked for
        // presence and are not kept.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.attentionText) != null) {
            missingId = R.id.backButton;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
            if (imageButton != null) {
                missingId = R.id.loader;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.loader);
                if (imageView != null) {
                    missingId = R.id.loaderBackground;
                    ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loaderBackground);
                    if (loadingLayout != null) {
                        missingId = R.id.messageText;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.messageText) != null) {
                            missingId = R.id.deleteButton;
                            Button button = (Button) ViewBindings.findChildViewById(view, R.id.deleteButton);
                            if (button != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new DeleteUserBinding(root, imageButton, imageView, loadingLayout, button, 13);
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Builds the error text from the resource name of the id that failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // fragment.BaseFragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view tree.
        this.binding = null;
    }

    @Override // fragment.BaseFragment
    public final void onViewCreated(View view, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null && (window = activity.getWindow()) != null) {
            WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
        }
        DeleteUserBinding deleteUserBinding = this.binding;
        Intrinsics.checkNotNull(deleteUserBinding);
        // Both buttons use DeleteUserClickListener and are told apart only by the second argument:
        // 0 for the back button, 1 for the delete button.
        deleteUserBinding.backButton.setOnClickListener(new DeleteUserClickListener(this, 0));
        DeleteUserBinding deleteUserBinding2 = this.binding;
        Intrinsics.checkNotNull(deleteUserBinding2);
        deleteUserBinding2.actionButton.setOnClickListener(new DeleteUserClickListener(this, 1));
        // The observer uses the view's lifecycle owner. It is active only while the view is at
        // least STARTED and is removed when the view is destroyed, so results are not delivered
        // after the binding is cleared.
        SingleEventMediatorLiveData resultData = getSharedViewModel().result;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ResourceObserver resourceObserver = new ResourceObserver(0, this);
        resultData.observe(lifecycleOwner, new FunctionWrapper(resourceObserver, 29));
    }

    /** This screen's view model: the deletion and its result. */
    public final AccountViewModel getViewModel() {
        // A ViewModelProvider keyed on this fragment returns the same instance on every call while
        // the fragment's ViewModelStore lives. Building a new provider per call does not create a
        // new view model.
        return new ViewModelProvider(this).get(AccountViewModel.class);
    }

    /** The same view model, whose result the screen observes. */
    public final AccountViewModel getSharedViewModel() {
        // Same fragment scope as getViewModel, so it is not shared with the activity or with
        // sibling fragments.
        return getViewModel();
    }
}
