/*
 * Network message holding a code, several flags, four User records, two byte counters, a float and
 * a strike count, converted to and from libGDX Json under keys "a" to "p". It extends UsersMessage
 * by overriding the four user getters with its own final User instances. read fills those
 * instances in place through User.read, and write emits them through Json.writeValue. read and
 * write cover the same sixteen keys, and fillStub sets a sample value for every field.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PartyGameFinishMessage extends UsersMessage {
    public static PartyGameFinishMessage create(Json json, byte[] data) {
        return Message.create(PartyGameFinishMessage.class, json, data);
    }


    private static final String CODE_FIELD = "a";
    private static final String IS_MASTER_FIELD = "b";
    private static final String HIDDEN_FIELD = "c";
    private static final String NOT_USE_BOT_FIELD = "d";
    private static final String USER_0_FIELD = "e";
    private static final String USER_1_FIELD = "f";
    private static final String USER_2_FIELD = "g";
    private static final String USER_3_FIELD = "h";
    private static final String RULES_BIT_SUM_FIELD = "i";
    private static final String SAME_IP_SUM_FIELD = "j";
    private static final String DIFF_MMR_FIELD = "k";
    private static final String IS_WIN_FIELD = "l";
    private static final String IS_NAKED_FIELD = "m";
    private static final String IS_BLIND_FIELD = "n";
    private static final String IS_STRIKE_FIELD = "o";
    private static final String USER_STRIKE_FIELD = "p";


    private int mCode;
    private boolean mMaster;
    private boolean mHidden;
    private boolean mNotUseBot;
    /**
     * The four users are final and created once, so the message always has four non-null users. A
     * user missing from the data keeps its constructed or earlier contents.
     */
    private final User mUser0 = new User();
    private final User mUser1 = new User();
    private final User mUser2 = new User();
    private final User mUser3 = new User();
    /**
     * These counters are held as bytes, and asByte narrows on read, so a sent 130 becomes -126.
     */
    private byte mRuleBitSum;
    private byte mSameIPSum;
    private float mDiffMmr;
    private boolean mWin;
    private boolean mNaked;
    private boolean mBlind;
    private boolean mStrike;
    private int mUserStrike;


    public int getCode() {
        return mCode;
    }

    public boolean isMaster() {
        return mMaster;
    }

    public boolean isHidden() {
        return mHidden;
    }

    public boolean isNotUseBot() {
        return mNotUseBot;
    }

    /**
     * These override the getters UsersMessage declares, so code written against UsersMessage sees
     * these four instances.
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

    public byte getRuleBitSum() {
        return mRuleBitSum;
    }

    public byte getSameIPSum() {
        return mSameIPSum;
    }

    public float getDiffMmr() {
        return mDiffMmr;
    }

    public boolean isWin() {
        return mWin;
    }

    public boolean isNaked() {
        return mNaked;
    }

    public boolean isBlind() {
        return mBlind;
    }

    public boolean isStrike() {
        return mStrike;
    }

    public int getUserStrike() {
        return mUserStrike;
    }


    @Override
    public void read(Json json, JsonValue jsonValue) {

        if (json == null) {
            return;
        }

        if (jsonValue == null) {
            return;
        }

        // Keys are matched per child, so order in the data doesn't matter and the last value wins
        // when a key repeats. Wrong-typed values are ignored and leave the field as it was.
        for (JsonValue node = jsonValue.child; node != null; node = node.next) {

            if (node.name().equals(CODE_FIELD) && node.isLong()) {
                mCode = node.asInt();
            }


            if (node.name().equals(IS_MASTER_FIELD) && node.isBoolean()) {
                mMaster = node.asBoolean();
            }


            if (node.name().equals(HIDDEN_FIELD) && node.isBoolean()) {
                mHidden = node.asBoolean();
            }


            if (node.name().equals(NOT_USE_BOT_FIELD) && node.isBoolean()) {
                mNotUseBot = node.asBoolean();
            }


            // Only an object value is passed to User.read, which is called on the existing final
            // instance.
            if (node.name().equals(USER_0_FIELD) && node.isObject()) {
                mUser0.read(json, node);
            }


            if (node.name().equals(USER_1_FIELD) && node.isObject()) {
                mUser1.read(json, node);
            }


            if (node.name().equals(USER_2_FIELD) && node.isObject()) {
                mUser2.read(json, node);
            }


            if (node.name().equals(USER_3_FIELD) && node.isObject()) {
                mUser3.read(json, node);
            }


            if (node.name().equals(RULES_BIT_SUM_FIELD) && node.isLong()) {
                mRuleBitSum = node.asByte();
            }


            if (node.name().equals(SAME_IP_SUM_FIELD) && node.isLong()) {
                mSameIPSum = node.asByte();
            }


            // Unlike the integer fields, this accepts any number, so both 6 and 6.5 are read, and
            // the value is then narrowed to float.
            if (node.name().equals(DIFF_MMR_FIELD) && node.isNumber()) {
                mDiffMmr = node.asFloat();
            }


            if (node.name().equals(IS_WIN_FIELD) && node.isBoolean()) {
                mWin = node.asBoolean();
            }


            if (node.name().equals(IS_NAKED_FIELD) && node.isBoolean()) {
                mNaked = node.asBoolean();
            }


            if (node.name().equals(IS_BLIND_FIELD) && node.isBoolean()) {
                mBlind = node.asBoolean();
            }


            if (node.name().equals(IS_STRIKE_FIELD) && node.isBoolean()) {
                mStrike = node.asBoolean();
            }


            // asInt keeps the low 32 bits of a long, so an out-of-range value wraps instead of
            // failing.
            if (node.name().equals(USER_STRIKE_FIELD) && node.isLong()) {
                mUserStrike = node.asInt();
            }
        }
    }


    @Override
    public void write(Json json) {

        if (json == null) {
            return;
        }


        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(IS_MASTER_FIELD, mMaster);
        json.writeValue(HIDDEN_FIELD, mHidden);
        json.writeValue(NOT_USE_BOT_FIELD, mNotUseBot);
        json.writeValue(USER_0_FIELD, mUser0);
        json.writeValue(USER_1_FIELD, mUser1);
        json.writeValue(USER_2_FIELD, mUser2);
        json.writeValue(USER_3_FIELD, mUser3);
        json.writeValue(RULES_BIT_SUM_FIELD, mRuleBitSum);
        json.writeValue(SAME_IP_SUM_FIELD, mSameIPSum);
        json.writeValue(DIFF_MMR_FIELD, mDiffMmr);
        json.writeValue(IS_WIN_FIELD, mWin);
        json.writeValue(IS_NAKED_FIELD, mNaked);
        json.writeValue(IS_BLIND_FIELD, mBlind);
        json.writeValue(IS_STRIKE_FIELD, mStrike);
        json.writeValue(USER_STRIKE_FIELD, mUserStrike);
    }


    /**
     * Each user gets a distinct id and name, 1 to 4 and Name0 to Name3, so the four seats are easy
     * to tell apart in sample data.
     */
    public void fillStub() {

        mCode = 1002;
        mMaster = true;
        mHidden = false;
        mNotUseBot = false;
        mUser0.fillStub(1, "Name0");
        mUser1.fillStub(2, "Name1");
        mUser2.fillStub(3, "Name2");
        mUser3.fillStub(4, "Name3");
        mRuleBitSum = 3;
        mSameIPSum = 1;
        mDiffMmr = 6;
        mWin = true;
        mNaked = false;
        mBlind = false;
        mStrike = true;
        mUserStrike = 0;
    }
}
