/*
 * Wraps one byte flag as a command stored under JSON key "a". Command.toBytes turns it into UTF-8
 * bytes, and Command.create followed by read rebuilds it.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedFlagCommand extends Command {
    // Private fields
    private static final String FLAG_FIELD = "a";
    // Public fields
    public byte mFlag;

    /* Construct methods */

    public LockedFlagCommand(final byte flag) {
        mFlag = flag;
    }

    public LockedFlagCommand() {    }

    public static LockedFlagCommand create(final Json json, final byte[] bytes) {
        return Command.create(LockedFlagCommand.class, json, bytes);
    }

    /* Getter and setter methods */

    public byte getFlag() {
        return mFlag;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            // asByte narrows wider numbers, so 257 arrives as flag 1. A non-number leaves the flag
            // unchanged.
            if (it.name().equals(FLAG_FIELD) && it.isNumber())
                mFlag = it.asByte();

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeValue(FLAG_FIELD, mFlag);
    }

    @Override
    public byte[] toBytes(final Json json) {
        return Command.toBytes(this, LockedFlagCommand.class, json);
    }
}
