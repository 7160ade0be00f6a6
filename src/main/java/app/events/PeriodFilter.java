package app.events;

import com.dalbetro.smac_card.R;

/** The period filter of the events list, in the popup's order, with its label. */
public enum PeriodFilter {
    OGGI(R.string.events_period_today),
    DOMANI(R.string.events_period_tomorrow),
    SETTIMANA(R.string.events_period_week),
    MESE(R.string.events_period_month);

    private final int textRes;

    PeriodFilter(int textRes) {
        this.textRes = textRes;
    }

    public int getTextRes() {
        return textRes;
    }
}
