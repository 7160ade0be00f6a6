package app.sort;

import com.dalbetro.smac_card.network.response.Movement;

import java.util.Comparator;

/**
 * R8-merged comparator; kind 13 orders today's movements by Orario ("yyyy-MM-dd HH:mm:ss", so the
 * text order is the time order), newest first, movements without a time last.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 13: {
                String first = ((Movement) a).getOrario();
                String second = ((Movement) b).getOrario();
                if (first == null || second == null) {
                    return first == second ? 0 : (first == null ? 1 : -1);
                }
                return second.compareTo(first);
            }
            default:
                throw new IllegalStateException("SortComparator kind " + this.kind);
        }
    }
}
