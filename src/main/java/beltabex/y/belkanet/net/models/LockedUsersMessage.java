/*
 * Reads a message that fills four User slots along with a code and mSameIPSum. The four User
 * objects are created with the message and reused, and read passes each slot's JSON object to that
 * slot's User.read. The getUserN methods override those of UsersMessage and return these same
 * instances.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

/** Сообщение с информацией о пользователях */
public class LockedUsersMessage extends UsersMessage {
    public static LockedUsersMessage create(final Json json, final byte[] data) {
        return create(LockedUsersMessage.class, json, data);
    }

    //код
    private static final String CODE_FIELD = "a";
    //пользователь 0
    private static final String USER_0_FIELD = "b";
    //пользователь 1
    private static final String USER_1_FIELD = "c";
    //пользователь 2
    private static final String USER_2_FIELD = "d";
    //пользователь 3
    private static final String USER_3_FIELD = "e";
    //количество игроков с одинаковым ip
    private static final String SAME_IP_SUM_FIELD = "f";

    //код
    private int mCode;

    //пользователи
    private final User mUser0 = new User();
    private final User mUser1 = new User();
    private final User mUser2 = new User();
    private final User mUser3 = new User();

    //количество игроков с одинаковым ip
    private byte mSameIPSum;

    public int getCode() {
        return mCode;
    }

    public byte getSameIPSum() {
        return mSameIPSum;
    }

    /**
     * Returns the same User for the life of the message, and a later read changes it in place, so
     * a caller that holds it sees the new data.
     */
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

    @Override
    public void read(final Json json, final JsonValue value) {
        // A user is read only when its entry passes isObject(); otherwise it keeps its previous data.
        // Missing keys leave mCode and mSameIPSum as they were.
        for(JsonValue e = value.child; e != null; e = e.next) {
            // A key that fails its type check is skipped, so a slot sent as a string or an array
            // keeps its earlier User data.
            if(e.name().equals(CODE_FIELD) && e.isLong()) {
                mCode = e.asInt();
            }

            if(e.name().equals(USER_0_FIELD) && e.isObject()) {
                mUser0.read(json, e);
            }

            if(e.name().equals(USER_1_FIELD) && e.isObject()) {
                mUser1.read(json, e);
            }

            if(e.name().equals(USER_2_FIELD) && e.isObject()) {
                mUser2.read(json, e);
            }

            if(e.name().equals(USER_3_FIELD) && e.isObject()) {
                mUser3.read(json, e);
            }

            if(e.name().equals(SAME_IP_SUM_FIELD) && e.isLong()) {
                // asByte narrows the number to a byte, so only -128 to 127 come through unchanged
                // and 300 arrives as 44.
                mSameIPSum = e.asByte();
            }
        }
    }

    @Override
    public void write(final Json json) {

    }
}
