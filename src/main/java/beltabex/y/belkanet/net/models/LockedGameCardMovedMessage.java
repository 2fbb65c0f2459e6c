/*
 * Carries an integer code and a PlayerCardID as a Message, mapped to JSON key "a" and a nested
 * object under key "b". read copies a numeric code and passes the nested object to the
 * PlayerCardID's own read, filling the held instance in place. write emits the code and then the
 * PlayerCardID through the Json library.
 */
package beltabex.y.belkanet.net.models;

import app.model.SeatIndex;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedGameCardMovedMessage extends beltabex.y.belkanet.net.models.Message {
    // Private fields
    private static final String CODE_FIELD = "a";
    private static final String PLAYER_CARD_ID_FIELD = "b";
    private int mCode;
    /**
     * Created once in the constructor and never replaced, so getPlayerCardID always returns the
     * same object that read and fillStub update.
     */
    private final beltabex.y.belkanet.net.models.PlayerCardID mPlayerCardID;

    /* Construct methods */

    public LockedGameCardMovedMessage() {
        mPlayerCardID = new beltabex.y.belkanet.net.models.PlayerCardID();
    }

    public static LockedGameCardMovedMessage create(final Json json, final byte[] bytes) {
        return beltabex.y.belkanet.net.models.Message.create(LockedGameCardMovedMessage.class, json, bytes);
    }

    /* Getter and setter methods */

    public void fillStub() {
        mCode = 1009;
        mPlayerCardID.fillStub(5, SeatIndex.PLAYER_0);
    }

    public int getCode() {
        return mCode;
    }

    public beltabex.y.belkanet.net.models.PlayerCardID getPlayerCardID() {
        return mPlayerCardID;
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
            // A "b" that is not an object, such as a number or null, is skipped and leaves the
            // earlier contents untouched.
            if (it.name().equals(PLAYER_CARD_ID_FIELD) && it.isObject())
                mPlayerCardID.read(json, it);

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(PLAYER_CARD_ID_FIELD, mPlayerCardID);
    }
}
