/*
 * Carries the reply sent when someone joins a locked game: a code, flags for master and no-viewer,
 * a separate master user, four seated users, a rules byte and a same-IP byte, all moved to and
 * from libGDX JSON under one-letter keys. create parses a byte payload through the inherited
 * factory, read fills the fields from a parsed tree, and write emits them in a fixed order. All
 * five User objects are final and filled in place, so the getters always return the same
 * instances.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedJoinMessage extends UsersMessage {
    private static final String CODE_FIELD = "a";
    private static final String IS_MASTER_FIELD = "b";
    /**
     * Key d holds the master user object, while IS_MASTER_FIELD b holds only a boolean; read tells
     * them apart by key and by JSON type.
     */
    private static final String MASTER_FIELD = "d";
    private static final String NO_VIEWER_FIELD = "c";
    private static final String RULES_BIT_SUM_FIELD = "i";
    private static final String SAME_IP_SUM_FIELD = "j";
    private static final String USER_0_FIELD = "e";
    private static final String USER_1_FIELD = "f";
    private static final String USER_2_FIELD = "g";
    private static final String USER_3_FIELD = "h";
    private int mCode;
    private boolean mMaster;
    private boolean mNoViewer;
    /**
     * The master user is separate from the four seats and is filled in place by read.
     */
    private final User mMasterUser = new User();
    private byte mRuleBitSum;
    private byte mSameIPSum;
    private final User mUser0 = new User();
    private final User mUser1 = new User();
    private final User mUser2 = new User();
    private final User mUser3 = new User();

    public static LockedJoinMessage create(Json json, byte[] data) {
        return create(LockedJoinMessage.class, json, data);
    }

    /**
     * Loads sample values, including master user id 10 apart from seat ids 1 to 4, and sets both
     * flags explicitly.
     */
    public void fillStub() {
        mCode = 1002;
        mMaster = false;
        mNoViewer = true;
        mMasterUser.fillStub(10, "Master");
        mUser0.fillStub(1, "Name1");
        mUser1.fillStub(2, "Name2");
        mUser2.fillStub(3, "Name3");
        mUser3.fillStub(4, "Name4");

        mRuleBitSum = 0b00000101;
        // Binary 1 is 1, with only bit 0 set.
        mSameIPSum = 0b00000001;
    }

    public int getCode() {
        return mCode;
    }

    public User getMasterUser() {
        return mMasterUser;
    }

    public byte getRuleBitSum() {
        return mRuleBitSum;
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

    public boolean isMaster() {
        return mMaster;
    }

    public boolean isNoViewer() {
        return mNoViewer;
    }

    /**
     * Each child entry is tested against every key and applied only when its JSON type matches,
     * boolean for the two flags, object for the users and integer for the code and bytes; a
     * missing or mistyped entry keeps the earlier value.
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
            if (entry.name().equals(NO_VIEWER_FIELD) && entry.isBoolean()) {
                mNoViewer = entry.asBoolean();
            }
            if (entry.name().equals(MASTER_FIELD) && entry.isObject()) {
                mMasterUser.read(json, entry);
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
                // Both byte fields go through asByte, which narrows the number, so values outside
                // -128..127 wrap around.
                mRuleBitSum = entry.asByte();
            }
            if (entry.name().equals(SAME_IP_SUM_FIELD) && entry.isLong()) {
                mSameIPSum = entry.asByte();
            }
        }
    }

    /**
     * Writes flags, users and bytes in a fixed order; since every field is a primitive or a final
     * User, nothing has to be set before writing.
     */
    @Override
    public void write(Json json) {
        if (json == null)
            return;

        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(IS_MASTER_FIELD, mMaster);
        json.writeValue(NO_VIEWER_FIELD, mNoViewer);
        json.writeValue(MASTER_FIELD, mMasterUser);
        json.writeValue(USER_0_FIELD, mUser0);
        json.writeValue(USER_1_FIELD, mUser1);
        json.writeValue(USER_2_FIELD, mUser2);
        json.writeValue(USER_3_FIELD, mUser3);

        json.writeValue(RULES_BIT_SUM_FIELD, mRuleBitSum);
        json.writeValue(SAME_IP_SUM_FIELD, mSameIPSum);
    }
}
