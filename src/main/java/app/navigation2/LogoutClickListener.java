/*
 * Handles the buttons of the logout screen for a LogoutFragment. Kind 0 starts logout in the
 * profile view model's coroutine scope. Kind 1 and every other kind close the screen by popping
 * the back stack, but only while the logout destination is current.
 */
package app.navigation2;

import com.dalbetro.smac_card.R;
import androidx.navigation.NavBackStackEntry;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.auth2.LogoutCoroutine;
import app.auth2.ProfileViewModel;

import com.dalbetro.smac_card.fragments.profile.LogoutFragment;

public final class LogoutClickListener implements View.OnClickListener {
   /**
    * 0 starts logout, and any other value dismisses the screen.
    */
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
            // Because it is launched in viewModelScope, the logout work belongs to the view model
            // rather than the fragment. It keeps running if this screen is popped and is cancelled
            // when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LogoutCoroutine(userViewModel).invoke(continuation));
            break;
         }
         case 1: {
            NavBackStackEntry  currentEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
            if (currentEntry == null) {
               break;
            }
            // Checking the destination first keeps popBackStack from removing another screen when
            // the logout screen is no longer on top, such as after a second tap.
            if (currentEntry.getDestination().getId() == R.id.logout) {
               NavHostFragment.findNavController(fragment).popBackStack();
            }
            break;
         }
         default: {
            NavBackStackEntry  currentEntry2 = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
            if (currentEntry2 == null) {
               break;
            }
            if (currentEntry2.getDestination().getId() == R.id.logout) {
               NavHostFragment.findNavController(fragment).popBackStack();
            }
            break;
         }
      }
   }
}
