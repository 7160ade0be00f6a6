package app.util;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Comparators of the app's lists; kind selects the order. Kind 4: ascending by the key the
 * selector gives (compareBy), nulls first.
 */
public final class DateDescComparator implements Comparator {
    public final int kind;
    public final Object selector;

    public DateDescComparator(int kind, Object selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 4:
                Function1 key = (Function1) this.selector;
                return ComparisonsKt.compareValues((Comparable) key.invoke(a), (Comparable) key.invoke(b));
            default:
                throw new IllegalStateException("DateDescComparator kind " + this.kind);
        }
    }
}
