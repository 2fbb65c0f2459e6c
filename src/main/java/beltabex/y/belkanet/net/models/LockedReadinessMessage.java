/*
 * Holds a readiness snapshot for four player slots: a message code, whether a readiness check is
 * running, and a ReadyState for each slot. read maps each slot's integer through
 * ReadyState.fromCode, and write turns each state back into an integer with getCode, so the JSON
 * form holds only numbers and one boolean under one-letter keys. create parses UTF-8 bytes through
 * Message.create and returns null when parsing fails.
 */
package beltabex.y.belkanet.net.models;

import app.model.ReadyState;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

/** Сообщение о состоянии готовности */
public class LockedReadinessMessage extends Message {
    public static LockedReadinessMessage create(final Json json, final byte[] data) {
        return create(LockedReadinessMessage.class, json, data);
    }

    //код сообщения
    private static final String CODE_FIELD = "a";
    //запущена ли процедура проверки готовности
    private static final String CHECK_READY_FIELD = "b";
    //состояние 0-го игрока
    private static final String USER_0_STATE_FIELD = "c";
    //состояние 1-го игрока
    private static final String USER_1_STATE_FIELD = "d";
    //состояние 2-го игрока
    private static final String USER_2_STATE_FIELD = "e";
    //состояние 3-го игрока
    private static final String USER_3_STATE_FIELD = "f";

    //код сообщения
    private int mCode;
    //запущена ли процедура проверки готовности
    private boolean mCheckReady;
    //состояние 0-го игрока
    private ReadyState mUser0State;
    //состояние 1-го игрока
    private ReadyState mUser1State;
    //состояние 2-го игрока
    private ReadyState mUser2State;
    //состояние 3-го игрока
    private ReadyState mUser3State;

    /**
     * Gives each of the four slots a different ReadyState, so a single stub message carries four
     * distinct states.
     */
    public void fillStub() {
        mCode = 1002;
        mCheckReady = true;
        mUser0State = ReadyState.READY;
        mUser1State = ReadyState.NOT_READY;
        mUser2State = ReadyState.WAIT_READY;
        mUser3State = ReadyState.NONE;
    }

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

    @Override
    public void read(final Json json, final JsonValue value) {
        if(json == null) return;
        if(value == null) return;

        // A key whose value fails its type check is ignored and its field keeps its earlier value;
        // a slot code reaches fromCode only when it passes isLong(), so the string "1" is skipped.
        for(JsonValue e = value.child; e != null; e = e.next) {
            if (e.name().equals(CODE_FIELD) && e.isLong()) {
                mCode = e.asInt();
            }

            // Only a JSON true or false counts here, so 1 or "true" leaves mCheckReady as it was.
            if (e.name().equals(CHECK_READY_FIELD) && e.isBoolean()) {
                mCheckReady = e.asBoolean();
            }

            if (e.name().equals(USER_0_STATE_FIELD) && e.isLong()) {
                mUser0State = ReadyState.fromCode(e.asInt());
            }

            if (e.name().equals(USER_1_STATE_FIELD) && e.isLong()) {
                mUser1State = ReadyState.fromCode(e.asInt());
            }

            if (e.name().equals(USER_2_STATE_FIELD) && e.isLong()) {
                mUser2State = ReadyState.fromCode(e.asInt());
            }

            if (e.name().equals(USER_3_STATE_FIELD) && e.isLong()) {
                mUser3State = ReadyState.fromCode(e.asInt());
            }
        }
    }

    @Override
    public void write(final Json json) {
        if(json == null) return;

        // All four states must be set first, by read or fillStub, because getCode is called on
        // each of them; keys go out in the order code, check flag, then slots 0 to 3.
        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(CHECK_READY_FIELD, mCheckReady);
        json.writeValue(USER_0_STATE_FIELD, mUser0State.getCode());
        json.writeValue(USER_1_STATE_FIELD, mUser1State.getCode());
        json.writeValue(USER_2_STATE_FIELD, mUser2State.getCode());
        json.writeValue(USER_3_STATE_FIELD, mUser3State.getCode());
    }
}
