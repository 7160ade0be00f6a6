/*
 * Keeps the views of one event card row in final fields, each set once by the constructor in the
 * same order as its parameters. Code that fills a row reaches each view directly. Every field
 * except root is typed as plain View, so callers cast to the concrete widget class before using
 * widget-specific methods.
 */
package Y5;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the event card row (0x7f0d0091), views in id order. */
public final class EventItemBinding {
    public final ConstraintLayout root;
    public final View linkButton;
    public final View categoryText;
    public final View actionButton;
    public final View featuredBadge;
    public final View datesLayout;
    public final View otherInfoText;
    public final View dateText;
    public final View coverImage;
    public final View subtitleText;
    public final View briefInfoText;
    public final View descriptionText;

    /**
     * Each argument goes to its same-named field. All but root share the View type, so swapping
     * two arguments still compiles but wires the wrong view.
     */
    public EventItemBinding(ConstraintLayout root, View linkButton, View categoryText, View actionButton,
            View featuredBadge, View datesLayout, View otherInfoText, View dateText, View coverImage, View subtitleText,
            View briefInfoText, View descriptionText) {
        this.root = root;
        this.linkButton = linkButton;
        this.categoryText = categoryText;
        this.actionButton = actionButton;
        this.featuredBadge = featuredBadge;
        this.datesLayout = datesLayout;
        this.otherInfoText = otherInfoText;
        this.dateText = dateText;
        this.coverImage = coverImage;
        this.subtitleText = subtitleText;
        this.briefInfoText = briefInfoText;
        this.descriptionText = descriptionText;
    }
}
