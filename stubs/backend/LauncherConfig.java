/*
 * Stand-in for libGDX's AndroidApplicationConfiguration (gdx-backend-android), whose AAR cannot
 * run under Robolectric. Only the field the launcher sets.
 */
package backend;

public class LauncherConfig {
    /** Stands for useImmersiveMode; the headless stand-in has no system bars to hide. */
    public boolean optionEnabled = true;
}
