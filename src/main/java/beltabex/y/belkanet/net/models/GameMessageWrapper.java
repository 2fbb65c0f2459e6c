/*
 * Pairs a byte type and a Message with a listener. As a Runnable it hands itself to that listener
 * when run, so the pair can be queued on any executor or thread and handled there.
 */
package beltabex.y.belkanet.net.models;

public class GameMessageWrapper implements Runnable {
    private final byte mType;
    private final Message mMessage;
    private final OnWrapperHandledListener mListener;

    public GameMessageWrapper(final byte type, final Message message, final OnWrapperHandledListener listener) {
        mType = type;
        mMessage = message;
        mListener = listener;
    }

    public Message getMessage() {
        return mMessage;
    }

    public byte getType() {
        return mType;
    }

    @Override
    public void run() {
        // The listener is not checked at construction, so it must be non-null by the time run
        // executes.
        mListener.onHandled(this);
    }

    public interface OnWrapperHandledListener {
        void onHandled(final GameMessageWrapper wrapper);
    }
}
