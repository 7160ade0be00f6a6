package app.navigation2;

import I2.q6_2;

import I2.u6_2;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Q_2;

import auth.AccountViewModel;
import app.auth2.FetchResourceCoroutine;

import com.dalbetro.smac_card.fragments.profile.DeleteUserFragment;

import n7.x_2;

public final class DeleteUserClickListener implements View.OnClickListener {

    public final int action;
    public final DeleteUserFragment fragment;

    public DeleteUserClickListener(DeleteUserFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 takes the first branch; any other value takes the token branch.
        switch (action) {
            case 0:
                q6_2.a(fragment).d();
                return;
            default: {
                // Launch the coroutine with the stored token, if there is one.
                SharedPreferences preferences = u6_2.a(fragment.R());
                // If no token is stored under "tokenKey", the click does nothing.
                String token = preferences.getString("tokenKey", null);
                if (token != null) {
                    AccountViewModel viewModel = fragment.getViewModel();
                    x_2.i(Q_2.g(viewModel), null, new FetchResourceCoroutine(null, viewModel, token), 3);
                }
                return;
            }
        }
    }
}
