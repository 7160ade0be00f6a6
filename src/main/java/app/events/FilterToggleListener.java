/*
 * Click handler for the three filter buttons of EventsFragment, told apart by kind. Each click
 * reads the matching filter value from the fragment's view model. If a filter is set, the click
 * clears it to null; if none is set, it shows the supplied AutoWidthPopup so one can be picked.
 * The same popup is never shown in the same click that clears a filter.
 */
package app.events;

import android.view.View;

import app.ui.AutoWidthPopup;

import com.dalbetro.smac_card.fragments.events.EventsFragment;

public final class FilterToggleListener implements View.OnClickListener
{
    public final AutoWidthPopup controller;
    public final EventsFragment fragment;
    /**
     * 0 selects dateFilter, 1 selects categoryFilter, and any other value selects placeFilter.
     */
    public final int kind;
    
    public FilterToggleListener(final EventsFragment fragment, final AutoWidthPopup controller, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.controller = controller;
    }
    
    // Clears the button's active filter (0 period, 1 category, 2 place), or opens its picker when none is set
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final EventsFragment fragment = this.fragment;
                // A non-null value counts as an active filter. Setting it to null is the whole
                // reset, and the click ends without opening the picker.
                if (fragment.getViewModel().dateFilter.getValue() != null) {
                    fragment.getViewModel().dateFilter.setValue(null);
                    return;
                }
                this.controller.show();
                return;
            }
            case 1: {
                final EventsFragment fragment2 = this.fragment;
                if (fragment2.getViewModel().categoryFilter.getValue() != null) {
                    fragment2.getViewModel().categoryFilter.setValue(null);
                    return;
                }
                this.controller.show();
                return;
            }
            // Any kind other than 0 or 1 lands here, so every out-of-range value acts on the place
            // filter.
            default: {
                final EventsFragment fragment3 = this.fragment;
                if (fragment3.getViewModel().placeFilter.getValue() != null) {
                    fragment3.getViewModel().placeFilter.setValue(null);
                    return;
                }
                this.controller.show();
            }
        }
    }
}
