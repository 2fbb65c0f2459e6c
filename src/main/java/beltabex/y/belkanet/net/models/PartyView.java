/*
 * Describes one party as seven scalar fields (code, user id, user name, MMR minimum, bot flag,
 * rule byte and count) and moves them through JSON under single-letter keys via Json.Serializable.
 * read and write map the same keys. update copies every field from another view and reset zeroes
 * them. diff names the first field that differs from another view.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PartyView implements Json.Serializable {
    private static final String CODE_FIELD = "a";
    private static final String USER_ID_FIELD = "b";
    private static final String USER_NAME_FIELD = "c";
    private static final String MIN_MMR_FIELD = "d";
    private static final String NOT_USE_BOT_FIELD = "e";
    private static final String RULES_BIT_SUM_FIELD = "f";
    private static final String COUNT_FIELD = "g";
    //region private fields

    private int mCode;
    private int mUserId;
    private String mUserName;
    private float mMinMmr;
    private boolean mNotUseBot;
    private byte mRuleBitSum;
    private int mCount;

    //endregion

    public String diff(PartyView target) {
        // Fields are compared in declaration order and only the first mismatch is reported, as the
        // name of its key constant. An empty string means all seven match.
        if (target == null) return "target == null";
        if (mCode != target.getCode()) return "CODE_FIELD";
        if (mUserId != target.getUserId()) return "USER_ID_FIELD";
        if (!mUserName.equals(target.getUserName())) return "USER_NAME_FIELD";
        // The float is compared with !=, so 60.0 and 60.0001 count as different.
        if (mMinMmr != target.getMinMmr()) return "MIN_MMR_FIELD";
        if (mNotUseBot != target.isNotUseBot()) return "NOT_USE_BOT_FIELD";
        if (mRuleBitSum != target.getRuleBitSum()) return "RULES_BIT_SUM_FIELD";
        if (mCount != target.getCount()) return "COUNT_FIELD";
        return "";
    }

    /**
     * Sets the given code plus fixed sample values for the other six fields, overwriting whatever
     * the view held.
     */
    public void fillStub(int code) {
        mCode = code;
        mUserId = 55;
        mUserName = "Name55";
        mMinMmr = 60;
        mNotUseBot = false;
        mRuleBitSum = 1;
        mCount = 3;
    }

    //region getters

    public int getCode() {
        return mCode;
    }

    public int getCount() {
        return mCount;
    }

    public float getMinMmr() {
        return mMinMmr;
    }

    public byte getRuleBitSum() {
        return mRuleBitSum;
    }

    public int getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public boolean isNotUseBot() {
        return mNotUseBot;
    }

    //endregion

    //region implements Json.Serializable

    @Override
    public void read(Json json, JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;
        // Keys that are not present keep their previous values, so a partial object updates only
        // what it carries. A repeated key is applied again and the last one wins.
        for (JsonValue value = jsonValue.child; value != null; value = value.next) {
            if (value.name().equals(CODE_FIELD) && value.isLong()) {
                mCode = value.asInt();
            }
            if (value.name().equals(USER_ID_FIELD) && value.isLong()) {
                mUserId = value.asInt();
            }
            if (value.name().equals(USER_NAME_FIELD) && value.isString()) {
                mUserName = value.asString();
            }
            // isNumber accepts both integer and decimal JSON numbers, unlike the isLong checks on
            // the other numeric keys, so both 60 and 60.5 are read here.
            if (value.name().equals(MIN_MMR_FIELD) && value.isNumber()) {
                mMinMmr = value.asFloat();
            }
            if (value.name().equals(NOT_USE_BOT_FIELD) && value.isBoolean()) {
                mNotUseBot = value.asBoolean();
            }
            if (value.name().equals(RULES_BIT_SUM_FIELD) && value.isLong()) {
                // The rule byte is narrowed with asByte, so a wire value of 257 reads as 1.
                mRuleBitSum = value.asByte();
            }
            if (value.name().equals(COUNT_FIELD) && value.isLong()) {
                mCount = value.asInt();
            }
        }
    }

    @Override
    public void write(Json json) {
        if (json == null) return;
        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(USER_ID_FIELD, mUserId);
        // A null name is written as a JSON null; read then skips it because isString fails, and
        // the old name stays.
        json.writeValue(USER_NAME_FIELD, mUserName);
        json.writeValue(MIN_MMR_FIELD, mMinMmr);
        json.writeValue(NOT_USE_BOT_FIELD, mNotUseBot);
        json.writeValue(RULES_BIT_SUM_FIELD, mRuleBitSum);
        json.writeValue(COUNT_FIELD, mCount);
    }

    //endregion

    public void reset() {
        mCode = 0;
        mUserId = 0;
        // The name becomes an empty string rather than null, so diff can call equals on it after a
        // reset.
        mUserName = "";
        mMinMmr = 0;
        mNotUseBot = false;
        mRuleBitSum = 0;
        mCount = 0;
    }

    //region setters

    public void setCount(int count) {
        // Changes only the count and leaves the other six fields as they are.
        mCount = count;
    }

    //endregion

    public void update(PartyView party) {
        // Copies all seven fields from party and shares its name string; a null argument leaves
        // this view unchanged.
        if (party == null) return;
        mCode = party.getCode();
        mUserId = party.getUserId();
        mUserName = party.getUserName();
        mMinMmr = party.getMinMmr();
        mNotUseBot = party.isNotUseBot();
        mRuleBitSum = party.getRuleBitSum();
        mCount = party.getCount();
    }
}
