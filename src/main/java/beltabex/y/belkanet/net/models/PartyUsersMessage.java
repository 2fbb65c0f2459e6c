/*
 * Reads a party's code, four user slots and a byte value under single-letter JSON keys into one
 * message. The four User objects live for the whole message: each user key whose value is a JSON
 * object is handed to that slot's User.read. The getters that override UsersMessage return these
 * same instances.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PartyUsersMessage extends UsersMessage {
    private static final String CODE_FIELD = "a";
    private static final String USER_0_FIELD = "b";
    private static final String USER_1_FIELD = "c";
    private static final String USER_2_FIELD = "d";
    private static final String USER_3_FIELD = "e";
    private static final String SAME_IP_SUM_FIELD = "f";
    /**
     * Created once with the message and final, so a slot whose key is missing from a later read
     * keeps its earlier content.
     */
    private final User mUser0 = new User();
    private final User mUser1 = new User();
    private final User mUser2 = new User();
    private final User mUser3 = new User();
    //region private fields

    private int mCode;
    private byte mSameIPSum;

    //endregion

    public static PartyUsersMessage create(Json json, byte[] bytes) {
        return create(PartyUsersMessage.class, json, bytes);
    }

    //region getters

    public int getCode() {
        return mCode;
    }

    public byte getSameIPSum() {
        return mSameIPSum;
    }

    @Override
    public User getUser0() {
        return mUser0;
    }

    @Override
    public User getUser1() {
        return mUser1;
    }

    @Override
    public User getUser2() {
        return mUser2;
    }

    @Override
    public User getUser3() {
        return mUser3;
    }

    //endregion

    //region override Message methods

    @Override
    public void read(Json json, JsonValue jsonValue) {
        // Keys are matched one by one against all six names, and an unknown key or one whose JSON
        // type does not match is skipped.
        for (JsonValue value = jsonValue.child; value != null; value = value.next) {
            if (value.name().equals(CODE_FIELD) && value.isLong()) {
                mCode = value.asInt();
            }
            if (value.name().equals(USER_0_FIELD) && value.isObject()) {
                mUser0.read(json, value);
            }
            if (value.name().equals(USER_1_FIELD) && value.isObject()) {
                mUser1.read(json, value);
            }
            if (value.name().equals(USER_2_FIELD) && value.isObject()) {
                mUser2.read(json, value);
            }
            if (value.name().equals(USER_3_FIELD) && value.isObject()) {
                mUser3.read(json, value);
            }
            if (value.name().equals(SAME_IP_SUM_FIELD) && value.isLong()) {
                // asByte casts the parsed long to a byte, so values above 127 wrap: 300 reads as
                // 44 and 200 as -56.
                mSameIPSum = value.asByte();
            }
        }
    }

    @Override
    public void write(Json json) {

    }

    //endregion
}
