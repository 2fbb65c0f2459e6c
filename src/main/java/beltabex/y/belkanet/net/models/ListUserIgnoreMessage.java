/*
 * Holds a list of UserIgnore entries as a Message, read from and written to a JSON array under key
 * "a". read rebuilds the list, giving each object in the array a fresh UserIgnore that parses
 * itself. write emits each entry through the Json library in list order, and fillStub appends
 * three fixed sample entries.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

public class ListUserIgnoreMessage extends Message {
    // Private fields
    private static final String LIST_FIELD = "a";
    /**
     * Final and returned directly by getList, so changes made by read or fillStub are visible to
     * callers already holding it.
     */
    private final List<UserIgnore> mList;

    /* Construct methods */

    public ListUserIgnoreMessage() {
        mList = new ArrayList<UserIgnore>();
    }

    public static ListUserIgnoreMessage create(final Json json, final byte[] bytes) {
        return Message.create(ListUserIgnoreMessage.class, json, bytes);
    }

    /* Getter and setter methods */

    public void fillStub() {
        // Each entry gets its own instance. The method appends, so calling it twice yields six
        // entries.
        UserIgnore userIgnore = new UserIgnore();
        userIgnore.fillStub(1, "Name1");
        mList.add(userIgnore);

        userIgnore = new UserIgnore();
        userIgnore.fillStub(2, "Name2");
        mList.add(userIgnore);

        userIgnore = new UserIgnore();
        userIgnore.fillStub(3, "Name3");
        mList.add(userIgnore);
    }

    public List<UserIgnore> getList() {
        return mList;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            if (it.name().equals(LIST_FIELD) && it.isArray()) {
                // The array replaces the whole list. Non-object items are skipped, so an array
                // holding one object and the number 5 keeps one entry.
                mList.clear();

                for (JsonValue item : it) {
                    if (item.isObject()) {
                        UserIgnore userIgnore = new UserIgnore();
                        userIgnore.read(json, item);
                        mList.add(userIgnore);
                    }
                }
            }

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeArrayStart(LIST_FIELD);
        for (UserIgnore p: mList)
            json.writeValue(p);
        json.writeArrayEnd();
    }
}
