/*
 * Carries an integer code and a list of card ids as a Message, mapped to JSON key "a" and an array
 * under key "b". read replaces the list wholesale when the array is present and keeps only numeric
 * items. write emits the code and then the array in list order, and fillStub sets a sample code
 * and appends three ids.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

public class LockedGameCanMoveMessage extends Message {
    // Private fields
    private static final String CODE_FIELD = "a";
    private static final String CARD_IDS_FIELD = "b";
    private int mCode;
    /**
     * Final and handed out directly by getCardIds, so read and fillStub change the same list
     * callers see.
     */
    private final List<Integer> mCardIds;

    /* Construct methods */

    public LockedGameCanMoveMessage() {
        mCardIds = new ArrayList<Integer>();
    }

    public static LockedGameCanMoveMessage create(final Json json, final byte[] bytes) {
        return Message.create(LockedGameCanMoveMessage.class, json, bytes);
    }

    /* Getter and setter methods */

    public void fillStub() {
        mCode = 1006;

        // Appends to what is already there, so after read or a second call the list grows rather
        // than resets.
        mCardIds.add(1);
        mCardIds.add(3);
        mCardIds.add(5);
    }

    public List<Integer> getCardIds() {
        return mCardIds;
    }

    public int getCode() {
        return mCode;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            if (it.name().equals(CODE_FIELD) && it.isNumber())
                mCode = it.asInt();
            if (it.name().equals(CARD_IDS_FIELD) && it.isArray()) {
                // An absent "b" leaves the list as it was. A present one, even empty, clears it
                // first, so [] yields an empty list.
                mCardIds.clear();

                for (JsonValue item : it) {
                    if (item.isNumber())
                        mCardIds.add(item.asInt());
                }
            }

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeValue(CODE_FIELD, mCode);

        json.writeArrayStart(CARD_IDS_FIELD);
        for (Integer item: mCardIds)
            json.writeValue(item);
        json.writeArrayEnd();
    }
}
