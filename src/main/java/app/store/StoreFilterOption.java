package app.store;

/**
 * Which merchant list the stores screen shows: both (NONE), only the tax-deduction list (TAX) or
 * only the discount list (DISCOUNT). label is the text of the option in the filter sheet.
 */
public enum StoreFilterOption {
    NONE("Tutti"),
    TAX("Deducibilità"),
    DISCOUNT("Sconto");

    public static final Companion Companion = new Companion();

    public final String label;

    StoreFilterOption(String label) {
        this.label = label;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
