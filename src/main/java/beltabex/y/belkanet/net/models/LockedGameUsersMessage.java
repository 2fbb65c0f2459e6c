/*
 * Carries a code and the four seated users to and from libGDX JSON under one-letter keys: create
 * parses a byte payload through the inherited factory, read fills the final User objects in place,
 * and write emits the code followed by users 0 to 3. fillStub loads sample ids and names.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedGameUsersMessage extends UsersMessage {
    private static final String CODE_FIELD = "a";
    private static final String USER_0_FIELD = "b";
    private static final String USER_1_FIELD = "c";
    private static final String USER_2_FIELD = "d";
    private static final String USER_3_FIELD = "e";
    private int mCode;
    private final User mUser0 = new User();
    private final User mUser1 = new User();
    private final User mUser2 = new User();
    private final User mUser3 = new User();

    /**
     * Passes this class to the inherited generic create so the parsed result has this type.
     */
    public static LockedGameUsersMessage create(Json json, byte[] data) {
        return create(LockedGameUsersMessage.class, json, data);
    }

    /**
     * Fills each user in place with sample ids 1 to 4, since the User fields are final and cannot
     * be replaced.
     */
    public void fillStub() {
        mCode = 1002;
        mUser0.fillStub(1, "Name1");
        mUser1.fillStub(2, "Name2");
        mUser2.fillStub(3, "Name3");
        mUser3.fillStub(4, "Name4");
    }

    public int getCode() {
        return mCode;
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

    /**
     * The code is taken only from an integer entry and each user only from an object entry;
     * anything else is ignored, so missing keys keep the earlier values.
     */
    @Override
    public void read(Json json, JsonValue jsonData) {
        if (json == null)
            return;
        if (jsonData == null)
            return;

        for (JsonValue entry = jsonData.child; entry != null; entry = entry.next) {
            if (entry.name().equals(CODE_FIELD) && entry.isLong()) {
                mCode = entry.asInt();
            }
            if (entry.name().equals(USER_0_FIELD) && entry.isObject()) {
                mUser0.read(json, entry);
            }
            if (entry.name().equals(USER_1_FIELD) && entry.isObject()) {
                mUser1.read(json, entry);
            }
            if (entry.name().equals(USER_2_FIELD) && entry.isObject()) {
                mUser2.read(json, entry);
            }
            if (entry.name().equals(USER_3_FIELD) && entry.isObject()) {
                mUser3.read(json, entry);
            }
        }
    }

    /**
     * The users are written as nested objects under keys b to e, the same keys read looks for.
     */
    @Override
    public void write(Json json) {
        if (json == null)
            return;

        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(USER_0_FIELD, mUser0);
        json.writeValue(USER_1_FIELD, mUser1);
        json.writeValue(USER_2_FIELD, mUser2);
        json.writeValue(USER_3_FIELD, mUser3);
    }
}
