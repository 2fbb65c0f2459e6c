/*
 * Each of the three static helpers has an empty body and does nothing with the listener it
 * receives.
 */
package listeners;

public abstract class ListenerHelpers
{
    public static void notifyStarted(BasicListener basicListener)
    {
    }

    public static void notifyFinished(BasicListener basicListener)
    {
    }

    public static void notifyCancelled(BasicListener basicListener)
    {
    }
}
