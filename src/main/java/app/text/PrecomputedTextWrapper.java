package app.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public abstract class PrecomputedTextWrapper implements Spannable {

    /**
     * Text layout parameters that also work below API 29, where no platform Params object is kept.
     */
    public static final class Params {
        private final int breakStrategy;
        private final int hyphenationFrequency;
        final PrecomputedText.Params platformParams;
        private final TextPaint textPaint;
        private final TextDirectionHeuristic textDirection;

        Params(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int i, int i2) {
            // The platform object exists only on API 29 and up; below that platformParams stays
            // null, so readers must check it.
            if (Build.VERSION.SDK_INT >= 29) {
                this.platformParams = PrecomputedTextFactory.createBuilder(textPaint)
                        .setBreakStrategy(i)
                        .setHyphenationFrequency(i2)
                        .setTextDirection(textDirectionHeuristic)
                        .build();
            } else {
                this.platformParams = null;
            }
            this.textPaint = textPaint;
            this.textDirection = textDirectionHeuristic;
            this.breakStrategy = i;
            this.hyphenationFrequency = i2;
        }

        /**
         * Compares only what affects measurement; text direction is left to equals(). Break
         * strategy and hyphenation count only from API 23.
         */
        public boolean equalsMetrics(Params params) {
            int i = Build.VERSION.SDK_INT;
            if (i >= 23) {
                if (this.breakStrategy != params.getBreakStrategy()) {
                    return false;
                }
                if (this.hyphenationFrequency != params.getHyphenationFrequency()) {
                    return false;
                }
            }
            // Floats are compared with !=, so 0.0 and -0.0 match while a NaN value never matches,
            // not even itself.
            if (this.textPaint.getTextSize() != params.getTextPaint().getTextSize() || this.textPaint.getTextScaleX() != params.getTextPaint().getTextScaleX() || this.textPaint.getTextSkewX() != params.getTextPaint().getTextSkewX() || this.textPaint.getLetterSpacing() != params.getTextPaint().getLetterSpacing() || !TextUtils.equals(this.textPaint.getFontFeatureSettings(), params.getTextPaint().getFontFeatureSettings()) || this.textPaint.getFlags() != params.getTextPaint().getFlags()) {
                return false;
            }
            // API 24 and up compares the whole locale list; earlier levels compare only the single
            // locale.
            if (i >= 24) {
                if (!this.textPaint.getTextLocales().equals(params.getTextPaint().getTextLocales())) {
                    return false;
                }
            } else if (!this.textPaint.getTextLocale().equals(params.getTextPaint().getTextLocale())) {
                return false;
            }
            // A null typeface matches only another null typeface.
            if (this.textPaint.getTypeface() == null) {
                if (params.getTextPaint().getTypeface() != null) {
                    return false;
                }
            } else if (!this.textPaint.getTypeface().equals(params.getTextPaint().getTypeface())) {
                return false;
            }
            return true;
        }

        public int getBreakStrategy() {
            return this.breakStrategy;
        }

        public int getHyphenationFrequency() {
            return this.hyphenationFrequency;
        }

        public TextDirectionHeuristic getTextDirection() {
            return this.textDirection;
        }

        public TextPaint getTextPaint() {
            return this.textPaint;
        }

        public static class Builder {
            private final TextPaint textPaint;
            private int breakStrategy;
            private int hyphenationFrequency;
            private TextDirectionHeuristic textDirection;

            public Builder(TextPaint textPaint) {
                this.textPaint = textPaint;
                // Defaults depend on the API level: 1 and 1 from API 23, 0 and 0 below.
                if (Build.VERSION.SDK_INT >= 23) {
                    this.breakStrategy = 1;
                    this.hyphenationFrequency = 1;
                } else {
                    this.hyphenationFrequency = 0;
                    this.breakStrategy = 0;
                }
                this.textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
            }

            public Params build() {
                return new Params(this.textPaint, this.textDirection, this.breakStrategy, this.hyphenationFrequency);
            }

            /**
             * Values are stored as given and the builder is returned for chaining.
             */
            public Builder setBreakStrategy(int i) {
                this.breakStrategy = i;
                return this;
            }

            public Builder setHyphenationFrequency(int i) {
                this.hyphenationFrequency = i;
                return this;
            }

            public Builder setTextDirection(TextDirectionHeuristic textDirectionHeuristic) {
                this.textDirection = textDirectionHeuristic;
                return this;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            if (!equalsMetrics(params)) {
                return false;
            }
            // Direction heuristics are compared by identity, not with equals().
            return this.textDirection == params.getTextDirection();
        }

        @Override
        public int hashCode() {
            // Hashes the locale list on API 24 and up and the single locale below, as
            // equalsMetrics compares them.
            if (Build.VERSION.SDK_INT >= 24) {
                return ObjectsCompat.hash(Float.valueOf(this.textPaint.getTextSize()), Float.valueOf(this.textPaint.getTextScaleX()), Float.valueOf(this.textPaint.getTextSkewX()), Float.valueOf(this.textPaint.getLetterSpacing()), Integer.valueOf(this.textPaint.getFlags()), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), Boolean.valueOf(this.textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
            }
            return ObjectsCompat.hash(Float.valueOf(this.textPaint.getTextSize()), Float.valueOf(this.textPaint.getTextScaleX()), Float.valueOf(this.textPaint.getTextSkewX()), Float.valueOf(this.textPaint.getLetterSpacing()), Integer.valueOf(this.textPaint.getFlags()), this.textPaint.getTextLocale(), this.textPaint.getTypeface(), Boolean.valueOf(this.textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            sb.append("textSize=" + this.textPaint.getTextSize());
            sb.append(", textScaleX=" + this.textPaint.getTextScaleX());
            sb.append(", textSkewX=" + this.textPaint.getTextSkewX());
            sb.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
            sb.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
            if (Build.VERSION.SDK_INT >= 24) {
                sb.append(", textLocale=" + this.textPaint.getTextLocales());
            } else {
                sb.append(", textLocale=" + this.textPaint.getTextLocale());
            }
            sb.append(", typeface=" + this.textPaint.getTypeface());
            // Font variation settings are read only from API 26, where the getter exists.
            if (Build.VERSION.SDK_INT >= 26) {
                sb.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
            }
            sb.append(", textDir=" + this.textDirection);
            sb.append(", breakStrategy=" + this.breakStrategy);
            sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
            sb.append("}");
            return sb.toString();
        }

        /**
         * Wraps an existing platform Params; it is kept only on API 29 and up, otherwise
         * platformParams is null.
         */
        public Params(PrecomputedText.Params params) {
            this.textPaint = params.getTextPaint();
            this.textDirection = params.getTextDirection();
            this.breakStrategy = params.getBreakStrategy();
            this.hyphenationFrequency = params.getHyphenationFrequency();
            this.platformParams = Build.VERSION.SDK_INT < 29 ? null : params;
        }
    }
}
