/*
 * Stand-in for libGDX's AndroidApplicationConfiguration (gdx-backend-android), whose AAR cannot
 * run under Robolectric. Only the field the launcher sets.
 */
package backend;

public class LauncherConfig {
    /** The headless stand-in has no system bars to hide. */
    public boolean useImmersiveMode = true;
}
