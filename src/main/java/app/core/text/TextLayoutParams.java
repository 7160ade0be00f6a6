/*
 * Bundles a TextPaint with a text direction, a break strategy and a hyphenation frequency.
 * Instances compare and hash by the paint's layout-relevant attributes rather than by paint
 * identity. They can be built from the four values directly or copied from platform
 * PrecomputedText.Params. equals, hashCode and toString branch on API level because locales are
 * read as a LocaleList from API 24 and as a single Locale below it.
 */
package app.core.text;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

import java.util.Objects;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint paint;
    /**
     * Compared by reference in equals, so two separate heuristic objects make otherwise matching
     * params unequal.
     */
    public final TextDirectionHeuristic textDirection;

    public TextLayoutParams(final TextPaint paint, final TextDirectionHeuristic textDirection, final int breakStrategy, final int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            // the built platform params are not kept
            new PrecomputedText.Params.Builder(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
        }

        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public boolean equals(Object other) {
        // Checks the two ints first, then paint metrics and flags, then locales, typeface and
        // direction; any mismatch falls through to false.
        if (other == this) return true;
        if (other instanceof TextLayoutParams) {
            TextLayoutParams param = (TextLayoutParams) other;
            // Covers size, scale, skew, letter spacing, font features, flags, locales, typeface
            // and direction. Elegant text height is compared as well.
            if (this.breakStrategy == param.breakStrategy && this.hyphenationFrequency == param.hyphenationFrequency) {
                if (paint.getTextSize() == param.paint.getTextSize() &&
                        paint.getTextScaleX() == param.paint.getTextScaleX() &&
                        paint.getTextSkewX() == param.paint.getTextSkewX() &&
                        paint.getLetterSpacing() == param.paint.getLetterSpacing() &&
                        paint.isElegantTextHeight() == param.paint.isElegantTextHeight() &&
                        TextUtils.equals(paint.getFontFeatureSettings(), param.paint.getFontFeatureSettings()) &&
                        paint.getFlags() == param.paint.getFlags()) {
                    // From API 24 the whole LocaleList is compared null-safely; below that, equals
                    // is called directly on this paint's single Locale.
                    if (Build.VERSION.SDK_INT >= 24) {
                        LocaleList textLocales = paint.getTextLocales();
                        if (!Objects.equals(param.paint.getTextLocales(), textLocales)) {
                            return false;
                        }
                    } else if (!paint.getTextLocale().equals(param.paint.getTextLocale())) {
                        return false;
                    }
                    // Typeface is compared null-safely, so two paints without a typeface match.
                    if ((paint.getTypeface() == null ? param.paint.getTypeface() == null
                            : paint.getTypeface().equals(param.paint.getTypeface())) && textDirection == param.textDirection) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes a subset of what equals compares, leaving out font feature settings, so equal
        // objects still hash alike. The branches differ only in hashing a LocaleList versus a
        // Locale.
        if (Build.VERSION.SDK_INT >= 24) {
            return Objects.hash(
                    paint.getTextSize(),
                    paint.getTextScaleX(),
                    paint.getTextSkewX(),
                    paint.getLetterSpacing(),
                    paint.getFlags(),
                    paint.getTextLocales(),
                    paint.getTypeface(),
                    paint.isElegantTextHeight(),
                    textDirection,
                    breakStrategy,
                    hyphenationFrequency);
        }

        return Objects.hash(
                paint.getTextSize(),
                paint.getTextScaleX(),
                paint.getTextSkewX(),
                paint.getLetterSpacing(),
                paint.getFlags(),
                paint.getTextLocale(),
                paint.getTypeface(),
                paint.isElegantTextHeight(),
                textDirection,
                breakStrategy,
                hyphenationFrequency);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=" + paint.getTextSize());
        builder.append(", textScaleX=" + paint.getTextScaleX());
        builder.append(", textSkewX=" + paint.getTextSkewX());
        builder.append(", letterSpacing=" + paint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + paint.isElegantTextHeight());

        if (Build.VERSION.SDK_INT >= 24) {
            builder.append(", textLocale=" + paint.getTextLocales());
        } else {
            builder.append(", textLocale=" + paint.getTextLocale());
        }

        builder.append(", typeface=" + paint.getTypeface());
        // Font variation settings are printed from API 26 but play no part in equals or hashCode.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.append(", variationSettings=" + paint.getFontVariationSettings());
        }

        builder.append(", textDir=" + textDirection);
        builder.append(", breakStrategy=" + breakStrategy);
        builder.append(", hyphenationFrequency=" + hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Copies the four values from existing platform params; unlike the other constructor it makes
     * no version-dependent call.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
