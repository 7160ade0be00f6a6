package app.compare;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

import app.movements.MovementsViewModel;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged comparator; kind selects the order. Kind 4: ascending by the key that owner (a selector)
 * gives (compareBy), nulls first. Kind 5 orders the movement list's "MMMM yyyy" month headers newest first,
 * parsed with the view model's monthFormat. A header that does not parse ("Data sconosciuta") goes
 * last, and equal months fall back to the text, so two distinct headers never tie.
 */
public final class DateDescComparator implements Comparator {
    public final int kind;
    public final Object owner;

    public DateDescComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 4:
                Function1 key = (Function1) this.owner;
                return ComparisonsKt.compareValues((Comparable) key.invoke(a), (Comparable) key.invoke(b));
            case 5: {
                MovementsViewModel viewModel = (MovementsViewModel) this.owner;
                Date first = parse(viewModel, (String) a);
                Date second = parse(viewModel, (String) b);
                int result;
                if (first == null || second == null) {
                    result = first == second ? 0 : (first == null ? 1 : -1);
                } else {
                    result = second.compareTo(first);
                }
                return result != 0 ? result : ((String) a).compareTo((String) b);
            }
            default:
                throw new IllegalStateException("DateDescComparator kind " + this.kind);
        }
    }

    private static Date parse(MovementsViewModel viewModel, String header) {
        try {
            return viewModel.monthFormat.parse(header);
        } catch (ParseException e) {
            return null;
        }
    }
}
