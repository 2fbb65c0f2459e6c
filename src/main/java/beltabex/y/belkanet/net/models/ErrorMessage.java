/*
 * Carries a single byte error type as a Message, read from and written to JSON under key "a".
 * fillStub sets it directly; otherwise read fills it after Message.create builds the instance.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class ErrorMessage extends Message {
    // Private fields
    private static final String ERROR_TYPE_FIELD = "a";
    private byte mErrorType;

    /* Construct methods */

    public ErrorMessage() {    }

    public static ErrorMessage create(final Json json, final byte[] bytes) {
        return Message.create(ErrorMessage.class, json, bytes);
    }

    /* Getter and setter methods */

    public void fillStub(final byte errorType) {
        mErrorType = errorType;
    }

    public byte getErrorType() {
        return mErrorType;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            // asByte narrows the number, so values outside -128 to 127 wrap: 300 becomes 44.
            if (it.name().equals(ERROR_TYPE_FIELD) && it.isNumber())
                mErrorType = it.asByte();

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeValue(ERROR_TYPE_FIELD, mErrorType);
    }
}
