/*
 * Provides one shared instance via INSTANCE; the private constructor prevents creating others.
 */
package app.core2;

public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();

    private DefaultInstance() {
    }

}
