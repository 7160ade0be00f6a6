package app.movements;

import com.dalbetro.smac_card.R;

/**
 * Operation types of the filter dialog's type dropdown. The ordinal picks the flags
 * (FilterItemClickListener case 0): 0 none, 1 fiscal, 2 recharge, 3 expense+fiscal,
 * 4 expense+recharge, 5 p2p; labelRes is the dropdown text.
 */
public enum FilterOpType {
    ALL(R.string.filter_op_all),
    TAX(R.string.tax),
    RECHARGE(R.string.recharge),
    PAYM_TAX(R.string.paym_tax),
    PAYM_RECHARGE(R.string.paym_recharge),
    EXCHANGE(R.string.exchange);

    public final int labelRes;

    FilterOpType(int labelRes) {
        this.labelRes = labelRes;
    }
}
