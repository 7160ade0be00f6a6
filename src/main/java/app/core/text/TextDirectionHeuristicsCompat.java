package app.core.text;

import J5.e_2;

/**
 * Shared heuristic constants. The two FIRSTSTRONG ones reuse a single algorithm instance and
 * differ only in the default-direction flag.
 */
public abstract class TextDirectionHeuristicsCompat {

    // no detection algorithm, not right-to-left by default
    public static final e_2 LTR =
            new e_2((TextDirectionAlgorithm) null, false);

    // no detection algorithm, right-to-left by default
    public static final e_2 RTL =
            new e_2((TextDirectionAlgorithm) null, true);

    // shared detection algorithm, not right-to-left by default
    public static final e_2 FIRSTSTRONG_LTR =
            new e_2(TextDirectionAlgorithm.INSTANCE, false);

    // shared detection algorithm, right-to-left by default
    public static final e_2 FIRSTSTRONG_RTL =
            new e_2(TextDirectionAlgorithm.INSTANCE, true);

}
