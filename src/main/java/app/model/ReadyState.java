/*
 * Maps readiness states to integer codes. fromCode returns WAIT_READY, READY and NOT_READY for 1,
 * 2 and 3, and NONE for 0 or any unknown value.
 */
package app.model;

public enum ReadyState
{
    NONE(0),
    WAIT_READY(1),
    READY(2),
    NOT_READY(3);

    private final int code;

    ReadyState(int code)
    {
        this.code = code;
    }

    public static ReadyState fromCode(int code)
    {
        switch (code)
        {
            case 1:
                return WAIT_READY;
            case 2:
                return READY;
            case 3:
                return NOT_READY;
            default:
                return NONE;
        }
    }

    public int getCode()
    {
        return code;
    }
}
