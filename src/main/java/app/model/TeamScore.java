package app.model;

public class TeamScore extends BaseSelector
{
    private TeamScore.ScoreListener listener;
    private int blackEyes;
    private int redEyes;
    private int blackPoints;
    private int redPoints;
    private boolean eggs;

    /**
     * Reports only the eyes and the eggs flag. The points are not included.
     */
    public void refresh()
    {
        if (listener != null)
            listener.onEyesChanged(blackEyes, redEyes, eggs);
    }

    public void reset()
    {
        blackEyes = 0;
        redEyes = 0;

        blackPoints = 0;
        redPoints = 0;

        eggs = false;
    }

    /**
     * Stores all values, then hands them to the listener. finishAction is passed on, not run
     * here.
     */
    public void setPoints(int blackEyes, int redEyes, int blackPoints, int redPoints, boolean eggs, Runnable finishAction)
    {
        this.blackEyes = blackEyes;
        this.redEyes = redEyes;

        this.blackPoints = blackPoints;
        this.redPoints = redPoints;

        this.eggs = eggs;

        if (listener != null)
            listener.onPoints(blackEyes, redEyes, blackPoints, redPoints, eggs, finishAction);
    }

    /**
     * Clears the same fields as reset. Neither method notifies the listener.
     */
    public void clear()
    {
        blackEyes = 0;
        redEyes = 0;

        blackPoints = 0;
        redPoints = 0;

        eggs = false;
    }

    /**
     * Leaves the points untouched and sends no notification. Call refresh to push the new values.
     */
    public void set(int blackEyes, int redEyes, boolean eggs)
    {
        this.blackEyes = blackEyes;
        this.redEyes = redEyes;
        this.eggs = eggs;
    }

    //region listener
    public void setListener(TeamScore.ScoreListener value)
    {
        listener = value;
    }
    //endregion

    public interface ScoreListener
    {
        void onEyesChanged(int blackEyes, int redEyes, boolean eggs);
        void onPoints(int blackEyes, int redEyes, int blackPoints, int redPoints, boolean eggs, Runnable finishAction);
    }
}
