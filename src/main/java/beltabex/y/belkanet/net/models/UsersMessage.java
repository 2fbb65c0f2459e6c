/*
 * Base for messages that hold up to four seated users, mapping between seat indexes and users
 * through four abstract getters that subclasses supply; any of them may return null.
 */
package beltabex.y.belkanet.net.models;

import app.model.SeatIndex;

public abstract class UsersMessage extends Message
{
    /**
     * Checks seats 0 to 3 in order and returns the first whose user has the ID, so if two seats
     * share an ID, such as two bots with -1, the lower seat wins. Returns null when no seat
     * matches.
     */
    public SeatIndex getPlayerTypeByUserID(int userID)
    {
        if ((getUser0() != null) && (getUser0().getID() == userID))
        {
            return SeatIndex.PLAYER_0;
        }
        if ((getUser1() != null) && (getUser1().getID() == userID))
        {
            return SeatIndex.PLAYER_1;
        }
        if ((getUser2() != null) && (getUser2().getID() == userID))
        {
            return SeatIndex.PLAYER_2;
        }
        if ((getUser3() != null) && (getUser3().getID() == userID))
        {
            return SeatIndex.PLAYER_3;
        }
        return null;
    }

    public abstract User getUser0();
    public abstract User getUser1();
    public abstract User getUser2();
    public abstract User getUser3();

    /**
     * type must not be null, since a switch on a null enum value throws NullPointerException.
     */
    public User getUserByPlayerType(final SeatIndex type)
    {
        switch (type)
        {
            case PLAYER_0: return getUser0();
            case PLAYER_1: return getUser1();
            case PLAYER_2: return getUser2();
            case PLAYER_3: return getUser3();
        }
        return null;
    }
}
