/*
 * Command that carries a single user ID, serialized as a JSON object with the ID under key "a".
 * read and write are symmetric over that one field, and toBytes hands this instance and its class
 * to Command.toBytes.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class UserIdCommand extends Command
{
    private static final String USER_ID_FIELD = "a";

    public static UserIdCommand create(Json json, byte bytes[])
    {
        return create(UserIdCommand.class, json, bytes);
    }

    public UserIdCommand()
    {
        super();
    }

    public UserIdCommand(int userId)
    {
        super();

        mUserID = userId;
    }

    /**
     * Stays 0 after the default constructor unless read finds an integral "a"; a missing or
     * non-integral value leaves the previous ID in place.
     */
    public int mUserID;

    public int getUserID()
    {
        return mUserID;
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
            if ((child.name().equals(USER_ID_FIELD)) && (child.isLong()))
            {
                mUserID = child.asInt();
            }
        }
    }

    @Override
    public byte[] toBytes(Json json)
    {
        return Command.toBytes(this, UserIdCommand.class, json);
    }

    @Override
    public void write(Json json)
    {
        if (json == null)
        {
            return;
        }

        json.writeValue(USER_ID_FIELD, mUserID);
    }
}
