/*
 * Network message giving a code and one seat, stored as a SeatIndex but sent as its integer code.
 * read converts with SeatIndex.fromCode and write converts with getCode, so the two mappings must
 * stay inverse for a round trip to return the same seat.
 */
package beltabex.y.belkanet.net.models;

import app.model.SeatIndex;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PartyGameCardsTakenMessage extends Message {
    public static PartyGameCardsTakenMessage create(Json json, byte[] data) {
        return Message.create(PartyGameCardsTakenMessage.class, json, data);
    }


    private static final String CODE_FIELD = "a";
    private static final String PLAYER_TYPE_FIELD = "b";


    private int mCode;
    private SeatIndex mPlayerType;


    public int getCode() {
        return mCode;
    }

    public SeatIndex getPlayerType() {
        return mPlayerType;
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


            // A missing key or a non-integer value leaves the seat as it was, which on a fresh
            // instance is null.
            if (node.name().equals(PLAYER_TYPE_FIELD) && node.isLong()) {
                mPlayerType = SeatIndex.fromCode(node.asInt());
            }
        }
    }


    @Override
    public void write(Json json) {

        if (json == null) {
            return;
        }


        json.writeValue(CODE_FIELD, mCode);
        // The seat is dereferenced here, so it must be set by read or fillStub before write runs.
        json.writeValue(PLAYER_TYPE_FIELD, mPlayerType.getCode());
    }


    public void fillStub() {

        mCode = 1009;
        this.mPlayerType = SeatIndex.PLAYER_2;
    }
}
