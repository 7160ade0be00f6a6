/*
 * Handles the two kinds of click on the card-blocking screen. Kind 0 submits a block request and
 * any other kind moves one step back up the navigation stack. To submit, it matches the text in
 * the reason dropdown against the reason list held in the screen's LockUnlockViewModel and reads
 * the saved session token. It then passes the token and the matched reason's code to
 * blockCardCoroutine.
 */
package app.card.action;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.dalbetro.smac_card.fragments.profile.lock_unlock.LockUnlockFragment;
import com.dalbetro.smac_card.network.response.Reason;
import com.dalbetro.smac_card.network.response.Resource;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import layouts.LockUnlockBinding;

public final class BlockCardClickListener implements View.OnClickListener {
    /**
     * Selects which branch onClick runs: 0 blocks the card, and any other value navigates up.
     */
    public final int kind;
    public final LockUnlockFragment fragment;

    public BlockCardClickListener(LockUnlockFragment lockUnlockFragment, int i) {
        this.kind = i;
        this.fragment = lockUnlockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            LockUnlockFragment lockUnlockFragment = this.fragment;
            LockUnlockBinding lockUnlockBinding = lockUnlockFragment.binding;
            Intrinsics.checkNotNull(lockUnlockBinding);
            // The dropdown text is trimmed so that leading or trailing spaces still let it equal a
            // reason description exactly; the comparison is case-sensitive.
            String description = StringsKt.trim((CharSequence) lockUnlockBinding.reasonDropdown.getText().toString()).toString();
            Resource value = (Resource) ((LockUnlockViewModel) lockUnlockFragment.viewModel.getValue()).resource.getValue();
            // If the reasons have not arrived yet (no Resource, or a Resource without data), the
            // search is skipped and reason stays null, so the user gets the error below instead of
            // a request.
            List<Reason> data = value != null ? (List<Reason>) value.getData() : null;
            Reason reason = null;
            if (data != null) {
                Iterator<Reason> it = data.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Reason next = it.next();
                    // The first reason whose description equals the text is used, so with
                    // duplicate descriptions later entries are never picked; for example, the text
                    // " Lost " trims to "Lost" and matches an entry described as "Lost".
                    if (Intrinsics.areEqual(next.getDescrizione(), description)) {
                        reason = next;
                        break;
                    }
                }
            }
            if (reason == null) {
                // Shows an error asking the user to choose a reason before blocking the card, and
                // sends nothing.
                lockUnlockFragment.showErrorDialog("Scegliere un motivo prima di bloccare la carta");
                return;
            }
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(lockUnlockFragment.requireContext());
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
            // Without a token stored under tokenKey, the fragment's unauthorized handling runs
            // instead and no request is started.
            String string = defaultSharedPreferences.getString("tokenKey", null);
            if (string == null) {
                lockUnlockFragment.handleUnauthorized();
                return;
            }
            LockUnlockViewModel lockUnlockViewModel = (LockUnlockViewModel) lockUnlockFragment.viewModel.getValue();
            Intrinsics.checkNotNull(reason);
            // The reason's code, not its displayed description, is what gets passed on.
            String codice = reason.getCodice();
            Intrinsics.checkNotNullParameter(codice, "reason");
            BlockCardCoroutineKt.blockCardCoroutine(lockUnlockViewModel, string, codice);
            return;
        }
        // Kind 1 and every other non-zero kind behave the same: go back up one destination.
        if (i != 1) {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        } else {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
    }
}
