/*
 * Wraps one User as a message and nests its JSON object under key "a". The User instance is
 * created once and kept, so read merges incoming fields into it and getUser returns that live
 * object.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class UserMessage extends Message
{
    private static final String USER_FIELD = "a";

    public static UserMessage create(Json json, byte bytes[])
    {
        return create(UserMessage.class, json, bytes);
    }

    private final User mUser;

    public UserMessage()
    {
        super();

        mUser = new User();
    }

    public void fillStub(int id, String name)
    {
        mUser.fillStub(id, name);
    }

    public User getUser()
    {
        return mUser;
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

        for (JsonValue child = jsonData.child; child != null; child = child.next)
        {
            // A non-object value under "a" is ignored, and the user keeps its previous fields.
            if ((child.name().equals(USER_FIELD)) && (child.isObject()))
            {
                mUser.read(json, child);
            }
        }
    }

    @Override
    public void write(Json json)
    {
        if (json == null)
        {
            return;
        }

        json.writeValue(USER_FIELD, mUser);
    }
}
