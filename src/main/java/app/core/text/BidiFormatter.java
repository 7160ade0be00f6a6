/*
 * Decides how to wrap a piece of text with Unicode direction controls so it displays correctly
 * inside a paragraph of a fixed direction. unicodeWrap is the entry point. It classifies the whole
 * text, then calls getEntryDirection and getExitDirection. Those two scan forward from the start
 * and backward from the end, tracking explicit embedding levels, to find which direction holds at
 * each edge. Both scanners return -1 for left-to-right, 1 for right-to-left and 0 when no
 * character decides it.
 */
package app.core.text;

import android.text.SpannableStringBuilder;

import J5.e_2;

public final class BidiFormatter {
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    /**
     * Direction of the paragraph the wrapped text will be placed into; unicodeWrap adds marks or
     * an embedding only where the text disagrees with it.
     */
    public final boolean isRtlContext;
    public static final BidiFormatter LTR;
    public static final BidiFormatter RTL;

    public BidiFormatter(boolean isRtlContext) {
        this.isRtlContext = isRtlContext;
    }

    /**
     * Reads one code point at a time and classifies it by Character directionality values: 0 is
     * strong left-to-right, 1 and 2 are strong right-to-left, 9 is boundary neutral, 14/15 open a
     * left-to-right embedding or override, 16/17 open a right-to-left one, and 18 closes one. A
     * strong character at level 0 answers at once, so "abc" returns -1 on its first letter. An
     * empty string skips the loop and returns 0.
     */
    public static int getEntryDirection(CharSequence string) {
        DirectionalityEstimator estimator = new DirectionalityEstimator(string);
        estimator.charIndex = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int level = 0;
        while (estimator.charIndex < estimator.length && firstNonEmptyLevel == 0) {
            CharSequence text = estimator.text;
            int index = estimator.charIndex;
            char charAt = text.charAt(index);
            estimator.currentChar = charAt;
            byte dir;
            if (Character.isHighSurrogate(charAt)) {
                int codePoint = Character.codePointAt(text, estimator.charIndex);
                int charIndex = estimator.charIndex;
                estimator.charIndex = Character.charCount(codePoint) + charIndex;
                dir = Character.getDirectionality(codePoint);
            } else {
                ++estimator.charIndex;
                char current = estimator.currentChar;
                // Characters below U+0700 come from the precomputed DIR_TYPE_CACHE table instead
                // of a Character.getDirectionality call.
                if (current < '\u0700') {
                    dir = DirectionalityEstimator.DIR_TYPE_CACHE[current];
                } else {
                    dir = Character.getDirectionality(current);
                }
            }

            switch (dir) {
                case 0:
                    if (level == 0) {
                        return -1;
                    }
                    break;
                case 1:
                case 2:
                    if (level == 0) {
                        return 1;
                    }
                    break;
                // Boundary neutrals are skipped without recording a level.
                case 9:
                    continue;
                case 14:
                case 15:
                    level++;
                    embeddingDirection = -1;
                    continue;
                case 16:
                case 17:
                    level++;
                    embeddingDirection = 1;
                    continue;
                case 18:
                    level--;
                    embeddingDirection = 0;
                    continue;
                default:
                    break;
            }
            // Reached by a strong character inside an embedding or by any weak or neutral
            // character. At level 0 this stays 0 and the scan goes on; at a deeper level it ends
            // the loop. Example: an RLE followed by a Hebrew letter raises level to 1, sets
            // embeddingDirection to 1, stores 1 here, and the method returns 1.
            firstNonEmptyLevel = level;
        }

        if (firstNonEmptyLevel != 0) {
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }

            // walk back to the embedding that opened the first strong character
            while (estimator.charIndex > 0) {
                // Walking back, a PDF raises level and each opener lowers it, so the opener met
                // while level equals firstNonEmptyLevel is the one enclosing the character that
                // stopped the scan; its type gives the answer.
                switch (estimator.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == level) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == level) {
                            return 1;
                        }
                        break;
                    case 18:
                        level++;
                        continue;
                    default:
                        continue;
                }
                level--;
            }
        }

        return 0;
    }

    /**
     * Mirrors getEntryDirection, scanning backward from the end through previousDirectionality: a
     * PDF raises level and an opener lowers it. Example: "x", RLE, a Hebrew letter, PDF. The PDF
     * makes level 1. The letter restarts the outer loop, so lastNonEmptyLevel becomes 1. The RLE
     * then matches that level and 1 is returned.
     */
    public static int getExitDirection(CharSequence string) {
        DirectionalityEstimator estimator = new DirectionalityEstimator(string);
        estimator.charIndex = estimator.length;
        int level = 0;
        // restarting the outer loop records the current level as the last non-empty one
        outer:
        while (true) {
            int lastNonEmptyLevel = level;
            while (estimator.charIndex > 0) {
                byte dir = estimator.previousDirectionality();
                switch (dir) {
                    case 0:
                        // A strong character outside every embedding settles the exit direction
                        // immediately; "abc" gives -1 from its last letter.
                        if (level == 0) {
                            return -1;
                        }
                        if (lastNonEmptyLevel == 0) {
                            continue outer;
                        }
                        break;
                    case 1:
                    case 2:
                        if (level == 0) {
                            return 1;
                        }
                        if (lastNonEmptyLevel == 0) {
                            continue outer;
                        }
                        break;
                    case 9:
                        break;
                    case 14:
                    case 15:
                        if (lastNonEmptyLevel == level) {
                            return -1;
                        }
                        level--;
                        break;
                    case 16:
                    case 17:
                        if (lastNonEmptyLevel == level) {
                            return 1;
                        }
                        level--;
                        break;
                    case 18:
                        level++;
                        break;
                    default:
                        if (lastNonEmptyLevel == 0) {
                            continue outer;
                        }
                        break;
                }
            }
            // No character decided the direction; empty text also ends here.
            return 0;
        }
    }

    static {
        // LRM (U+200E) and RLM (U+200F) are the invisible marks placed before and after wrapped
        // text.
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        LTR = new BidiFormatter(false);
        RTL = new BidiFormatter(true);
    }

    /**
     * Returns null for null input. Otherwise it builds an optional leading mark, then the text,
     * then an optional trailing mark. The text is wrapped in RLE (U+202B) or LRE (U+202A) and
     * closed by PDF (U+202C) only when isRtl, taken from FIRSTSTRONG_LTR's h, differs from
     * isRtlContext.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence var1) {
        e_2 firstStrong = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        if (var1 == null) {
            return null;
        } else {
            boolean isRtl = firstStrong.h(var1.length(), var1);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            e_2 heuristic;
            if (isRtl) {
                heuristic = TextDirectionHeuristicsCompat.RTL;
            } else {
                heuristic = TextDirectionHeuristicsCompat.LTR;
            }

            boolean startIsRtl = heuristic.h(var1.length(), var1);
            String mark;
            // In a left-to-right context an LRM goes first if startIsRtl is true or the text
            // enters right-to-left. In a right-to-left context an RLM goes first if startIsRtl is
            // false or the text enters left-to-right. Otherwise an empty string is appended.
            if (!this.isRtlContext && (startIsRtl || getEntryDirection(var1) == 1)) {
                mark = LRM_STRING;
            } else if (this.isRtlContext && (!startIsRtl || getEntryDirection(var1) == -1)) {
                mark = RLM_STRING;
            } else {
                mark = "";
            }

            builder.append(mark);
            if (isRtl != this.isRtlContext) {
                builder.append(isRtl ? '\u202b' : '\u202a');
                builder.append(var1);
                builder.append('\u202c');
            } else {
                builder.append(var1);
            }

            if (isRtl) {
                heuristic = TextDirectionHeuristicsCompat.RTL;
            } else {
                heuristic = TextDirectionHeuristicsCompat.LTR;
            }

            boolean endIsRtl = heuristic.h(var1.length(), var1);
            // The trailing mark uses the same rule with getExitDirection, so it protects what
            // follows the text rather than what precedes it.
            if (!this.isRtlContext && (endIsRtl || getExitDirection(var1) == 1)) {
                mark = LRM_STRING;
            } else if (this.isRtlContext && (!endIsRtl || getExitDirection(var1) == -1)) {
                mark = RLM_STRING;
            } else {
                mark = "";
            }

            builder.append(mark);
            return builder;
        }
    }
}
