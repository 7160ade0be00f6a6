/*
 * Orders events by a caller-supplied comparator and breaks its ties by a date read from each
 * event's text fields through the view model's ISO date format.
 */
package sorting;

import app.events.EditorValueM;
import app.events.EventsViewModel;

import com.dalbetro.smac_card.fragments.events.Event;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/** Events the first comparator ties on, by start date (the end date when there is none); no date last. */
public final class ListSortFunction implements Comparator {
    public final Comparator comparator;
    public final EventsViewModel viewModel;

    public ListSortFunction(Comparator comparator, EventsViewModel viewModel) {
        this.comparator = comparator;
        this.viewModel = viewModel;
    }

    @Override
    public final int compare(Object a, Object b) {
        int first = comparator.compare(a, b);
        if (first != 0) {
            return first;
        }
        Date da = date((Event) a);
        Date db = date((Event) b);
        if (da == null || db == null) {
            // Both dates missing gives 0; only a missing gives 1, so a sorts after b; only b
            // missing gives -1.
            return da == db ? 0 : da == null ? 1 : -1;
        }
        return da.compareTo(db);
    }

    private Date date(Event event) {
        Date start = parse(event.getData_da());
        // The end date is used only when the start date is absent or unparseable.
        return start != null ? start : parse(event.getData_a());
    }

    private Date parse(EditorValueM value) {
        // Null, empty, or the word scrivi in any letter case all count as no date.
        if (value == null || value.value == null || value.value.isEmpty() || value.value.toLowerCase(Locale.ROOT).equals("scrivi")) {
            return null;
        }
        try {
            return viewModel.getIsoDateFormat().parse(value.value);
        } catch (ParseException e) {
            return null;
        }
    }
}
