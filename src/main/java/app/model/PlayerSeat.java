package app.model;

public class PlayerSeat extends Player
{
    //region Fields
    private int cardCount;
    /**
     * passed is true when this seat's bid was set by itself and not forbidden to all.
     */
    private boolean passed;
    private Suit suit;
    private PlayerSeat.SeatListener seatListener;
    //endregion

    public PlayerSeat(TablePosition position)
    {
        super(position);
    }

    @Override
    public void refreshView()
    {
        super.refreshView();

        if (seatListener != null)
        {
            seatListener.onCardCountChanged(getPosition(), this.cardCount);
            seatListener.onSuitChanged(getPosition(), this.suit, this.passed);
        }
    }

    @Override
    public void reset()
    {
        super.reset();

        // Resets card count state and leaves the base player cleared too. The listener is not notified.
        suit = Suit.CLUBS;
        passed = false;
        cardCount = 0;
    }

    @Override
    public void setSeat(SeatIndex player)
    {
        super.setSeat(player);
        // A seat change resets the suit to CLUBS but keeps cardCount and passed.
        suit = Suit.CLUBS;
    }

    public int getCardCount()
    {
        return cardCount;
    }

    public void decrementCardCount()
    {
        // There is no lower bound, so cardCount can go below zero.
        cardCount--;
        if (seatListener != null)
            seatListener.onCardCountDecremented(getPosition());
    }

    /**
     * Like reset but leaves the user and bot flag untouched, and sends no notification.
     */
    public void resetState()
    {
        this.suit = Suit.CLUBS;
        this.passed = false;
        this.cardCount = 0;
    }

    //region BID and SUIT
    public void setCardCount(int cardCount, SeatIndex fromWhom, boolean forbiddenToAll, Suit suit)
    {
        this.cardCount = cardCount;
        this.suit = suit;
        // For example, forbiddenToAll false and fromWhom equal to this seat gives passed true. Any
        // other combination gives false.
        this.passed = !forbiddenToAll && fromWhom == this.getSeat();

        if (seatListener != null)
        {
            seatListener.onCardCountChanged(getPosition(), this.cardCount);
            seatListener.onSuitChanged(getPosition(), this.suit, this.passed);
        }
    }
    //endregion

    public void setSeatListener(SeatListener value)
    {
        // The same listener is set in the base class as well, so name and bot events reach it
        // too.
        super.setListener(value);
        seatListener = value;
    }

    public interface SeatListener extends Player.PlayerListener
    {
        void onCardCountChanged(TablePosition position, int cardCount);
        void onSuitChanged(TablePosition position, Suit suit, boolean passed);
        void onCardCountDecremented(TablePosition position);
    }
}
