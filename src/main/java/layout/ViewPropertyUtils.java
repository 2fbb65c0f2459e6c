package layout;

import android.view.View;

import callback.ValueCallback;

public abstract class ViewPropertyUtils {
    public static final kotlin.properties.c_2 observable(
            Object live, ValueCallback callback) {
        return new ObservableViewProperty(live, callback);
    }

    /**
     * When bit 0x0002 of mask is set, callback is replaced by null. marker is never read.
     */
    public static kotlin.properties.c_2 observable$default(
            Object live, ValueCallback callback, int mask, Object marker) {
        if ((mask & 0x0002) != 0)
            callback = null;

        return observable(live, callback);
    }

    public static final kotlin.properties.c_2 notNull(
            Object live, ValueCallback callback) {
        return new NotNullViewProperty(live, callback);
    }

    /**
     * Same mask rule as observable$default, but this one builds a NotNullViewProperty.
     */
    public static kotlin.properties.c_2 notNull$default(
            Object live, ValueCallback callback, int mask, Object marker) {
        if ((mask & 0x0002) != 0)
            callback = null;

        return notNull(live, callback);
    }

    public static final boolean isExactly(final int measureSpec) {
        // Mode 1073741824 is MeasureSpec.EXACTLY, 1 << 30. Mode 0 below is UNSPECIFIED.
        return View.MeasureSpec.getMode(measureSpec) == 1073741824;
    }

    public static final boolean isUnspecified(final int measureSpec) {
        return View.MeasureSpec.getMode(measureSpec) == 0;
    }

    public static final int makeAtMostSpec(final int size) {
        // Integer.MIN_VALUE, 1 << 31, is MeasureSpec.AT_MOST.
        return View.MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE);
    }

    public static final int makeExactlySpec(final int size) {
        return View.MeasureSpec.makeMeasureSpec(size, 1073741824);
    }

    public static final int unspecifiedSpec() {
        // This builds a spec with size 0 and mode UNSPECIFIED.
        return View.MeasureSpec.makeMeasureSpec(0, 0);
    }
}
