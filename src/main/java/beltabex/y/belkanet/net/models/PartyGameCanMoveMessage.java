/*
 * Network message carrying a code and a list of card ids, converted to and from libGDX Json under
 * keys "a" and "b". read and write mirror each other. The id list is a single owned instance that
 * getCardIds returns directly, so callers see and can change its live contents.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

public class PartyGameCanMoveMessage extends Message {
    public static PartyGameCanMoveMessage create(Json json, byte[] data) {
        return Message.create(PartyGameCanMoveMessage.class, json, data);
    }


    private static final String CODE_FIELD = "a";
    private static final String CARD_IDS_FIELD = "b";


    private int mCode;
    private final List<Integer> mCardIds = new ArrayList<>();


    public int getCode() {
        return mCode;
    }

    public List<Integer> getCardIds() {
        return mCardIds;
    }


    @Override
    public void read(Json json, JsonValue jsonValue) {

        if (json == null) {
            return;
        }

        if (jsonValue == null) {
            return;
        }

        for (JsonValue node = jsonValue.child; node != null; node = node.next) {

            if (node.name().equals(CODE_FIELD) && node.isLong()) {
                mCode = node.asInt();
            }


            // The list is cleared only when an array arrives under the card key, so data without
            // that key keeps earlier ids; non-integer elements are skipped, so [1, "x", 3] yields
            // 1 and 3.
            if (node.name().equals(CARD_IDS_FIELD) && node.isArray()) {

                mCardIds.clear();

                for (JsonValue child : node) {

                    if (child.isLong()) {

                        int id = child.asInt();
                        mCardIds.add(id);
                    }
                }
            }
        }
    }


    @Override
    public void write(Json json) {

        if (json == null) {
            return;
        }


        json.writeValue(CODE_FIELD, mCode);


        json.writeArrayStart(CARD_IDS_FIELD);


        for (Integer id : mCardIds) {
            json.writeValue(id);
        }


        json.writeArrayEnd();
    }


    public void fillStub() {

        mCode = 1006;


        // These calls append rather than replace, so a second call on the same instance gives 1,
        // 3, 5, 1, 3, 5.
        mCardIds.add(1);
        mCardIds.add(3);
        mCardIds.add(5);
    }
}
