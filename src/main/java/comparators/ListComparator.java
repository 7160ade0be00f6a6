/*
 * Sorts events so featured ones come first. Kind 6 is the only ordering handled; any other kind
 * throws.
 */
package comparators;

import com.dalbetro.smac_card.fragments.events.Event;

import java.util.Comparator;

/** Orders list items; kind 6: events, featured (in_evidenza) first. */
public final class ListComparator implements Comparator {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 6:
                // The arguments are swapped on purpose: featured a and plain b give
                // Boolean.compare(false, true) = -1, so a sorts first.
                return Boolean.compare(featured((Event) b), featured((Event) a));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    private static boolean featured(Event event) {
        // A missing in_evidenza, or a null value, counts as not featured.
        return event.getIn_evidenza() != null && Boolean.TRUE.equals(event.getIn_evidenza().value);
    }
}
