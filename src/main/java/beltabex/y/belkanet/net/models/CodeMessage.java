/*
 * Carries one integer code as a Message, read from and written to JSON under key "a". create
 * delegates to Message.create with this class, and fillStub sets the code directly.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class CodeMessage extends Message {
    // Private fields
    private static final String CODE_FIELD = "a";
    /**
     * Private with no setter, so only fillStub and read change it.
     */
    private int mCode;

    /* Construct methods */

    public CodeMessage() {    }

    public static CodeMessage create(final Json json, final byte[] bytes) {
        return Message.create(CodeMessage.class, json, bytes);
    }

    /* Getter and setter methods */

    public void fillStub(final int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        // Walks every member; a missing or non-numeric "a" leaves the code unchanged.
        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            if (it.name().equals(CODE_FIELD) && it.isNumber())
                mCode = it.asInt();

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeValue(CODE_FIELD, mCode);
    }
}
