/*
 * Holds the movements list views. Several views are stored under two field names, so separate
 * parts of the screen code can each use their own name for one object. The recycler view, the info
 * button and each of the four type cards are aliased this way. All fields are final, so each pair
 * always refers to the same view.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the movements list (layout 0x7f0d0086), built by TransactionsFragment.onCreateView.
 * Each type card is read under two names, one for its click and one for its colour: the recharge
 * card 0x7f0a035a is rechargeTypeCard/rechargeFilterCard, the p2p card 0x7f0a031e
 * p2pTypeCard/p2pFilterCard, the fiscal card 0x7f0a03eb fiscalTypeCard/fiscalFilterCard, the
 * expense card 0x7f0a01b6 expenseTypeCard/expenseFilterCard.
 */
public final class TransactionsListBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final ConstraintLayout layoutEmpty;
    public final ImageButton filterButton;
    public final ImageView imageLoading;
    public final ConstraintLayout layoutLoading;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerTransactions;
    public final TextInputLayout searchLayout;
    public final ImageButton privacyButton;
    public final ImageButton buttonDownload;
    public final MaterialCardView rechargeTypeCard;
    public final MaterialCardView p2pTypeCard;
    public final MaterialCardView fiscalTypeCard;
    public final MaterialCardView expenseTypeCard;
    public final MaterialCardView p2pFilterCard;
    public final MaterialCardView expenseFilterCard;
    public final MaterialCardView rechargeFilterCard;
    public final MaterialCardView fiscalFilterCard;

    /**
     * Parameter order differs from field order, and the four cards share the MaterialCardView
     * type. Swapping two card arguments therefore still compiles and mixes up the type filters.
     */
    public TransactionsListBinding(ConstraintLayout root, ImageButton backButton, ConstraintLayout layoutEmpty,
            MaterialCardView expenseTypeCard, ImageButton filterButton, ImageView imageLoading,
            ConstraintLayout layoutLoading, MaterialCardView p2pTypeCard, MaterialCardView rechargeTypeCard,
            RecyclerView recyclerView, MaterialCardView fiscalTypeCard, TextInputLayout searchLayout,
            ImageButton infoButton) {
        this.root = root;
        this.backButton = backButton;
        this.layoutEmpty = layoutEmpty;
        this.filterButton = filterButton;
        this.imageLoading = imageLoading;
        this.layoutLoading = layoutLoading;
        this.recyclerView = recyclerView;
        // recyclerTransactions is the same RecyclerView as recyclerView.
        this.recyclerTransactions = recyclerView;
        this.searchLayout = searchLayout;
        // infoButton fills both privacyButton and buttonDownload. Because they are one view, a
        // click listener set through one name replaces a listener set through the other.
        this.privacyButton = infoButton;
        this.buttonDownload = infoButton;
        // Each card pair is set from one argument, so changing a filter card's colour changes the
        // type card on screen.
        this.rechargeTypeCard = rechargeTypeCard;
        this.rechargeFilterCard = rechargeTypeCard;
        this.p2pTypeCard = p2pTypeCard;
        this.p2pFilterCard = p2pTypeCard;
        this.fiscalTypeCard = fiscalTypeCard;
        this.fiscalFilterCard = fiscalTypeCard;
        this.expenseTypeCard = expenseTypeCard;
        this.expenseFilterCard = expenseTypeCard;
    }
}
