package app.model;

import beltabex.y.belkanet.net.models.User;

public abstract class Player extends BaseSelector
{
    protected final TablePosition position;
    protected SeatIndex seat;
    protected final User user;
    protected boolean bot;
    private Player.PlayerListener listener;

    public Player(TablePosition position)
    {
        this.position = position;
        // One User object for the player's whole life. updateUser and reset change it in place.
        this.user = new User();
    }

    /**
     * Seat PLAYER_n tests bit n. Flags 0b0101 mark PLAYER_0 and PLAYER_2 as bots. The switch throws
     * if seat is null, so setSeat must come first.
     */
    private boolean checkSeatBit(byte flags)
    {
        switch (seat)
        {
            case PLAYER_0: return (flags & 1) == 1;
            case PLAYER_1: return (flags & 2) == 2;
            case PLAYER_2: return (flags & 4) == 4;
            case PLAYER_3: return (flags & 8) == 8;
            default:
                return false;
        }
    }

    /**
     * Pushes the current name and bot state to the listener. Does nothing without a listener.
     */
    public void refreshView()
    {
        if (listener != null)
        {
            listener.onNameChanged(position, user.getName());
            listener.onBotChanged(position, bot);
        }
    }

    public TablePosition getPosition()
    {
        return position;
    }

    public SeatIndex getSeat()
    {
        return seat;
    }

    public User getUser()
    {
        return user;
    }

    public int getId()
    {
        return user.getID();
    }

    public String getName()
    {
        return user.getName();
    }

    /**
     * Clears the user and the bot flag. Seat and listener stay as they are.
     */
    protected void reset()
    {
        user.reset();
        bot = false;
    }

    public void updateFlags(byte flags)
    {
        bot = checkSeatBit(flags);
        if (listener != null)
            listener.onBotChanged(position, bot);
    }

    //region listener
    public void setListener(PlayerListener value)
    {
        listener = value;
    }
    //endregion

    //region Seat
    public void setSeat(SeatIndex player)
    {
        seat = player;
    }
    //endregion

    //region Update user
    public void updateUser(User user)
    {
        // The field keeps the same User. The argument is handed to its update method.
        this.user.update(user);
        if (listener != null)
            listener.onNameChanged(position, this.user.getName());
    }
    //endregion

    public interface PlayerListener
    {
        void onBotChanged(TablePosition position, boolean bot);
        void onNameChanged(TablePosition position, String name);
    }
}
