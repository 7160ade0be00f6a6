package actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalbetro.smac_card.fragments.recharge.RechargeEmptyFragment;

/** The recharge page's buttons. Case 0: the action button; case 1: the close button. Both leave the page. */
public final class CaseClickListener implements View.OnClickListener {
    public final RechargeEmptyFragment fragment;
    public final int type;

    public CaseClickListener(RechargeEmptyFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
