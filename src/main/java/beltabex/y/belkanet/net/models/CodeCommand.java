/*
 * Wraps one integer code as a command that travels as UTF-8 JSON under key "a". write produces it
 * through Command.toBytes, and read parses it back after Command.create builds an empty instance.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class CodeCommand extends Command {
    // Private fields
    private static final String CODE_FIELD = "a";
    // Public fields
    public int mCode;

    /* Construct methods */

    public CodeCommand(final int code) {
        mCode = code;
    }

    public CodeCommand() {    }

    public static CodeCommand create(final Json json, final byte[] bytes) {
        return Command.create(CodeCommand.class, json, bytes);
    }

    /* Getter and setter methods */

    public int getCode() {
        return mCode;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        // A non-numeric "a" is ignored and leaves mCode at its last value, which is 0 on a fresh
        // instance. asInt cuts a fractional number, so 12.5 gives 12.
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

    @Override
    public byte[] toBytes(final Json json) {
        return Command.toBytes(this, CodeCommand.class, json);
    }
}
