/*
 * Holds the merchant detail views as final fields. The constructor renames each parameter to the
 * field that the filling code reads.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the merchant detail (layout fragment_store_detail) that StoreDetailFragment fills.
 */
public final class StoreDetailBinding {
    public final ConstraintLayout root;
    public final TextView categoryText;
    public final ImageButton actionButton;
    public final TextView discountText;
    public final MaterialCardView discountCard;
    public final TextView nameText;
    public final TextView addressText;
    public final MapView mapView;
    public final ImageView categoryImage;
    public final MaterialCardView mapCard;
    public final TextView phoneText;
    public final TextView webText;
    public final TextView discountLabel;
    public final TextView emailText;

    /** The views in the order of their ids' names, as StoreDetailFragment finds them. */
    public StoreDetailBinding(ConstraintLayout root, TextView categoryLabelView, ImageButton directionsView, TextView discountView,
            MaterialCardView emailView, TextView handleView, TextView itView, MapView map, ImageView phoneView,
            MaterialCardView placesView, TextView telephoneView, TextView webView, TextView worldView, TextView worldwideView) {
        this.root = root;
        this.categoryText = categoryLabelView;
        this.actionButton = directionsView;
        this.discountText = discountView;
        // emailView is stored as discountCard, and placesView below is stored as mapCard. The
        // parameter names therefore do not tell which card a field holds.
        this.discountCard = emailView;
        // handleView becomes nameText and itView becomes addressText.
        this.nameText = handleView;
        this.addressText = itView;
        this.mapView = map;
        // phoneView, an ImageView, becomes categoryImage. The phone number text is telephoneView,
        // stored as phoneText.
        this.categoryImage = phoneView;
        this.mapCard = placesView;
        this.phoneText = telephoneView;
        this.webText = webView;
        // worldView becomes discountLabel and worldwideView becomes emailText.
        this.discountLabel = worldView;
        this.emailText = worldwideView;
    }
}
