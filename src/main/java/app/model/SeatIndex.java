/*
 * The four seats in cyclic order, each with code 0..3. Neighbours are found by stepping through
 * the cycle.
 */
package app.model;

public enum SeatIndex
{
    PLAYER_0(0), PLAYER_1(1), PLAYER_2(2), PLAYER_3(3);

    private final int code;

    SeatIndex(int code)
    {
        this.code = code;
    }

    /**
     * Codes outside 0..3 return null rather than throwing, so callers must check the result.
     */
    public static SeatIndex fromCode(int code)
    {
        switch (code)
        {
            case 0:
                return PLAYER_0;
            case 1:
                return PLAYER_1;
            case 2:
                return PLAYER_2;
            case 3:
                return PLAYER_3;
            default:
                return null;
        }
    }

    /**
     * Adds two modulo four to get the seat across the table: 0 and 2 pair up, as do 1 and 3.
     */
    public SeatIndex oppositeSeat()
    {
        switch (code)
        {
            case 0:
                return PLAYER_2;
            case 1:
                return PLAYER_3;
            case 2:
                return PLAYER_0;
            case 3:
                return PLAYER_1;
            default:
                return null;
        }
    }

    public int getCode()
    {
        return code;
    }

    /**
     * Steps forward one seat and wraps around, so PLAYER_3 leads to PLAYER_0.
     */
    public SeatIndex nextSeat()
    {
        switch (this)
        {
            case PLAYER_0:
                return PLAYER_1;
            case PLAYER_1:
                return PLAYER_2;
            case PLAYER_2:
                return PLAYER_3;
            case PLAYER_3:
                return PLAYER_0;
            default:
                return null;
        }
    }

    /**
     * Steps back one seat and wraps around, so PLAYER_0 leads to PLAYER_3.
     */
    public SeatIndex previousSeat()
    {
        switch (this)
        {
            case PLAYER_0:
                return PLAYER_3;
            case PLAYER_1:
                return PLAYER_0;
            case PLAYER_2:
                return PLAYER_1;
            case PLAYER_3:
                return PLAYER_2;
            default:
                return null;
        }
    }
}
