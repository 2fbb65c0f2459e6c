/*
 * Wraps a TextPaint in a fresh PrecomputedText.Params.Builder for the caller to finish.
 */
package app.text;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextFactory {
    public static PrecomputedText.Params.Builder createBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
