/*
 * Keeps a trimmed record of a user, with only ID, name and MMR, and serializes it under keys "a",
 * "b" and "c". It can be filled from JSON through read, from another UserIgnore, or from a full
 * User through update, which keeps just those three values. diff and clear mirror User's diff and
 * reset for this smaller field set.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class UserIgnore implements Json.Serializable
{
    private static final String ID_FIELD = "a";
    private static final String NAME_FIELD = "b";
    private static final String MMR_FIELD = "c";

    public void clear()
    {
        mID = 0;
        mName = "";
        mMmr = 0;
    }

    /**
     * Checks ID, then name, then MMR and returns the first differing key name as text, or an empty
     * string when all three match; MMR uses exact float equality.
     */
    public String diff(UserIgnore target)
    {
        if (target == null)
        {
            return "target == null";
        }
        if (mID != target.getID()) // Int
        {
            return "ID_FIELD";
        }
        if (!mName.equals(target.getName())) // String
        {
            return "NAME_FIELD";
        }
        if (mMmr != target.getMmr()) // Float
        {
            return "MMR_FIELD";
        }

        return "";
    }

    public void fillStub(int id, String name)
    {
        mID = id;
        mName = name;
        mMmr = 125.35f;
    }

    public int getID()
    {
        return mID;
    }

    public float getMmr()
    {
        return mMmr;
    }

    public String getName()
    {
        return mName;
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

        // Keys can appear in any order; a missing or mistyped key leaves that field unchanged, and
        // an integral ID beyond the int range wraps when asInt narrows it.
        for (JsonValue child = jsonData.child; child != null; child = child.next)
        {
            // Int - ID
            if ((child.name().equals(ID_FIELD)) && (child.isLong()))
            {
                mID = child.asInt();
            }

            // String - Name
            if ((child.name().equals(NAME_FIELD)) && (child.isString()))
            {
                mName = child.asString();
            }

            // Float - Mmr
            if ((child.name().equals(MMR_FIELD)) && (child.isNumber()))
            {
                mMmr = child.asFloat();
            }
        }
    }

    public void update(UserIgnore target)
    {
        if (target == null)
        {
            return;
        }

        mID = target.getID();
        mName = target.getName();
        mMmr = target.getMmr();
    }

    /**
     * Projects a full User onto this record and drops all its statistics; the same three values
     * feed the UserIgnore overload above.
     */
    public void update(User target)
    {
        if (target == null)
        {
            return;
        }

        mID = target.getID();
        mName = target.getName();
        mMmr = target.getMmr();
    }

    @Override
    public void write(Json json)
    {
        if (json == null)
        {
            return;
        }

        json.writeValue(ID_FIELD, mID);
        json.writeValue(NAME_FIELD, mName);
        json.writeValue(MMR_FIELD, mMmr);
    }

    private int mID;
    private String mName;

    private float mMmr;
}
