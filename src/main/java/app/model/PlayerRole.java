/*
 * Maps roles to integer codes. fromCode returns PLAYER for 1, MASTER for 2, and VIEWER for
 * anything else, such as 0, 7 or -1.
 */
package app.model;

public enum PlayerRole
{
    VIEWER(0), PLAYER(1), MASTER(2);

    private final int code;

    PlayerRole(int code)
    {
        this.code = code;
    }

    public static PlayerRole fromCode(int code)
    {
        switch (code)
        {
            case 1:
                return PLAYER;
            case 2:
                return MASTER;
            default:
                return VIEWER;
        }
    }

    public int getCode()
    {
        return code;
    }
}
