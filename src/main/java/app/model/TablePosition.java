/*
 * The four table positions, USER, LEFT, FRONT and RIGHT, with codes 0..3 in that order.
 */
package app.model;

public enum TablePosition
{
    USER(0), LEFT(1), FRONT(2), RIGHT(3);

    private final int code;

    TablePosition(int code)
    {
        this.code = code;
    }
}
