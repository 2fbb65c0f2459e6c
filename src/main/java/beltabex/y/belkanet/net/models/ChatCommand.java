/*
 * Wraps one chat text as a command serialized to UTF-8 JSON under key "a". toBytes goes through
 * Command.toBytes, where the Json library calls write. create goes through Command.create, which
 * builds the object with the no-argument constructor and then calls read.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class ChatCommand extends Command {
    // Private fields
    private static final String MESSAGE_FIELD = "a";
    // Public fields
    public String mMessage;

    /* Construct methods */

    public ChatCommand(final String message) {
        mMessage = message;
    }

    public ChatCommand() {    }

    public static ChatCommand create(final Json json, final byte[] bytes) {
        return Command.create(ChatCommand.class, json, bytes);
    }

    /* Getter and setter methods */

    public String getMessage() {
        return mMessage;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        // Only a string value under "a" is taken. A number or a JSON null there is skipped, so
        // mMessage stays null when no string arrives.
        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            if (it.name().equals(MESSAGE_FIELD) && it.isString())
                mMessage = it.asString();

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeValue(MESSAGE_FIELD, mMessage);
    }

    @Override
    public byte[] toBytes(final Json json) {
        return Command.toBytes(this, ChatCommand.class, json);
    }
}
