/*
 * Carries one party chat line: a code, the sender's id and name, and the text, under keys a to d.
 * read picks each key out of the parsed object, and write emits all four in the same order. create
 * parses UTF-8 bytes through Message.create and yields null when parsing fails.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

/** Сообщение чата группы */
public class PartyChatMessage extends Message {
    public static PartyChatMessage create(final Json json, final byte[] data) {
        return create(PartyChatMessage.class, json, data);
    }

    //код
    private static final String CODE_FIELD = "a";
    //id игрока
    private static final String USER_ID_FIELD = "b";
    //имя игрока
    private static final String USER_NAME_FIELD = "c";
    //сообщение
    private static final String MESSAGE_FIELD = "d";

    //код
    private int mCode;
    //id игрока
    private int mUserId;
    //имя игрока
    private String mUserName;
    //сообщение
    private String mMessage;


    /**
     * Sets fixed sample values for one chat line, with nothing taken from input.
     */
    public void fillStub() {
        mCode = 1005;
        mUserId = 100;
        mUserName = "Name1";
        mMessage = "Message1";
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

    @Override
    public void read(final Json json, final JsonValue value) {
        if(json == null) return;
        if(value == null) return;

        // The string fields accept only values that pass isString(), so a message sent as the
        // number 42 is ignored and mMessage keeps its earlier value, which is null on a new
        // instance.
        for(JsonValue e = value.child; e != null; e = e.next) {
            if(e.name().equals(CODE_FIELD) && e.isLong()) {
                mCode = e.asInt();
            }

            if(e.name().equals(USER_ID_FIELD) && e.isLong()) {
                mUserId = e.asInt();
            }

            if(e.name().equals(USER_NAME_FIELD) && e.isString()) {
                mUserName = e.asString();
            }

            if(e.name().equals(MESSAGE_FIELD) && e.isString()) {
                mMessage = e.asString();
            }
        }
    }

    @Override
    public void write(final Json json) {
        if(json == null) return;

        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(USER_ID_FIELD, mUserId);
        json.writeValue(USER_NAME_FIELD, mUserName);
        json.writeValue(MESSAGE_FIELD, mMessage);
    }
}
