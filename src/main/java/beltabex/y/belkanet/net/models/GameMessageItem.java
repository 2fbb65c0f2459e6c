/*
 * Pairs a byte type tag with a Message in a holder whose fields never change after construction.
 */
package beltabex.y.belkanet.net.models;

public class GameMessageItem {
    private final byte mType;
    private final Message mMessage;

    public GameMessageItem(final byte type, final Message message) {
        mType = type;
        mMessage = message;
    }

    public Message getMessage() {
        return mMessage;
    }

    public byte getType() {
        return mType;
    }
}
