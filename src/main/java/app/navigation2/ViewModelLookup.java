package app.navigation2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.profile.ManageFingerprintFragment;

/**
 * invoke() looks up a value by kind: 0 the activity's view-model store, 1 its creation extras (none
 * in Lifecycle 2.3), 2 its default factory, and any other kind the fragment itself.
 */
public final class ViewModelLookup extends Lambda implements Function0 {
   public final int kind;
   public final ManageFingerprintFragment fragment;

   public ViewModelLookup(ManageFingerprintFragment manageFingerprintFragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = manageFingerprintFragment;
   }

   @Override
   public final Object invoke() {
      ManageFingerprintFragment fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            return fragment.requireActivity().getViewModelStore();
         }
         case 1: {
            return null;
         }
         case 2: {
            ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            return factory;
         }
         default: {
            return fragment;
         }
      }
   }
}
