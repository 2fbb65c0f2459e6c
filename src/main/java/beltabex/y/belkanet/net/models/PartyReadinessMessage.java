/*
 * Holds an integer code, a ready-check flag and one ready state for each of four user slots,
 * exchanged as JSON under single-letter keys. read sets a field only from a key of the matching
 * JSON type and turns the integer state codes into ReadyState values through fromCode. write turns
 * them back with getCode, so the two calls form a round trip through the codes. fillStub sets
 * fixed sample values, with a different state in each slot.
 */
package beltabex.y.belkanet.net.models;

import app.model.ReadyState;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PartyReadinessMessage extends Message {
    private static final String CODE_FIELD = "a";
    private static final String CHECK_READY_FIELD = "b";
    private static final String USER_0_STATE_FIELD = "c";
    private static final String USER_1_STATE_FIELD = "d";
    private static final String USER_2_STATE_FIELD = "e";
    private static final String USER_3_STATE_FIELD = "f";
    //region private fields

    private int mCode;
    private boolean mCheckReady;
    /**
     * One state per slot, numbered 0 to 3. Each stays null until fillStub or a read carrying its
     * key sets it.
     */
    private ReadyState mUser0State;
    private ReadyState mUser1State;
    private ReadyState mUser2State;
    private ReadyState mUser3State;

    //endregion

    public static PartyReadinessMessage create(Json json, byte[] bytes) {
        return create(PartyReadinessMessage.class, json, bytes);
    }

    public void fillStub() {
        mCode = 1002;
        mCheckReady = true;
        mUser0State = ReadyState.READY;
        mUser1State = ReadyState.NOT_READY;
        mUser2State = ReadyState.WAIT_READY;
        mUser3State = ReadyState.NONE;
    }

    //region getters

    public int getCode() {
        return mCode;
    }

    public ReadyState getUser0State() {
        return mUser0State;
    }

    public ReadyState getUser1State() {
        return mUser1State;
    }

    public ReadyState getUser2State() {
        return mUser2State;
    }

    public ReadyState getUser3State() {
        return mUser3State;
    }

    public boolean isCheckReady() {
        return mCheckReady;
    }

    //endregion

    //region override Message methods

    @Override
    public void read(Json json, JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;
        // A key that is absent or of the wrong JSON type leaves the old value in place, so reading
        // a second message into the same instance merges the two rather than replacing everything.
        for (JsonValue value = jsonValue.child; value != null; value = value.next) {
            if (value.name().equals(CODE_FIELD) && value.isLong()) {
                mCode = value.asInt();
            }
            // Only a JSON true or false is accepted; a string "true" or the number 1 leaves
            // mCheckReady unchanged.
            if (value.name().equals(CHECK_READY_FIELD) && value.isBoolean()) {
                mCheckReady = value.asBoolean();
            }
            // Each state key feeds its own slot, c for user 0 through f for user 3, and the
            // integer is narrowed with asInt before the fromCode lookup.
            if (value.name().equals(USER_0_STATE_FIELD) && value.isLong()) {
                mUser0State = ReadyState.fromCode(value.asInt());
            }
            if (value.name().equals(USER_1_STATE_FIELD) && value.isLong()) {
                mUser1State = ReadyState.fromCode(value.asInt());
            }
            if (value.name().equals(USER_2_STATE_FIELD) && value.isLong()) {
                mUser2State = ReadyState.fromCode(value.asInt());
            }
            if (value.name().equals(USER_3_STATE_FIELD) && value.isLong()) {
                mUser3State = ReadyState.fromCode(value.asInt());
            }
        }
    }

    @Override
    public void write(Json json) {
        if (json == null) return;
        // Every field is written on each call, with the states sent as integer codes so that read
        // can map them back with fromCode.
        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(CHECK_READY_FIELD, mCheckReady);
        json.writeValue(USER_0_STATE_FIELD, mUser0State.getCode());
        json.writeValue(USER_1_STATE_FIELD, mUser1State.getCode());
        json.writeValue(USER_2_STATE_FIELD, mUser2State.getCode());
        json.writeValue(USER_3_STATE_FIELD, mUser3State.getCode());
    }

    //endregion
}
