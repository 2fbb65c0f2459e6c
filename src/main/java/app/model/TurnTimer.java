package app.model;

public class TurnTimer extends BaseSelector
{
    private TurnTimer.TimerListener listener;
    private int minutes;
    private int seconds;
    private int extraMinutes;
    private int extraSeconds;
    private boolean running;

    /**
     * Reports only the main minutes and seconds. Extra time is not included.
     */
    public void refresh()
    {
        if (listener != null)
            listener.onTick(minutes, seconds, running);
    }

    public void reset()
    {
        minutes = 0;
        seconds = 0;

        extraMinutes = 0;
        extraSeconds = 0;

        running = false;
    }

    /**
     * Stores all values, then hands them to the listener. getInitialState is passed on, not run
     * here.
     */
    public void start(int minutes, int seconds, int extraMinutes, int extraSeconds, boolean running, Runnable getInitialState)
    {
        this.minutes = minutes;
        this.seconds = seconds;

        this.extraMinutes = extraMinutes;
        this.extraSeconds = extraSeconds;

        this.running = running;

        if (listener != null)
            listener.onStart(minutes, seconds, extraMinutes, extraSeconds, running, getInitialState);
    }

    /**
     * Clears the same fields as reset. Neither method notifies the listener.
     */
    public void clear()
    {
        minutes = 0;
        seconds = 0;

        extraMinutes = 0;
        extraSeconds = 0;

        running = false;
    }

    /**
     * Leaves extra time untouched and sends no notification. Call refresh to push the new values.
     */
    public void set(int minutes, int seconds, boolean running)
    {
        this.minutes = minutes;
        this.seconds = seconds;
        this.running = running;
    }

    //region listener
    public void setListener(TurnTimer.TimerListener value)
    {
        listener = value;
    }
    //endregion

    public interface TimerListener
    {
        void onTick(int minutes, int seconds, boolean running);
        void onStart(int minutes, int seconds, int extraMinutes, int extraSeconds, boolean running, Runnable getInitialState);
    }
}
