/*
 * Turns text edits on five different screens into coroutine-driven updates. On each
 * afterTextChanged the watcher cancels the job from the previous edit, then launches a new one on
 * the main dispatcher in the fragment's view-lifecycle scope. The new job passes the fragment and
 * the current Editable to a per-screen suspend function. The kind decides which fragment type the
 * owner is cast to, so the kind and the fragment must match or the cast throws. searchJob belongs
 * to the instance, so cancellation is tracked separately for each watcher.
 */
package app.events;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.dalbetro.smac_card.fragments.events.EventsFragment;
import com.dalbetro.smac_card.fragments.main.store.StoreFilterFragment;
import com.dalbetro.smac_card.fragments.profile.ModifyProfileFragment;
import com.dalbetro.smac_card.fragments.transaction.TransactionsFragment;

import app.movements.DebounceSearchTextKt;
import app.navigation2.ModifyProfileAutoSaveCoroutineKt;
import app.store.DebouncedFilterUpdateKt;
import app.store.DebouncedSearchUpdateKt;
import app.store.StoresListFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class SearchTextWatcher implements TextWatcher {

    /**
     * 0 is events, 1 is store filter, 2 is stores list, 3 is profile editing, and any other value
     * is transactions.
     */
    public final int kind;
    public final Fragment owner;

    public SearchTextWatcher(int i, Fragment baseFragment) {
        this.kind = i;
        this.owner = baseFragment;
    }

    /**
     * Holds the last launched job, and it stays null until the first edit.
     */
    public Job searchJob;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
        Fragment baseFragment = this.owner;

        switch (i) {
            case 0:
                EventsFragment eventsFragment = (EventsFragment) baseFragment;
                Job callbackHandle = searchJob;

                // The previous edit's job is cancelled before it is replaced, so only the newest
                // launch runs.
                if (callbackHandle != null) {

                    callbackHandle.cancel(null);
                }
                // getViewLifecycleOwner throws when the fragment has no view, so edits must arrive
                // only while the view exists.
                LifecycleOwner requireHostActivity = eventsFragment.getViewLifecycleOwner();
                requireHostActivity.getLifecycle();
                // The scope is the view lifecycle's, not the fragment's own.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(requireHostActivity);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The lambda ignores its scope argument and passes only the continuation on, so
                // the called function runs as the coroutine body. For example, typing "ab"
                // launches a job for "a", then cancels that job and launches another for "ab".
                searchJob = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> SearchDebounceCoroutineKt.debounceSearch(eventsFragment, editable, c));

                return;
            case 1:

                StoreFilterFragment storeFilterFragment = (StoreFilterFragment) baseFragment;

                Job callbackHandle2 = this.searchJob;

                if (callbackHandle2 != null) {

                    callbackHandle2.cancel(null);
                }
                LifecycleOwner requireHostActivity2 = storeFilterFragment.getViewLifecycleOwner();
                requireHostActivity2.getLifecycle();
                // Because this scope belongs to the view lifecycle, a pending job is cancelled
                // when the view is destroyed, even if the fragment itself lives on.
                LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(requireHostActivity2);
                CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                this.searchJob = BuildersKt.launch(scope2, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> DebouncedFilterUpdateKt.debouncedFilterUpdate(storeFilterFragment, editable, c));

                return;
            case 2:

                StoresListFragment storesListFragment = (StoresListFragment) baseFragment;

                Job callbackHandle3 = this.searchJob;
                if (callbackHandle3 != null) {

                    callbackHandle3.cancel(null);
                }
                LifecycleOwner requireHostActivity3 = storesListFragment.getViewLifecycleOwner();
                requireHostActivity3.getLifecycle();
                LifecycleCoroutineScope scope3 = LifecycleOwnerKt.getLifecycleScope(requireHostActivity3);
                CoroutineDispatcher dispatcher3 = Dispatchers.getDefault();
                this.searchJob = BuildersKt.launch(scope3, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> DebouncedSearchUpdateKt.debouncedSearchUpdate(storesListFragment, editable, c));
                return;
            case 3:

                ModifyProfileFragment modifyProfileFragment = (ModifyProfileFragment) baseFragment;

                Job callbackHandle4 = this.searchJob;

                if (callbackHandle4 != null) {

                    callbackHandle4.cancel(null);
                }

                LifecycleOwner requireHostActivity4 = modifyProfileFragment.getViewLifecycleOwner();
                requireHostActivity4.getLifecycle();
                LifecycleCoroutineScope scope4 = LifecycleOwnerKt.getLifecycleScope(requireHostActivity4);
                CoroutineDispatcher dispatcher4 = Dispatchers.getDefault();
                // For the profile screen the same cancel-and-relaunch pattern calls the auto-save
                // function, so an edit that arrives while the previous job is still running
                // cancels that job.
                this.searchJob = BuildersKt.launch(scope4, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> ModifyProfileAutoSaveCoroutineKt.modifyProfileAutoSave(modifyProfileFragment, editable, c));
                return;
            default:

                TransactionsFragment transactionsFragment = (TransactionsFragment) baseFragment;

                Job callbackHandle5 = this.searchJob;

                if (callbackHandle5 != null) {

                    callbackHandle5.cancel(null);
                }
                LifecycleOwner requireHostActivity5 = transactionsFragment.getViewLifecycleOwner();
                requireHostActivity5.getLifecycle();
                LifecycleCoroutineScope scope5 = LifecycleOwnerKt.getLifecycleScope(requireHostActivity5);
                CoroutineDispatcher dispatcher5 = Dispatchers.getDefault();
                this.searchJob = BuildersKt.launch(scope5, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> DebounceSearchTextKt.debounceSearchText(transactionsFragment, editable, c));
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        // These callbacks do nothing beyond the null check; all work happens in afterTextChanged.
        switch (this.kind) {
            default:

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        switch (this.kind) {
            default:

                // checkNotNullParameter throws if a null sequence is passed in; otherwise the call
                // has no effect.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }
}
