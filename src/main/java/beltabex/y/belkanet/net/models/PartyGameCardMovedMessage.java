/*
 * Network message pairing a code with a PlayerCardID. The PlayerCardID's own read and fillStub
 * handle the nested object, and this class only locates it under key "b" and passes it to
 * Json.writeValue. The PlayerCardID is one final instance created with the message and exposed
 * through its getter.
 */
package beltabex.y.belkanet.net.models;

import app.model.SeatIndex;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PartyGameCardMovedMessage extends Message {
    public static PartyGameCardMovedMessage create(Json json, byte[] data) {
        return Message.create(PartyGameCardMovedMessage.class, json, data);
    }


    private static final String CODE_FIELD = "a";
    private static final String PLAYER_CARD_ID_FIELD = "b";


    private int mCode;
    private final PlayerCardID mPlayerCardID = new PlayerCardID();


    public int getCode() {
        return mCode;
    }

    public PlayerCardID getPlayerCardID() {
        return mPlayerCardID;
    }


    @Override
    public void read(Json json, JsonValue jsonValue) {

        if (json == null) {
            return;
        }

        if (jsonValue == null) {
            return;
        }

        for (JsonValue node = jsonValue.child; node != null; node = node.next) {

            if (node.name().equals(CODE_FIELD) && node.isLong()) {
                mCode = node.asInt();
            }


            // Only a JSON object is handed to the nested reader, which fills the same final
            // instance in place instead of replacing it.
            if (node.name().equals(PLAYER_CARD_ID_FIELD) && node.isObject()) {
                mPlayerCardID.read(json, node);
            }
        }
    }


    @Override
    public void write(Json json) {

        if (json == null) {
            return;
        }


        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(PLAYER_CARD_ID_FIELD, mPlayerCardID);
    }


    public void fillStub() {

        // The sample code 1009 is the same one PartyGameCardsTakenMessage's stub uses.
        mCode = 1009;
        this.mPlayerCardID.fillStub(5, SeatIndex.PLAYER_0);
    }
}
