/*
 * Callback contract with one event each for begin, end and abort.
 */
package listeners;

public interface BasicListener
{
    void onBegin();

    void onEnd();

    void onAbort();
}
