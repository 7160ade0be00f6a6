package app.events;

import M0.Y_2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.Q_2;

import com.dalbetro.smac_card.fragments.events.EventsFragment;
import com.dalbetro.smac_card.fragments.main.store.StoreFilterFragment;
import com.dalbetro.smac_card.fragments.profile.ModifyProfileFragment;
import com.dalbetro.smac_card.fragments.transaction.TransactionsFragment;

import app.movements.DebounceSearchText;
import app.navigation2.ModifyProfileAutoSaveCoroutine;
import app.store.DebouncedFilterUpdate;
import app.store.DebouncedSearchUpdate;
import app.store.StoresListFragment;

import n7.E_2;
import n7.c0_2;

/**
 * One watcher class serves five screens; kind selects the fragment type that owner is cast to, and
 * a mismatch fails with ClassCastException.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final int kind;
    public final M0.t_2 owner;

    public SearchTextWatcher(int i, M0.t_2 baseFragment) {
        this.kind = i;
        this.owner = baseFragment;
    }

    /**
     * Holds the handle for the most recent launch. Each watcher instance keeps its own handle, so
     * a watcher should serve only one text field.
     */
    public n7.A_2 searchJob;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
        M0.t_2 baseFragment = this.owner;

        switch (i) {
            case 0:
                EventsFragment eventsFragment = (EventsFragment) baseFragment;
                c0_2 callbackHandle = searchJob;

                // The previous edit's handle is given d(null) before it is replaced, so only the
                // newest launch stays referenced.
                if (callbackHandle != null) {

                    callbackHandle.d(null);
                }
                Y_2 requireHostActivity = eventsFragment.r();
                requireHostActivity.e();
                // The scope comes from the object that r() returns, not from the fragment itself.
                androidx.lifecycle.q_2 scope = Q_2.e(requireHostActivity.c0);
                u7.d_2 dispatcher = E_2.a;
                // The coroutine receives this watcher and the Editable as it stands after the
                // edit.
                searchJob = n7.x_2.i(scope, s7.n_2.a, new SearchDebounceCoroutine(this, eventsFragment, editable, null), 2);

                return;
            case 1:

                StoreFilterFragment storeFilterFragment = (StoreFilterFragment) baseFragment;

                c0_2 callbackHandle2 = this.searchJob;

                if (callbackHandle2 != null) {

                    callbackHandle2.d(null);
                }
                Y_2 requireHostActivity2 = storeFilterFragment.r();
                requireHostActivity2.e();
                androidx.lifecycle.q_2 scope2 = Q_2.e(requireHostActivity2.c0);
                u7.d_2 dispatcher2 = E_2.a;
                this.searchJob = n7.x_2.i(scope2, s7.n_2.a, new DebouncedFilterUpdate(this, storeFilterFragment, editable, null), 2);

                return;
            case 2:

                StoresListFragment storesListFragment = (StoresListFragment) baseFragment;

                c0_2 callbackHandle3 = this.searchJob;
                if (callbackHandle3 != null) {

                    callbackHandle3.d(null);
                }
                Y_2 requireHostActivity3 = storesListFragment.r();
                requireHostActivity3.e();
                androidx.lifecycle.q_2 scope3 = Q_2.e(requireHostActivity3.c0);
                u7.d_2 dispatcher3 = E_2.a;
                this.searchJob = n7.x_2.i(scope3, s7.n_2.a, new DebouncedSearchUpdate(this, storesListFragment, editable, null), 2);
                return;
            case 3:

                ModifyProfileFragment modifyProfileFragment = (ModifyProfileFragment) baseFragment;

                c0_2 callbackHandle4 = this.searchJob;

                if (callbackHandle4 != null) {

                    callbackHandle4.d(null);
                }

                Y_2 requireHostActivity4 = modifyProfileFragment.r();
                requireHostActivity4.e();
                androidx.lifecycle.q_2 scope4 = Q_2.e(requireHostActivity4.c0);
                u7.d_2 dispatcher4 = E_2.a;
                this.searchJob = n7.x_2.i(scope4, s7.n_2.a, new ModifyProfileAutoSaveCoroutine(this, modifyProfileFragment, editable, null), 2);
                return;
            default:

                TransactionsFragment transactionsFragment = (TransactionsFragment) baseFragment;

                c0_2 callbackHandle5 = this.searchJob;

                if (callbackHandle5 != null) {

                    callbackHandle5.d(null);
                }
                Y_2 requireHostActivity5 = transactionsFragment.r();
                requireHostActivity5.e();
                androidx.lifecycle.q_2 scope5 = Q_2.e(requireHostActivity5.c0);
                u7.d_2 dispatcher5 = E_2.a;
                this.searchJob = n7.x_2.i(scope5, s7.n_2.a, new DebounceSearchText(this, transactionsFragment, editable, null), 2);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        // These callbacks do nothing beyond the e7.i.f call; all work happens in afterTextChanged.
        switch (this.kind) {
            default:

                e7.i.f(charSequence, "s");
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        switch (this.kind) {
            default:

                e7.i.f(charSequence, "s");
                return;
        }
    }
}
