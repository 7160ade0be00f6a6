package app.navigation2;

import androidx.lifecycle.Y_2;

import com.dalbetro.smac_card.fragments.profile.ManageFingerprintFragment;

/**
 * c() looks up a value by kind: 0 and 1 return results from Q(), 2 returns the Y_2 factory, and
 * any other kind returns the fragment itself. Q() is called on every call to c().
 */
public final class ViewModelLookup extends e7.j_2 implements d7.a_2 {
   public final int kind;
   public final ManageFingerprintFragment fragment;

   public ViewModelLookup(ManageFingerprintFragment manageFingerprintFragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = manageFingerprintFragment;
   }

   @Override
   public final Object c() {
      ManageFingerprintFragment fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            return fragment.Q().f();
         }
         case 1: {
            return fragment.Q().d();
         }
         case 2: {
            Y_2 factory = fragment.Q().c();
            return factory;
         }
         default: {
            return fragment;
         }
      }
   }
}
