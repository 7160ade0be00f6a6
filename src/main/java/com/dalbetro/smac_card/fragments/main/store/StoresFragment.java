package com.dalbetro.smac_card.fragments.main.store;

import J2.WindowUtils;

import M0.Fragment;
import M0.FragmentManager;
import M0.FragmentTransaction;

import Z5.BaseFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import e7.Intrinsics;

import app.store.StoresListFragment;

/**
 * Container that hosts StoresListFragment as a child fragment.
 */
public final class StoresFragment extends BaseFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs on every creation, including after recreation. showStoreList reuses an existing
        // tagged child instead of adding a second one.
        showStoreList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FrameLayout frameLayout = (FrameLayout) layoutInflater.inflate(2131558530, viewGroup, false);
        if (frameLayout != null) {
            return frameLayout;
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null && (window = activity.getWindow()) != null) {
            WindowUtils.setStatusBarColor(view, 2131100424, window);
        }
    }

    public final void showStoreList() {
        // The class-name tag finds an instance restored by the child manager after recreation.
        Fragment existingFragment = getChildFragmentManager().findFragmentByTag(StoresListFragment.class.getName());
        StoresListFragment storesListFragment = null;
        if (existingFragment instanceof StoresListFragment) {
            storesListFragment = (StoresListFragment) existingFragment;
        }
        if (storesListFragment == null) {
            storesListFragment = new StoresListFragment();
        }
        // The back-reference is set on every call. An instance restored by the fragment manager is
        // rebuilt without it.
        storesListFragment.storesFragment = this;
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
        // Replacing under the same tag keeps at most one list in the container.
        transaction.replace(2131362111, storesListFragment, StoresListFragment.class.getName());
        transaction.commitInternal(false);
    }
}
