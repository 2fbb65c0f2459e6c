/*
 * Wraps one integer card id as a command that Command.toBytes turns into UTF-8 JSON under key "a"
 * and Command.create rebuilds from bytes. create relies on the no-argument constructor, and read
 * then fills the id, which stays 0 if the key is absent or not a number.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class CardIDCommand extends Command {
    // Private fields
    private static final String CARD_ID_FIELD = "a";
    // Public fields
    public int mCardID;

    /* Construct methods */

    public CardIDCommand(final int cardId) {
        mCardID = cardId;
    }

    public CardIDCommand() {    }

    public static CardIDCommand create(final Json json, final byte[] bytes) {
        return Command.create(CardIDCommand.class, json, bytes);
    }

    /* Getter and setter methods */

    public int getCardID() {
        return mCardID;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        // Scans every member, and the last "a" holding a number wins; other keys are ignored.
        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            if (it.name().equals(CARD_ID_FIELD) && it.isNumber())
                mCardID = it.asInt();

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeValue(CARD_ID_FIELD, mCardID);
    }

    @Override
    public byte[] toBytes(final Json json) {
        return Command.toBytes(this, CardIDCommand.class, json);
    }
}
