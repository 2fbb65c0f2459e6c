package layout;

/**
 * Both getters delegate to private readers, d() for the start padding and i() for the end padding.
 * The argument must be non-null.
 */
public abstract class DivPaddingUtils {
    public static final float getStartPadding(com.yandex.div.internal.widget.d_2 arg) {
        return readStartPadding(arg);
    }

    public static final float getEndPadding(com.yandex.div.internal.widget.d_2 arg) {
        return readEndPadding(arg);
    }

    private static final float readStartPadding(com.yandex.div.internal.widget.d_2 arg) {
        return arg.d();
    }

    private static final float readEndPadding(com.yandex.div.internal.widget.d_2 arg) {
        return arg.i();
    }
}
