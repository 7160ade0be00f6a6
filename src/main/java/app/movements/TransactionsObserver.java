/*
 * Observer callbacks for the transaction list screen, one class serving nine observers by classId.
 * They swap the download button icon, and for two resource streams show an error dialog or pass
 * session errors on. They also show or hide the animated loading overlay and colour the four
 * filter cards by their flags. The last one loads a new list of movements into the adapter and
 * switches between the list and the empty view. Branches that touch views go through the
 * fragment's binding, which throws when null, and every branch returns Unit.
 */
package app.movements;

import android.view.View;
import android.content.Context;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.transaction.TransactionsFragment;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import java.util.ArrayList;
import java.util.List;

import bindings.TransactionsListBinding;

public final class TransactionsObserver implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final TransactionsFragment fragment;

    public TransactionsObserver(TransactionsFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                Boolean bool = (Boolean) obj;
                TransactionsFragment transactionsFragment = this.fragment;
                TransactionsListBinding transactionsListBinding = transactionsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsListBinding);
                // A null value throws when unboxed. True shows the start icon. The adapter is then
                // fully refreshed, so every row redraws after the icon change.
                transactionsListBinding.buttonDownload.setImageResource(bool.booleanValue() ? R.drawable.bg_transaction_download_start : R.drawable.bg_transaction_download);
                transactionsFragment.adapter.notifyDataSetChanged();
                return unit;
            }
            case 1: {
                Resource resource = (Resource) obj;
                // A null resource gives a null status and does nothing. LOADING and SUCCESS are
                // also ignored here.
                Status status = resource != null ? resource.getStatus() : null;
                TransactionsFragment transactionsFragment2 = this.fragment;
                if (status == Status.ERROR) {
                    // resource cannot be null here, because a null resource yields a null status.
                    transactionsFragment2.showMessageDialog(resource.getMessage());
                } else if (status == Status.UNAUTHORIZED || status == Status.UNAVAILABLE) {
                    // UNAUTHORIZED and UNAVAILABLE take the same session-error path.
                    transactionsFragment2.handleSessionError();
                }
                return unit;
            }
            case 2: {
                Boolean bool2 = (Boolean) obj;
                // A null loading flag throws here instead of hiding the overlay.
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool2);
                TransactionsFragment transactionsFragment3 = this.fragment;
                if (bool2.booleanValue()) {
                    TransactionsListBinding transactionsListBinding2 = transactionsFragment3.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsListBinding2);
                    transactionsListBinding2.layoutLoading.setVisibility(View.VISIBLE);
                    // Each true value starts the animated logo load again. Glide.with(fragment)
                    // ties the request to the fragment's lifecycle.
                    com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(transactionsFragment3).load(R.raw.logo_animated);
                    TransactionsListBinding transactionsBinding2Image = transactionsFragment3.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsBinding2Image);
                    requestBuilder.into(transactionsBinding2Image.imageLoading);
                    return unit;
                }
                TransactionsListBinding transactionsListBinding3 = transactionsFragment3.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsListBinding3);
                // GONE also takes the overlay out of layout, not just out of sight.
                transactionsListBinding3.layoutLoading.setVisibility(View.GONE);
                return unit;
            }
            case 3: {
                Boolean bool3 = (Boolean) obj;
                TransactionsFragment transactionsFragment4 = this.fragment;
                TransactionsListBinding transactionsListBinding4 = transactionsFragment4.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsListBinding4);
                MaterialCardView materialCardView = transactionsListBinding4.p2pFilterCard;
                Context context;
                int colorRes;
                // Unboxing a null flag throws NullPointerException. True paints the p2p card with
                // filter_card_active, and false paints it with filter_default_background.
                if (bool3) {
                    context = transactionsFragment4.requireContext();
                    colorRes = R.color.filter_card_active;
                } else {
                    context = transactionsFragment4.requireContext();
                    colorRes = R.color.filter_default_background;
                }
                materialCardView.setCardBackgroundColor(context.getColor(colorRes));
                return unit;
            }
            case 4: {
                Boolean bool4 = (Boolean) obj;
                TransactionsFragment transactionsFragment5 = this.fragment;
                TransactionsListBinding transactionsListBinding5 = transactionsFragment5.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsListBinding5);
                MaterialCardView materialCardView2 = transactionsListBinding5.expenseFilterCard;
                Context context;
                int colorRes;
                // The expense card follows the same colouring rule as the p2p card, including the
                // throw on null.
                if (bool4) {
                    context = transactionsFragment5.requireContext();
                    colorRes = R.color.filter_card_active;
                } else {
                    context = transactionsFragment5.requireContext();
                    colorRes = R.color.filter_default_background;
                }
                materialCardView2.setCardBackgroundColor(context.getColor(colorRes));
                return unit;
            }
            case 5: {
                Boolean bool5 = (Boolean) obj;
                TransactionsFragment transactionsFragment6 = this.fragment;
                TransactionsListBinding transactionsListBinding6 = transactionsFragment6.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsListBinding6);
                MaterialCardView materialCardView3 = transactionsListBinding6.rechargeFilterCard;
                Context context;
                int colorRes;
                // The recharge card follows the same colouring rule.
                if (bool5) {
                    context = transactionsFragment6.requireContext();
                    colorRes = R.color.filter_card_active;
                } else {
                    context = transactionsFragment6.requireContext();
                    colorRes = R.color.filter_default_background;
                }
                materialCardView3.setCardBackgroundColor(context.getColor(colorRes));
                return unit;
            }
            case 6: {
                Boolean bool6 = (Boolean) obj;
                TransactionsFragment transactionsFragment7 = this.fragment;
                TransactionsListBinding transactionsListBinding7 = transactionsFragment7.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsListBinding7);
                MaterialCardView materialCardView4 = transactionsListBinding7.fiscalFilterCard;
                Context context;
                int colorRes;
                // The fiscal card follows the same colouring rule.
                if (bool6) {
                    context = transactionsFragment7.requireContext();
                    colorRes = R.color.filter_card_active;
                } else {
                    context = transactionsFragment7.requireContext();
                    colorRes = R.color.filter_default_background;
                }
                materialCardView4.setCardBackgroundColor(context.getColor(colorRes));
                return unit;
            }
            case 7: {
                Resource resource2 = (Resource) obj;
                Status status2 = resource2 != null ? resource2.getStatus() : null;
                TransactionsFragment transactionsFragment8 = this.fragment;
                // Handles a second resource stream with the same rules as id 1: an error shows a
                // dialog, and the two session statuses call handleSessionError.
                if (status2 == Status.ERROR) {
                    transactionsFragment8.showMessageDialog(resource2.getMessage());
                } else if (status2 == Status.UNAUTHORIZED || status2 == Status.UNAVAILABLE) {
                    transactionsFragment8.handleSessionError();
                }
                return unit;
            }
            default: {
                List list = (List) obj;
                TransactionsFragment transactionsFragment9 = this.fragment;
                MovementListAdapter movementListAdapter = transactionsFragment9.adapter;
                ArrayList arrayList = movementListAdapter.movements;
                // The adapter's own list is cleared and refilled in place. A null list leaves it
                // empty rather than keeping old rows.
                arrayList.clear();
                if (list != null) {
                    arrayList.addAll(list);
                }
                // Called after the refill, so the adapter redraws every row from the new contents,
                // with no diffing.
                movementListAdapter.notifyDataSetChanged();
                TransactionsListBinding transactionsListBinding8 = transactionsFragment9.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsListBinding8);
                // Exactly one of the empty layout and the recycler is visible, based on the
                // refilled list. For example, 0 items show layoutEmpty, and 3 items show the
                // recycler.
                transactionsListBinding8.layoutEmpty.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
                TransactionsListBinding transactionsListBinding9 = transactionsFragment9.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsListBinding9);
                transactionsListBinding9.recyclerTransactions.setVisibility(!arrayList.isEmpty() ? View.VISIBLE : View.GONE);
                return unit;
            }
        }
    }
}
