/*
 * Holds the store filter sheet's views in final fields set once by the constructor. Each of the
 * three dropdowns is stored twice, under a numbered name and a named one, so both naming schemes
 * read the same object. Nothing is computed or checked, so null views pass straight through.
 */
package app.storefilter;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Views of the store filter sheet (layout fragment_store_filter). The fragment and the listeners
 * name the three dropdowns differently: first = discount, second = category, third = filter (the
 * list option).
 */
public final class StoreFilterBinding {
    public final CoordinatorLayout root;
    public final View firstButton;
    public final View bottomSheet;
    public final View materialButton;
    public final View firstDropdown;
    public final View discountDropdown;
    public final View discountLayout;
    public final View loadingImage;
    public final View loadingLayout;
    public final View secondButton;
    public final View searchInput;
    public final View secondDropdown;
    public final View categoryDropdown;
    public final View categoryLayout;
    public final View thirdDropdown;
    public final View filterDropdown;
    public final View filterLayout;

    /**
     * Parameter names differ from the field names and the order differs from field order, so
     * callers must pass views by position exactly as listed here.
     */
    public StoreFilterBinding(CoordinatorLayout root, View applyButton, View bottomSheet, View confirmButton, View discountDropdown,
            View discountLayout, View loader, View loaderBackground, View resetButton, View searchInput,
            View categoryDropdown, View categoryLayout, View filterDropdown, View filterLayout) {
        this.root = root;
        // applyButton is stored as firstButton, confirmButton as materialButton and resetButton as
        // secondButton.
        this.firstButton = applyButton;
        this.bottomSheet = bottomSheet;
        this.materialButton = confirmButton;
        // firstDropdown and discountDropdown are one view, so a change made through either name
        // shows in both. The second and third pairs below work the same way.
        this.firstDropdown = discountDropdown;
        this.discountDropdown = discountDropdown;
        this.discountLayout = discountLayout;
        // loader and loaderBackground become loadingImage and loadingLayout.
        this.loadingImage = loader;
        this.loadingLayout = loaderBackground;
        this.secondButton = resetButton;
        this.searchInput = searchInput;
        this.secondDropdown = categoryDropdown;
        this.categoryDropdown = categoryDropdown;
        this.categoryLayout = categoryLayout;
        this.thirdDropdown = filterDropdown;
        this.filterDropdown = filterDropdown;
        this.filterLayout = filterLayout;
    }
}
