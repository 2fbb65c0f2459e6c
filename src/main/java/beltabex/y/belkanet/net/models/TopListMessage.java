/*
 * Carries a ranked list of User records plus a long update value and maps them to a JSON object,
 * with the user array under key "a" and the value under key "b". read walks the object's children
 * and rebuilds the list from "a", handing each array element to User.read. write emits the same
 * two keys in that order, and each User writes its own fields. fillStub loads three sample users
 * through User.fillStub so the message can be used without real data.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TopListMessage extends Message
{
    private static final String LIST_FIELD = "a";
    private static final String UPDATE_FIELD = "b";

    public static TopListMessage create(Json json, byte bytes[])
    {
        return create(TopListMessage.class, json, bytes);
    }

    /**
     * Final and created once, so read clears and refills this same list; getList hands out this
     * live list, not a copy.
     */
    private final List<User> mList;
    public long mUpdate;

    public TopListMessage()
    {
        super();

        mList = new ArrayList<>();
    }

    public void fillStub()
    {
        User user;

        user = new User();
        user.fillStub(1, "Name1");
        mList.add(user);
        user = new User();
        user.fillStub(2, "Name2");
        mList.add(user);
        user = new User();
        user.fillStub(3, "Name3");
        mList.add(user);

        mUpdate = 100689;
    }

    public List<User> getList()
    {
        return mList;
    }

    public long getUpdate()
    {
        return  mUpdate;
    }

    @Override
    public void read(Json json, JsonValue jsonData)
    {
        if (json == null)
        {
            return;
        }
        if (jsonData == null)
        {
            return;
        }

        JsonValue child = jsonData.child;

        User tableUser;

        while (child != null)
        {
            // Only an array under "a" replaces the list; if the key is missing or holds another
            // type, the users from before the call stay.
            if ((child.name().equals(LIST_FIELD)) && (child.isArray()))
            {
                mList.clear();
                for (Iterator<JsonValue> table = child.iterator(); table.hasNext();)
                {
                    JsonValue entry = table.next();

                    // Array elements that are not objects are skipped, so the list can end up
                    // shorter than the array.
                    if (entry.isObject())
                    {
                        tableUser = new User();
                        tableUser.read(json, entry);

                        mList.add(tableUser);
                    }
                }
            }
            // The value must be an integral JSON number; a fractional or string "b" leaves mUpdate
            // unchanged.
            if ((child.name().equals(UPDATE_FIELD)) && (child.isLong()))
            {
                mUpdate = child.asLong();
            }

            child = child.next;
        }
    }

    @Override
    public void write(Json json)
    {
        if (json == null)
        {
            return;
        }

        json.writeArrayStart(LIST_FIELD);
        for (User user : mList)
        {
            json.writeValue(user);
        }
        json.writeArrayEnd();
        json.writeValue(UPDATE_FIELD, mUpdate);
    }
}
