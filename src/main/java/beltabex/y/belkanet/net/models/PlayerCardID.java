/*
 * Pairs a card id with a SeatIndex and carries the pair as JSON. The seat is sent as its integer
 * code and rebuilt through SeatIndex.fromCode on read. diff reports the first field that differs,
 * by key name.
 */
package beltabex.y.belkanet.net.models;

import app.model.SeatIndex;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PlayerCardID implements Json.Serializable {
    private static final String PLAYER_TYPE_FIELD = "a";
    private static final String CARD_ID_FIELD = "b";
    //region private fields

    private SeatIndex mPlayerType;
    private int mCardID;

    //endregion

    public PlayerCardID() {
    }

    /**
     * The card id comes first here, while the seat is written first on the wire.
     */
    public PlayerCardID(int cardID, SeatIndex playerType) {
        mCardID = cardID;
        mPlayerType = playerType;
    }

    public String diff(PlayerCardID target) {
        if (target == null) return "target == null";
        if (mCardID != target.getCardID()) return "CARD_ID_FIELD";
        // The seat is compared with !=, by reference, so the two seats match only when they are
        // the same object.
        if (mPlayerType != target.getPlayerType()) return "PLAYER_TYPE_FIELD";

        return "";
    }

    public void fillStub(int cardID, SeatIndex seatID) {
        mCardID = cardID;
        mPlayerType = seatID;
    }

    //region getters

    public int getCardID() {
        return mCardID;
    }

    public SeatIndex getPlayerType() {
        return mPlayerType;
    }

    //endregion

    //region implements Json.Serializable

    @Override
    public void read(Json json, JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;
        for (JsonValue value = jsonValue.child; value != null; value = value.next) {
            // An absent or non-integer a key leaves mPlayerType as it was, which is null on an
            // instance made with the no-argument constructor.
            if (value.name().equals(PLAYER_TYPE_FIELD) && value.isLong()) {
                mPlayerType = SeatIndex.fromCode(value.asInt());
            }
            if (value.name().equals(CARD_ID_FIELD) && value.isLong()) {
                mCardID = value.asInt();
            }
        }
    }

    @Override
    public void write(Json json) {
        if (json == null) return;
        // Writes the seat's code rather than the object, so read can rebuild it with fromCode.
        json.writeValue(PLAYER_TYPE_FIELD, mPlayerType.getCode());
        json.writeValue(CARD_ID_FIELD, mCardID);
    }

    //endregion
}
