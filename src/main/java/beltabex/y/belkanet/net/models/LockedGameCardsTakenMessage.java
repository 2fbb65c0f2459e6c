/*
 * Carries an integer code and a SeatIndex as a Message, mapped to JSON keys "a" and "b". The seat
 * travels as its integer code: write sends getCode, and read turns the number back through
 * SeatIndex.fromCode. fillStub sets sample values.
 */
package beltabex.y.belkanet.net.models;

import app.model.SeatIndex;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedGameCardsTakenMessage extends beltabex.y.belkanet.net.models.Message {
    // Private fields
    private static final String CODE_FIELD = "a";
    private static final String PLAYER_TYPE_FIELD = "b";
    private int mCode;
    /**
     * Null until fillStub or read sets it.
     */
    private SeatIndex mPlayerType;

    /* Construct methods */

    public LockedGameCardsTakenMessage() {    }

    public static LockedGameCardsTakenMessage create(final Json json, final byte[] bytes) {
        return Message.create(LockedGameCardsTakenMessage.class, json, bytes);
    }

    /* Getter and setter methods */

    public void fillStub() {
        mCode = 1009;
        mPlayerType = SeatIndex.PLAYER_2;
    }

    public int getCode() {
        return mCode;
    }

    public SeatIndex getPlayerType() {
        return mPlayerType;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            if (it.name().equals(CODE_FIELD) && it.isNumber())
                mCode = it.asInt();
            // A non-numeric "b" is skipped, leaving the seat as it was.
            if (it.name().equals(PLAYER_TYPE_FIELD) && it.isNumber())
                mPlayerType = SeatIndex.fromCode(it.asInt());

            it = it.next;
        } while (true);
    }

    /**
     * mPlayerType must be set by fillStub or read before write, since write fetches its code
     * without checking for null.
     */
    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(PLAYER_TYPE_FIELD, mPlayerType.getCode());
    }
}
