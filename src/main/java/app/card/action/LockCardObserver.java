/*
 * Turns Resource results for the card-blocking screen into UI changes on LockUnlockFragment. Kind
 * 0 handles the list of block reasons and turns their descriptions into the dropdown's adapter.
 * Any other kind handles the result of a block request and opens the success screen when it
 * succeeds. Both branches clear the loading indicator first, and only a LOADING status turns it
 * back on. Unauthorized or unavailable results go to the fragment's unauthorized handling, and
 * errors show the resource message.
 */
package app.card.action;

import com.dalbetro.smac_card.R;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.dalbetro.smac_card.fragments.profile.lock_unlock.LockUnlockFragment;
import com.dalbetro.smac_card.network.response.Reason;
import com.dalbetro.smac_card.network.response.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layouts.LockUnlockBinding;

public final class LockCardObserver implements Function1 {
    public final int kind;
    public final LockUnlockFragment fragment;

    public LockCardObserver(LockUnlockFragment lockUnlockFragment, int i) {
        this.kind = i;
        this.fragment = lockUnlockFragment;
    }

    /**
     * Expects a Resource, and any other argument fails the cast with ClassCastException; it
     * returns Unit.INSTANCE as a Kotlin Unit-returning function must.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Resource resource = (Resource) obj;
        switch (i) {
            case 0:
                LockUnlockFragment lockUnlockFragment = this.fragment;
                // Cleared before the switch so that every status except LOADING leaves the
                // indicator hidden.
                lockUnlockFragment.setLoading(false);
                switch (resource.getStatus()) {
                    case SUCCESS:
                        List<Reason> data = (List<Reason>) resource.getData();
                        // A success without data leaves the existing adapter and dropdown
                        // unchanged.
                        if (data != null) {
                            List<Reason> list = data;
                            // The capacity equals the list size, because collectionSizeOrDefault
                            // falls back to 10 only for non-collections. The descriptions keep the
                            // list's order, so the dropdown offers exactly the texts that
                            // BlockCardClickListener later matches against.
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                            Iterator<Reason> it = list.iterator();
                            while (it.hasNext()) {
                                arrayList.add(it.next().getDescrizione());
                            }
                            lockUnlockFragment.adapter = new ArrayAdapter<>(lockUnlockFragment.requireContext(), R.layout.dropdown_item, arrayList);
                            LockUnlockBinding lockUnlockBinding = lockUnlockFragment.binding;
                            Intrinsics.checkNotNull(lockUnlockBinding);
                            lockUnlockBinding.reasonDropdown.setAdapter(lockUnlockFragment.adapter);
                            break;
                        }
                        break;
                    case LOADING:
                        lockUnlockFragment.setLoading(true);
                        break;
                    // Both statuses are treated as a lost session.
                    case UNAVAILABLE:
                    case UNAUTHORIZED:
                        lockUnlockFragment.handleUnauthorized();
                        break;
                    case ERROR:
                        lockUnlockFragment.showErrorDialog(resource.getMessage());
                        break;
                    default:
                        // Reached only by a status value outside those handled here.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                // This branch rejects a null result with an exception before reading it.
                Intrinsics.checkNotNullParameter(resource, "res");
                LockUnlockFragment lockFragment = this.fragment;
                lockFragment.setLoading(false);
                switch (resource.getStatus()) {
                    case SUCCESS:
                        NavBackStackEntry entry = NavHostFragment.findNavController(lockFragment).getCurrentBackStackEntry();
                        // Navigating only while lockUnlock is the current destination stops a late
                        // or repeated result from firing this action from another destination,
                        // where NavController would reject the action id with
                        // IllegalArgumentException.
                        if (entry != null && entry.getDestination().getId() == R.id.lockUnlock) {
                            NavController navController = NavHostFragment.findNavController(lockFragment);
                            navController.getClass();
                            Bundle bundle = new Bundle();
                            // The success screen receives these two arguments: a two-line message
                            // saying the card was blocked, and the icon.
                            bundle.putString("successString", "Blocco della carta\neffettuato con successo.");
                            bundle.putInt("icon", R.drawable.ic_lock_success);
                            navController.navigate(R.id.action_lockUnlock_to_successFragment, bundle, null);
                            break;
                        }
                        break;
                    case LOADING:
                        lockFragment.setLoading(true);
                        break;
                    case UNAVAILABLE:
                    case UNAUTHORIZED:
                        lockFragment.handleUnauthorized();
                        break;
                    case ERROR:
                        lockFragment.showErrorDialog(resource.getMessage());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
        }
    }
}
