/*
 * Carries a chat line with an integer code, a master flag and the sender's id and name, mapped to
 * JSON keys "a" through "e". read walks the top-level members and takes each one only when its
 * JSON type matches the field. write emits all five in key order, and fillStub sets fixed sample
 * values.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedChatMessage extends Message {
    // Private fields
    private static final String CODE_FIELD = "a";
    private static final String IS_MASTER_FIELD = "b";
    private static final String USER_ID_FIELD = "c";
    private static final String USER_NAME_FIELD = "d";
    private static final String MESSAGE_FIELD = "e";
    /**
     * All five fields are private with no setters, so only read and fillStub change them. Until
     * then the strings stay null, the numbers 0 and the flag false.
     */
    private int mCode;
    private boolean mMaster;
    private int mUserId;
    private String mUserName;
    private String mMessage;

    /* Construct methods */

    public LockedChatMessage() {    }

    public static LockedChatMessage create(final Json json, final byte[] bytes) {
        return Message.create(LockedChatMessage.class, json, bytes);
    }

    /* Getter and setter methods */

    public void fillStub() {
        mCode = 1002;
        mMaster = true;
        mUserId = 2;
        mUserName = "Name2";
        mMessage = "Message";
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public boolean isMaster() {
        return mMaster;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            // Every branch is tested against each member, but the names differ, so at most one
            // matches. A mismatched type, such as "b" sent as 1 instead of true, is skipped.
            if (it.name().equals(CODE_FIELD) && it.isNumber())
                mCode = it.asInt();
            if (it.name().equals(IS_MASTER_FIELD) && it.isBoolean())
                mMaster = it.asBoolean();
            if (it.name().equals(USER_ID_FIELD) && it.isNumber())
                mUserId = it.asInt();
            if (it.name().equals(USER_NAME_FIELD) && it.isString())
                mUserName = it.asString();
            if (it.name().equals(MESSAGE_FIELD) && it.isString())
                mMessage = it.asString();

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        // Null strings are written as JSON null. read later skips them because isString is false
        // for null, so a round trip keeps them null.
        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(IS_MASTER_FIELD, mMaster);
        json.writeValue(USER_ID_FIELD, mUserId);
        json.writeValue(USER_NAME_FIELD, mUserName);
        json.writeValue(MESSAGE_FIELD, mMessage);
    }
}
