/*
 * Holds every view of the event detail screen in final fields, typed as their concrete widget
 * classes. The screen's code can then fill texts, show or hide cards and drive the map without
 * looking views up. The constructor takes the root and then one argument per view, and assigns
 * each to the field of the same name. Nothing else is computed, so the object is only a typed
 * handle on views built elsewhere.
 */
package Y5;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

/** View binding of the event detail layout (0x7f0d0058), views in id order. */
public final class FragmentEventDetailBinding {
    public final ConstraintLayout root;
    /**
     * The five cards (place, purchase, map, organizer, price) are fields of their own, apart from
     * the texts shown in them. A whole section can be hidden through its card while the texts are
     * filled separately.
     */
    public final MaterialCardView placeCard;
    public final TextView addressTextView;
    public final ImageButton closeButton;
    public final Button purchaseButton;
    public final MaterialCardView purchaseCard;
    public final TextView purchaseDetailsTextView;
    public final TextView fullDescriptionTextView;
    public final TextView emailTextView;
    public final TextView placeTextView;
    public final TextView subtitleTextView;
    public final TextView descriptionTextView;
    /**
     * This is a Google Maps MapView, so the screen hosting it has to pass its lifecycle calls on
     * to this view for the map to show.
     */
    public final MapView mapView;
    public final TextView otherContactsTextView;
    /**
     * dateContainer and priceContainer are typed LinearLayout rather than TextView. Code using
     * them works with a layout, not with a single text.
     */
    public final LinearLayout dateContainer;
    public final MaterialCardView mapCard;
    public final MaterialCardView organizerCard;
    public final TextView organizerTextView;
    public final TextView descriptionDateTextView;
    public final TextView dateTextView;
    public final TextView phoneTextView;
    public final ImageView coverImageView;
    public final MaterialCardView priceCard;
    public final LinearLayout priceContainer;
    public final Button videoButton;
    public final TextView infoBreviTextView;
    public final TextView websiteTextView;

    /**
     * Arguments are matched by position. Fourteen of the parameters are TextViews and five are
     * MaterialCardViews, so passing two of the same type in the wrong order still compiles and
     * silently fills the wrong view. The argument order has to follow the field list exactly.
     */
    public FragmentEventDetailBinding(ConstraintLayout root, MaterialCardView placeCard, TextView addressTextView,
            ImageButton closeButton, Button purchaseButton, MaterialCardView purchaseCard, TextView purchaseDetailsTextView,
            TextView fullDescriptionTextView, TextView emailTextView, TextView placeTextView, TextView subtitleTextView,
            TextView descriptionTextView, MapView mapView, TextView otherContactsTextView, LinearLayout dateContainer,
            MaterialCardView mapCard, MaterialCardView organizerCard, TextView organizerTextView,
            TextView descriptionDateTextView, TextView dateTextView, TextView phoneTextView, ImageView coverImageView,
            MaterialCardView priceCard, LinearLayout priceContainer, Button videoButton, TextView infoBreviTextView,
            TextView websiteTextView) {
        this.root = root;
        this.placeCard = placeCard;
        this.addressTextView = addressTextView;
        this.closeButton = closeButton;
        this.purchaseButton = purchaseButton;
        this.purchaseCard = purchaseCard;
        this.purchaseDetailsTextView = purchaseDetailsTextView;
        this.fullDescriptionTextView = fullDescriptionTextView;
        this.emailTextView = emailTextView;
        this.placeTextView = placeTextView;
        this.subtitleTextView = subtitleTextView;
        this.descriptionTextView = descriptionTextView;
        this.mapView = mapView;
        this.otherContactsTextView = otherContactsTextView;
        this.dateContainer = dateContainer;
        this.mapCard = mapCard;
        this.organizerCard = organizerCard;
        this.organizerTextView = organizerTextView;
        this.descriptionDateTextView = descriptionDateTextView;
        this.dateTextView = dateTextView;
        this.phoneTextView = phoneTextView;
        this.coverImageView = coverImageView;
        this.priceCard = priceCard;
        this.priceContainer = priceContainer;
        this.videoButton = videoButton;
        this.infoBreviTextView = infoBreviTextView;
        this.websiteTextView = websiteTextView;
    }
}
