package support;

import android.view.View;

/**
 * Views of the stores list (R.layout.fragment_stores_list) that StoresListFragment keeps; it
 * fills the fields in onCreateView.
 */
public final class StoresBinding {
    /** The empty-list layout (loadingLayout). */
    public View layout;
    /** Opens the filter sheet (map_button). */
    public View button;
    /** The category chip (merchantLayout). */
    public View cardView;
    /** The loading gif (merchantLogoCall). */
    public View imageView;
    /** The loading overlay (merchantLogoLoading). */
    public View loadingLayout;
    /** Opens the map (reloadMerchants). */
    public View actionButton;
    public View recyclerView;
    public View switchCompat;
    /** The search field (tokenField). */
    public View searchLayout;
}
