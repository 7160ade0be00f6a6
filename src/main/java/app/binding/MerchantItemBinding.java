package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of a merchant row (layout item_merchant), in the order ItemAdapter finds them.
 */
public final class MerchantItemBinding {
    public final View root;
    public final View addressView;
    public final View categoryText;
    public final View cardView;
    public final View discountText;
    public final View logoView;
    public final View nameView;
    public final View discountLabel;

    /**
     * address_text, category_text (the category), discountCard, discountText (the discount),
     * merchant_logo, name_text and value_label (the discount label).
     */
    public MerchantItemBinding(ConstraintLayout root, TextView addressText, TextView categoryText, MaterialCardView discountCard,
            TextView discountText, ImageView logoImage, TextView nameText, TextView valueLabel) {
        this.root = root;
        this.addressView = addressText;
        this.categoryText = categoryText;
        this.cardView = discountCard;
        this.discountText = discountText;
        this.logoView = logoImage;
        this.nameView = nameText;
        this.discountLabel = valueLabel;
    }
}
