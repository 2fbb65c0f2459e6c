/*
 * Carries the game-start notice (a code, a master flag, four seated users and a rules byte) to and
 * from libGDX JSON under one-letter keys. create parses a byte payload through the inherited
 * factory, read fills the fields from a parsed tree, write emits them in a fixed order, and
 * fillStub loads sample values. The users are final objects filled in place by User.read, so the
 * getters return the same instances every time.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedGameStartMessage extends UsersMessage {
    private static final String CODE_FIELD = "a";
    private static final String IS_MASTER_FIELD = "b";
    private static final String RULES_BIT_SUM_FIELD = "g";
    private static final String USER_0_FIELD = "c";
    private static final String USER_1_FIELD = "d";
    private static final String USER_2_FIELD = "e";
    private static final String USER_3_FIELD = "f";
    private int mCode;
    private boolean mMaster;
    private byte mRuleBitSum;
    private final User mUser0 = new User();
    private final User mUser1 = new User();
    private final User mUser2 = new User();
    private final User mUser3 = new User();

    public static LockedGameStartMessage create(Json json, byte[] data) {
        return create(LockedGameStartMessage.class, json, data);
    }

    /**
     * Sets a sample code, users and rules byte but leaves mMaster alone, so it stays false unless
     * read has already set it.
     */
    public void fillStub() {
        mCode = 1002;
        mUser0.fillStub(1, "Name1");
        mUser1.fillStub(2, "Name2");
        mUser2.fillStub(3, "Name3");
        mUser3.fillStub(4, "Name4");

        // Binary 101 is 5, with bits 0 and 2 set.
        mRuleBitSum = 0b00000101;
    }

    public int getCode() {
        return mCode;
    }

    public byte getRuleBitSum() {
        return mRuleBitSum;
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

    public boolean isMaster() {
        return mMaster;
    }

    /**
     * Each entry is tested against every key; it is applied only when its JSON type matches,
     * integer, boolean or object, so a missing or mistyped entry keeps the earlier value.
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
            if (entry.name().equals(IS_MASTER_FIELD) && entry.isBoolean()) {
                mMaster = entry.asBoolean();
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
            if (entry.name().equals(RULES_BIT_SUM_FIELD) && entry.isLong()) {
                // asByte narrows the number to a byte, so values outside -128..127 wrap around.
                mRuleBitSum = entry.asByte();
            }
        }
    }

    /**
     * Only primitives and the final users are written, so no field has to be set first; the user
     * keys c to f must stay in step with those read uses.
     */
    @Override
    public void write(Json json) {
        if (json == null)
            return;

        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(IS_MASTER_FIELD, mMaster);
        json.writeValue(USER_0_FIELD, mUser0);
        json.writeValue(USER_1_FIELD, mUser1);
        json.writeValue(USER_2_FIELD, mUser2);
        json.writeValue(USER_3_FIELD, mUser3);

        json.writeValue(RULES_BIT_SUM_FIELD, mRuleBitSum);
    }
}
