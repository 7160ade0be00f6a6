package app.navigation2;

import I2.q6_2;

import android.view.View;

import androidx.lifecycle.Q_2;

import app.auth2.LoadResourceCoroutine;
import app.auth2.ProfileViewModel;

import com.dalbetro.smac_card.fragments.profile.LogoutFragment;

/**
 * kind 0 starts a load on the user view model. Every other kind calls d() only while the current
 * destination is 2131362411, so a click that arrives after navigation has moved on does nothing.
 */
public final class LogoutClickListener implements View.OnClickListener {
   public final int kind;
   public final LogoutFragment fragment;

   public LogoutClickListener(LogoutFragment logoutFragment, int kind) {
      this.kind = kind;
      this.fragment = logoutFragment;
   }

   @Override
   public final void onClick(View view) {
      LogoutFragment fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            ProfileViewModel userViewModel = fragment.getUserViewModel();
            n7.x_2.i(Q_2.g(userViewModel), null, new LoadResourceCoroutine(userViewModel, null), 3);
            break;
         }
         case 1: {
            U0.x_2 currentEntry = q6_2.a(fragment).b.f();
            // When the back stack has no current entry, the click does nothing.
            if (currentEntry == null) {
               break;
            }
            if (currentEntry.Y.b == 2131362411) {
               q6_2.a(fragment).d();
            }
            break;
         }
         default: {
            U0.x_2 currentEntry2 = q6_2.a(fragment).b.f();
            if (currentEntry2 == null) {
               break;
            }
            if (currentEntry2.Y.b == 2131362411) {
               q6_2.a(fragment).d();
            }
            break;
         }
      }
   }
}
