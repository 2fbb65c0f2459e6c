package layout;

import android.view.ViewGroup;

/**
 * Маленький адаптер, чтобы копировать layout params между View.
 */
public abstract class LayoutParamsUtils {
    /**
     * Copies size, margins and the d_2 values from in into out, and returns out itself rather than
     * a copy.
     */
    public static final ViewGroup.LayoutParams copyLayoutParams(ViewGroup.LayoutParams out, ViewGroup.LayoutParams in) {
        return copyLayoutParamsInto(out, in);
    }

    private static final ViewGroup.LayoutParams copyLayoutParamsInto(ViewGroup.LayoutParams out, ViewGroup.LayoutParams in) {
        // A null in leaves out untouched. Otherwise out must be non-null.
        if (in == null)
            return out;

        out.width = in.width;
        out.height = in.height;

        // Margins are copied only when both sides are MarginLayoutParams, otherwise out keeps its
        // own.
        if (out instanceof ViewGroup.MarginLayoutParams && in instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginOut = (ViewGroup.MarginLayoutParams) out;
            ViewGroup.MarginLayoutParams marginIn = (ViewGroup.MarginLayoutParams) in;

            marginOut.leftMargin = marginIn.leftMargin;
            marginOut.topMargin = marginIn.topMargin;
            marginOut.rightMargin = marginIn.rightMargin;
            marginOut.bottomMargin = marginIn.bottomMargin;

            // Start and end are copied only when in uses relative margins.
            if (marginIn.isMarginRelative()) {
                marginOut.setMarginStart(marginIn.getMarginStart());
                marginOut.setMarginEnd(marginIn.getMarginEnd());
            }
        }

        // This step applies only when both sides are d_2 instances.
        if (out instanceof com.yandex.div.internal.widget.d_2
                && in instanceof com.yandex.div.internal.widget.d_2) {
            com.yandex.div.internal.widget.d_2 paddingOut = (com.yandex.div.internal.widget.d_2) out;
            com.yandex.div.internal.widget.d_2 paddingIn = (com.yandex.div.internal.widget.d_2) in;

            paddingOut.p(paddingIn.f());
            paddingOut.o(paddingIn.e());
        }

        return out;
    }
}
