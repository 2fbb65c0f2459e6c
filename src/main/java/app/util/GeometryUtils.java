/*
 * Points are near when both axis gaps are under 20; a gap of exactly 20 is not near.
 */
package app.util;

public abstract class GeometryUtils {
    public static boolean isNear(float x1, float y1, float x2, float y2) {
        return Math.abs(x1 - x2) < 20f && Math.abs(y1 - y2) < 20f;
    }
}
