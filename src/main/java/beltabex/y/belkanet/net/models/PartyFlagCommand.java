/*
 * Wraps a single byte flag as a command: write puts it under key a, toBytes encodes it through
 * Command.toBytes, and read takes it back from JSON.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PartyFlagCommand extends Command {
    public static PartyFlagCommand create(final Json json, final byte[] data) {
        return create(PartyFlagCommand.class, json, data);
    }

    //для создания сообщения
    private static final String FLAG_FIELD = "a";

    //информация для создания сообщения
    public byte mFlag;

    public PartyFlagCommand() {

    }

    public PartyFlagCommand(final byte flag) {
        mFlag = flag;
    }

    public byte getFlag() {
        return mFlag;
    }

    @Override
    public void read(final Json json, final JsonValue value) {
        if(json == null) return;
        if(value == null) return;

        for(JsonValue e = value.child; e != null; e = e.next) {
            if(e.name().equals(FLAG_FIELD) && e.isLong()) {
                // asByte narrows the number to a byte, so only -128 to 127 survive unchanged and
                // 200 arrives as -56.
                mFlag = e.asByte();
            }
        }
    }

    @Override
    public byte[] toBytes(final Json json) {
        // Passes this class so that Command.toBytes serializes the concrete command type.
        return Command.toBytes(this, PartyFlagCommand.class, json);
    }

    @Override
    public void write(final Json json) {
        if(json == null) return;

        json.writeValue(FLAG_FIELD, mFlag);
    }
}
