/*
 * Holds a user record and a list of integer ids, converting them to and from JSON by way of
 * Message.create. read hands the nested "a" object to the User's own read and rebuilds the list
 * from the "b" array. write emits the user under "a" and the list as an array under "b", and
 * fillStub fills both with fixed sample values.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

public class AuthorizeMessage extends Message {
    // Private fields
    private static final String USER_FIELD = "a";
    private static final String IGNORES_FIELD = "b";
    /**
     * Both holders are final and created once, so read and fillStub change them in place. Callers
     * holding the list from getIgnores see those changes.
     */
    private final beltabex.y.belkanet.net.models.User mUser;
    private final List<Integer> mIgnores;

    /* Construct methods */

    public AuthorizeMessage() {
        mUser = new beltabex.y.belkanet.net.models.User();
        mIgnores = new ArrayList<Integer>();
    }

    public static AuthorizeMessage create(final Json json, final byte[] bytes) {
        return Message.create(AuthorizeMessage.class, json, bytes);
    }

    /* Getter and setter methods */

    public void fillStub(final int userId, final String userName) {
        mUser.fillStub(userId, userName);

        // Appends rather than replaces, so a second call leaves the list as 1, 2, 3, 1, 2, 3.
        mIgnores.add(1);
        mIgnores.add(2);
        mIgnores.add(3);
    }

    public List<Integer> getIgnores() {
        return mIgnores;
    }

    public beltabex.y.belkanet.net.models.User getUser() {
        return mUser;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            if (it.name().equals(USER_FIELD) && it.isObject())
                mUser.read(json, it);
            if (it.name().equals(IGNORES_FIELD) && it.isArray()) {
                // Clearing first makes the array replace the list. Items that are not numbers are
                // dropped, so [4, "x", 6] yields 4 and 6.
                mIgnores.clear();

                for (JsonValue item : it) {
                    if (item.isNumber())
                        mIgnores.add(item.asInt());
                }
            }

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeValue(USER_FIELD, mUser);

        json.writeArrayStart(IGNORES_FIELD);
        for (Integer item : mIgnores)
            json.writeValue(item);
        json.writeArrayEnd();
    }
}
