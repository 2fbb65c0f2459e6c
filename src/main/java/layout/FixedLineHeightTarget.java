package layout;

/**
 * Minimal surface required to keep a fixed line height.
 */
public interface FixedLineHeightTarget {
    /**
     * The value is in pixels.
     */
    void setFixedLineHeight(int fixedLineHeightPx);
}
