package app.store;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import app.databinding.StoresMapAndListBinding;

import app.events.ItemAdapter;

import app.sort.MerchantNameSelector;

import app.ui.callbacks.ClickHandler;

import app.compare.DateDescComparator;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.network.response.Merchant;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A full-screen dialog that lists merchants and opens the store detail for the one tapped.
 */
public final class StoreListDialogFragment extends DialogFragment implements MerchantClickListener {
    public StoresMapAndListBinding binding;
    public final ItemAdapter merchantAdapter= new ItemAdapter();
    public final String merchantKey= "MERCHANT";
    public ArrayList merchantList;
   @Override
   public final void onMerchantSelected(Merchant merchant) {
       // this runs before the destination check, so it happens on every tap
       dismiss();
       NavBackStackEntry v = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
       // navigates only while the stores destination is current; with no current destination
       // the tap goes nowhere
       if(v != null && v.getDestination().getId() == R.id.nav_stores) {
           StoresToStoreDetailAction directions = new StoresToStoreDetailAction(merchant);
           NavHostFragment.findNavController(this).navigate(directions);
       }
   }






   // analizza il layout XML e crea le view (TextView, RecyclerView, etc.)
   // last return the view
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.fragment_store_list_dialog, container, false);
      // i always holds the id being checked, so the exception names the first required view that
      // is missing
      int i = R.id.btn_close_modal;


      // verifica che ogni view richiesta sia presente
      ImageButton modalClose = (ImageButton) ViewBindings.findChildViewById(v, R.id.btn_close_modal);
      if (modalClose != null) {
         i = R.id.modal_header;
         TextView modalHeader = (TextView)ViewBindings.findChildViewById(v, R.id.modal_header);
         if (modalHeader != null) {
            i = R.id.stores_icon;
            ImageView storesIcon = (ImageView)ViewBindings.findChildViewById(v, R.id.stores_icon);
            if (storesIcon != null) {
               i = R.id.stores_rv;
               // la lista dei negozi
               RecyclerView storesRV = (RecyclerView) ViewBindings.findChildViewById(v, R.id.stores_rv);
               if (storesRV != null) {
                  this.binding = new StoresMapAndListBinding((ConstraintLayout)v, modalClose, storesRV, 11);
                  // animazione della finestra
                  Dialog dialog = getDialog();
                  if (dialog != null) {
                     Window wind = dialog.getWindow();
                     if (wind != null) {
                        WindowManager.LayoutParams attributes = wind.getAttributes();
                        if (attributes != null) {
                           attributes.windowAnimations = R.style.DialogSlideAnimation;
                        }
                     }
                  }
                  StoresMapAndListBinding current = this.binding;
                        ConstraintLayout rootLayout = current.root;
                  // return root view
                        return rootLayout;
               }
            }
         }
      }
      String idText = v.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(idText));
   }

   // releases the binding
   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // binding is null from here on, so nothing may use it after the view is destroyed
      this.binding = null;
   }


   // full screen window with its own background and status bar color
   @Override
   public final void onResume() {
      super.onResume();

      Dialog currentDialog = getDialog();
      if (currentDialog != null)   { //  only executed if there is a dialog
         Window dialogWindow = currentDialog.getWindow();
         if (dialogWindow != null) {
            // Set the width to the width of the screen to occupy the entire screen
            dialogWindow.setLayout(-1, -1);
         }
      }

         Dialog darkDialog = getDialog();
         if (darkDialog != null)  {
            Window darkWindow = darkDialog.getWindow();
            if (darkWindow != null) {
               darkWindow.setBackgroundDrawableResource(R.color.brand_blue);
            }

         }

         // status bar color
         Dialog lightDialog = getDialog();
         if (lightDialog != null) {
            Window lightWindow = lightDialog.getWindow();
            if (lightWindow != null) {
               // same color resource as the window background, so the status bar matches it
               int statusBarColor = this.requireContext().getColor(R.color.brand_blue);
               lightWindow.setStatusBarColor(statusBarColor);
            }
         }
        }



   // fills the list with the merchants passed in the arguments
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      ArrayList listOfStores = null;

      Bundle bundle = getArguments();
      if (bundle != null) {
         // without arguments or the "MERCHANT" key the list stays null and the adapter ends up
         // empty
         listOfStores = bundle.getParcelableArrayList(this.merchantKey);
      }
      this.merchantList = listOfStores;

      // sorting list
      if(listOfStores != null) {
         MerchantNameSelector comparator = new MerchantNameSelector(2);
         // ordina la lista in base al parametro
         Collections.sort(listOfStores, new DateDescComparator(4, comparator));
      }

      view.getContext();


      // linear layout -> vertical orientation
      // rv needs to be designed with the proper layout manager
      LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
      // binding is set in onCreateView, so this must run after it and before onDestroyView
      StoresMapAndListBinding current = this.binding;
      ((RecyclerView)current.recyclerView).setLayoutManager(layoutManager);
      current = this.binding;
      ((RecyclerView)current.recyclerView).setAdapter(this.merchantAdapter);
      // make changes to rv based on new list
      ArrayList stores = this.merchantList;
      ArrayList mutableList = this.merchantAdapter.items;

      // the adapter's own list is cleared and refilled rather than replaced, so it keeps the same
      // list instance
      mutableList.clear();
      if (stores != null) {    // add new elements from stores when not null
         mutableList.addAll(stores);
      }
      merchantAdapter.notifyDataSetChanged(); // update ui

      // the adapter gets this fragment, which implements MerchantClickListener
      this.merchantAdapter.merchantClickListener = this;
      StoresMapAndListBinding closeBinding = this.binding;
      ((ImageButton)closeBinding.button).setOnClickListener(new ClickHandler(21, this));
   }
}
