/*
 * Hosts the store list inside this fragment's own container through the child fragment manager.
 * onCreate calls showStoreList, which reuses a StoresListFragment found under its class-name tag
 * or creates one. It gives that fragment a back reference to this host and replaces the
 * container's content with it. onCreateView only inflates the frame layout, and onViewCreated
 * tints the status bar when an activity window is available.
 */
package com.dalbetro.smac_card.fragments.main.store;

import com.dalbetro.smac_card.R;
import views.WindowUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import app.store.StoresListFragment;

public final class StoresFragment extends BaseFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called from onCreate, before the view exists. commit() only schedules the transaction,
        // and the child fragment manager performs it later, once the container can be found.
        showStoreList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FrameLayout frameLayout = (FrameLayout) layoutInflater.inflate(R.layout.fragment_stores, viewGroup, false);
        if (frameLayout != null) {
            return frameLayout;
        }
        // Reached only if inflation returned null.
        throw new NullPointerException("rootView");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null && (window = activity.getWindow()) != null) {
            WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
        }
    }

    public final void showStoreList() {
        // Looking up by tag reuses an instance the child fragment manager already holds, for
        // example one restored with saved state. Without this lookup a second list fragment would
        // be created.
        Fragment existingFragment = getChildFragmentManager().findFragmentByTag(StoresListFragment.class.getName());
        StoresListFragment storesListFragment = null;
        if (existingFragment instanceof StoresListFragment) {
            storesListFragment = (StoresListFragment) existingFragment;
        }
        if (storesListFragment == null) {
            storesListFragment = new StoresListFragment();
        }
        // The back reference is set on both reused and new instances, so a restored fragment also
        // points at this host.
        storesListFragment.storesFragment = this;
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The same class-name tag is used for the lookup above, which keeps the two steps
        // consistent.
        transaction.replace(R.id.storesFragmentContainer, storesListFragment, StoresListFragment.class.getName());
        transaction.commit();
    }
}
