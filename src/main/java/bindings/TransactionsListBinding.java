package bindings;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the movements list (layout 0x7f0d0086), built by TransactionsFragment.onCreateView.
 * The fragment wires the type cards by names that do not match the cards (card i's click listener
 * toggles another flag), and TransactionsObserver colours them by names that do not match either.
 * The names are paired here so that every card is clicked and coloured by the same flag:
 * the recharge card 0x7f0a035a is p2pCard/cardExpense (recharge flag), the p2p card 0x7f0a031e is
 * expenseCard/cardFiscal (p2p flag), the fiscal card 0x7f0a03eb is rechargeCard/cardP2p (fiscal
 * flag), the expense card 0x7f0a01b6 is fiscalCard/cardRecharge (expense flag).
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
    public final ImageButton infoButton;
    public final ImageButton buttonDownload;
    public final MaterialCardView p2pCard;
    public final MaterialCardView expenseCard;
    public final MaterialCardView rechargeCard;
    public final MaterialCardView fiscalCard;
    public final MaterialCardView cardFiscal;
    public final MaterialCardView cardRecharge;
    public final MaterialCardView cardExpense;
    public final MaterialCardView cardP2p;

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
        this.recyclerTransactions = recyclerView;
        this.searchLayout = searchLayout;
        this.infoButton = infoButton;
        this.buttonDownload = infoButton;
        this.p2pCard = rechargeTypeCard;
        this.cardExpense = rechargeTypeCard;
        this.expenseCard = p2pTypeCard;
        this.cardFiscal = p2pTypeCard;
        this.rechargeCard = fiscalTypeCard;
        this.cardP2p = fiscalTypeCard;
        this.fiscalCard = expenseTypeCard;
        this.cardRecharge = expenseTypeCard;
    }
}
