/*
 * Holds one player's profile and match statistics and maps it to and from a compact JSON object
 * with single-letter keys "a" to "t". read fills fields from whichever keys are present and of the
 * expected type, and write emits all twenty. update copies every field from another User, so one
 * instance can be refreshed in place. diff names the first field that differs between two users.
 * The derived getters turn the ID into image file names and the win and loss counts into a
 * percentage, while reset and fillStub set every field to zeros or to fixed sample values.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class User implements Json.Serializable
{
    /**
     * ID that marks a bot player; isBot tests for it, and because it is negative, getImageName and
     * getDraftName return an empty string for a bot.
     */
    private static final int USER_BOT_ID = -1;

    /**
     * Keys are single letters assigned in declaration order; UserIgnore reuses "a" to "c" with
     * other meanings, so "c" is wins here but MMR there.
     */
    private static final String ID_FIELD = "a";
    private static final String NAME_FIELD = "b";
    private static final String WINS_FIELD = "c";
    private static final String WINS_NAKED_FIELD = "d";
    private static final String WINS_BLIND_FIELD = "e";
    private static final String LOSES_FIELD = "f";
    private static final String LOSES_NAKED_FIELD = "g";
    private static final String LOSES_BLIND_FIELD = "h";
    private static final String LEAVES_FIELD = "i";
    private static final String TOP_V1_FIELD = "j";
    private static final String TOP_V2_FIELD = "k";
    private static final String STRIKE_3_FIELD = "l";
    private static final String STRIKE_5_FIELD = "m";
    private static final String STRIKE_10_FIELD = "n";
    private static final String STRIKE_15_FIELD = "o";
    private static final String STRIKE_20_FIELD = "p";
    private static final String STRIKE_FIELD = "q";
    private static final String MMR_FIELD = "r";
    private static final String BAN_FIELD = "s";
    private static final String CREATED_FIELD = "t";

    public User()
    {
    }

    /**
     * Any field whose key is absent or has the wrong type in jsonData keeps its Java default:
     * zero, false, or null for the two strings.
     */
    public User(Json json, JsonValue jsonData)
    {
        read(json, jsonData);
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch, returning that key
     * constant's name as text, such as "WINS_FIELD" when the win counts are the earliest
     * difference; later differences are not reported. An empty string means all twenty fields
     * match, and a null target yields "target == null". MMR uses exact float equality, so values
     * that differ only in their last float bit still count as different.
     */
    public String diff(User target)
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
        if (mWins != target.getWins()) // Int
        {
            return "WINS_FIELD";
        }
        if (mWinsNaked != target.getWinsNaked()) // Int
        {
            return "WINS_NAKED_FIELD";
        }
        if (mWinsBlind != target.getWinsBlind()) // Int
        {
            return "WINS_BLIND_FIELD";
        }
        if (mLoses != target.getLoses()) // Int
        {
            return "LOSES_FIELD";
        }
        if (mLosesNaked != target.getLosesNaked()) // Int
        {
            return "LOSES_NAKED_FIELD";
        }
        if (mLosesBlind != target.getLosesBlind()) // Int
        {
            return "LOSES_BLIND_FIELD";
        }
        if (mLeaves != target.getLeaves()) // Int
        {
            return "LEAVES_FIELD";
        }
        if (mTopV1 != target.getTopV1()) // Int
        {
            return "TOP_V1_FIELD";
        }
        if (mTopV2 != target.getTopV2()) // Int
        {
            return "TOP_V2_FIELD";
        }
        if (mStrike3 != target.getStrike3()) // Int
        {
            return "STRIKE_3_FIELD";
        }
        if (mStrike5 != target.getStrike5()) // Int
        {
            return "STRIKE_5_FIELD";
        }
        if (mStrike10 != target.getStrike10()) // Int
        {
            return "STRIKE_10_FIELD";
        }
        if (mStrike15 != target.getStrike15()) // Int
        {
            return "STRIKE_15_FIELD";
        }
        if (mStrike20 != target.getStrike20()) // Int
        {
            return "STRIKE_20_FIELD";
        }
        if (mStrike != target.getStrike()) // Int
        {
            return "STRIKE_FIELD";
        }
        if (mMmr != target.getMmr()) // Float
        {
            return "MMR_FIELD";
        }
        if (mBan != target.isBan()) // Boolean
        {
            return "BAN_FIELD";
        }
        if (!mCreated.equals(target.getCreated())) // String
        {
            return "CREATED_FIELD";
        }

        return "";
    }

    /**
     * Fixed sample values. With 100 wins and 75 loses, getWinPercent() gives 57.
     */
    public void fillStub(int id, String name)
    {
        mID = id;
        mName = name;
        mWins = 100;
        mWinsNaked = 15;
        mWinsBlind = 3;
        mLoses = 75;
        mLosesNaked = 10;
        mLosesBlind = 3;
        mLeaves = 8;
        mTopV1 = 1;
        mTopV2 = 160;
        mStrike3 = 100;
        mStrike5 = 25;
        mStrike10 = 15;
        mStrike15 = 3;
        mStrike20 = 1;
        mStrike = 18;
        mMmr = 125.35f;
        mBan = false;
        mCreated = "01.01.2020";
    }

    public String getCreated()
    {
        return mCreated;
    }

    /**
     * Prefixes the image name with a dot: ID 42 gives ".42.jpg". An ID of zero or below, including
     * the bot ID, gives an empty string.
     */
    public String getDraftName()
    {
        if (mID > 0)
        {
            return "." + mID + ".jpg";
        }
        return "";
    }

    public int getID()
    {
        return mID;
    }

    /**
     * ID 42 gives "42.jpg"; the leading empty string makes the expression string concatenation.
     * Zero or negative IDs, so empty and bot users, give an empty string.
     */
    public String getImageName()
    {
        if (mID > 0)
        {
            return "" + mID + ".jpg";
        }
        return "";
    }

    public int getLeaves()
    {
        return mLeaves;
    }

    public int getLoses()
    {
        return mLoses;
    }

    public int getLosesBlind()
    {
        return mLosesBlind;
    }

    public int getLosesNaked()
    {
        return mLosesNaked;
    }

    public float getMmr()
    {
        return mMmr;
    }

    public String getName()
    {
        return mName;
    }

    public int getStrike()
    {
        return mStrike;
    }

    public int getStrike10()
    {
        return mStrike10;
    }

    public int getStrike15()
    {
        return mStrike15;
    }

    public int getStrike20()
    {
        return mStrike20;
    }

    public int getStrike3()
    {
        return mStrike3;
    }

    public int getStrike5()
    {
        return mStrike5;
    }

    public int getTopV1()
    {
        return mTopV1;
    }

    public int getTopV2()
    {
        return mTopV2;
    }

    /**
     * Uses float division and then casts, which truncates toward zero: 1 win and 2 loses gives
     * 33.33, returned as 33. With no games played the sum is 0, and the method returns 0 instead
     * of dividing by zero.
     */
    public int getWinPercent()
    {
        int sum = mWins + mLoses;
        float wins = 0.0f;

        if (sum > 0)
        {
            wins = mWins * 100.0f / sum;
        }

        return (int) wins;
    }

    public int getWins()
    {
        return mWins;
    }

    public int getWinsBlind()
    {
        return mWinsBlind;
    }

    public int getWinsNaked()
    {
        return mWinsNaked;
    }

    public boolean isBan()
    {
        return mBan;
    }

    public boolean isBot()
    {
        return (mID == User.USER_BOT_ID);
    }

    /**
     * An ID of 0 is the marker that reset sets; a freshly constructed User also counts as empty
     * until an ID is assigned.
     */
    public boolean isEmpty()
    {
        return (mID == 0);
    }

    /**
     * Matches each child's key against every constant, so keys may come in any order, unknown keys
     * are ignored, and a repeated key lets the last value win. A field whose key is missing or has
     * the wrong JSON type keeps its current value. Reading into a reused User therefore merges new
     * data over old; call reset first for a clean load.
     */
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

            // Int - Wins
            if ((child.name().equals(WINS_FIELD)) && (child.isLong()))
            {
                mWins = child.asInt();
            }

            // Int - WinsNaked
            if ((child.name().equals(WINS_NAKED_FIELD)) && (child.isLong()))
            {
                mWinsNaked = child.asInt();
            }

            // Int - WinsBlind
            if ((child.name().equals(WINS_BLIND_FIELD)) && (child.isLong()))
            {
                mWinsBlind = child.asInt();
            }

            // Int - Loses
            if ((child.name().equals(LOSES_FIELD)) && (child.isLong()))
            {
                mLoses = child.asInt();
            }

            // Int - LosesNaked
            if ((child.name().equals(LOSES_NAKED_FIELD)) && (child.isLong()))
            {
                mLosesNaked = child.asInt();
            }

            // Int - LosesBlind
            if ((child.name().equals(LOSES_BLIND_FIELD)) && (child.isLong()))
            {
                mLosesBlind = child.asInt();
            }

            // Int - Leaves
            if ((child.name().equals(LEAVES_FIELD)) && (child.isLong()))
            {
                mLeaves = child.asInt();
            }

            // Int - TopV1
            if ((child.name().equals(TOP_V1_FIELD)) && (child.isLong()))
            {
                mTopV1 = child.asInt();
            }

            // Int - TopV2
            if ((child.name().equals(TOP_V2_FIELD)) && (child.isLong()))
            {
                mTopV2 = child.asInt();
            }

            // Int - Strike3
            if ((child.name().equals(STRIKE_3_FIELD)) && (child.isLong()))
            {
                mStrike3 = child.asInt();
            }

            // Int - Strike5
            if ((child.name().equals(STRIKE_5_FIELD)) && (child.isLong()))
            {
                mStrike5 = child.asInt();
            }

            // Int - Strike10
            if ((child.name().equals(STRIKE_10_FIELD)) && (child.isLong()))
            {
                mStrike10 = child.asInt();
            }

            // Int - Strike15
            if ((child.name().equals(STRIKE_15_FIELD)) && (child.isLong()))
            {
                mStrike15 = child.asInt();
            }

            // Int - Strike20
            if ((child.name().equals(STRIKE_20_FIELD)) && (child.isLong()))
            {
                mStrike20 = child.asInt();
            }

            // Int - Strike
            if ((child.name().equals(STRIKE_FIELD)) && (child.isLong()))
            {
                mStrike = child.asInt();
            }

            // Float - Mmr
            if ((child.name().equals(MMR_FIELD)) && (child.isNumber()))
            {
                mMmr = child.asFloat();
            }

            // Boolean - Ban
            if ((child.name().equals(BAN_FIELD)) && (child.isBoolean()))
            {
                mBan = child.asBoolean();
            }

            // String - Created date
            if ((child.name().equals(CREATED_FIELD)) && (child.isString()))
            {
                mCreated = child.asString();
            }
        }
    }

    /**
     * Returns every number to zero, the flag to false and both strings to empty, which makes
     * isEmpty true and both image names empty.
     */
    public void reset()
    {
        mID = 0;
        mName = "";
        mWins = 0;
        mWinsNaked = 0;
        mWinsBlind = 0;
        mLoses = 0;
        mLosesNaked = 0;
        mLosesBlind = 0;
        mLeaves = 0;
        mTopV1 = 0;
        mTopV2 = 0;
        mStrike3 = 0;
        mStrike5 = 0;
        mStrike10 = 0;
        mStrike15 = 0;
        mStrike20 = 0;
        mStrike = 0;
        mMmr = 0;
        mBan = false;
        mCreated = "";
    }

    public void setName(String name)
    {
        mName = name;
    }

    /**
     * Copies all twenty fields from target into this instance, so existing references to this User
     * see the new values; a null target leaves everything unchanged.
     */
    public void update(User target)
    {
        if (target == null)
        {
            return;
        }

        mID = target.getID();
        mName = target.getName();
        mWins = target.getWins();
        mWinsNaked = target.getWinsNaked();
        mWinsBlind = target.getWinsBlind();
        mLoses = target.getLoses();
        mLosesNaked = target.getLosesNaked();
        mLosesBlind = target.getLosesBlind();
        mLeaves = target.getLeaves();
        mTopV1 = target.getTopV1();
        mTopV2 = target.getTopV2();
        mStrike3 = target.getStrike3();
        mStrike5 = target.getStrike5();
        mStrike10 = target.getStrike10();
        mStrike15 = target.getStrike15();
        mStrike20 = target.getStrike20();
        mStrike = target.getStrike();
        mMmr = target.getMmr();
        mBan = target.isBan();
        mCreated = target.getCreated();
    }

    /**
     * Writes every field under its key in declaration order; read treats each key as optional, but
     * this side always emits all twenty.
     */
    @Override
    public void write(Json json)
    {
        json.writeValue(ID_FIELD, mID);
        json.writeValue(NAME_FIELD, mName);
        json.writeValue(WINS_FIELD, mWins);
        json.writeValue(WINS_NAKED_FIELD, mWinsNaked);
        json.writeValue(WINS_BLIND_FIELD, mWinsBlind);
        json.writeValue(LOSES_FIELD, mLoses);
        json.writeValue(LOSES_NAKED_FIELD, mLosesNaked);
        json.writeValue(LOSES_BLIND_FIELD, mLosesBlind);
        json.writeValue(LEAVES_FIELD, mLeaves);
        json.writeValue(TOP_V1_FIELD, mTopV1);
        json.writeValue(TOP_V2_FIELD, mTopV2);
        json.writeValue(STRIKE_3_FIELD, mStrike3);
        json.writeValue(STRIKE_5_FIELD, mStrike5);
        json.writeValue(STRIKE_10_FIELD, mStrike10);
        json.writeValue(STRIKE_15_FIELD, mStrike15);
        json.writeValue(STRIKE_20_FIELD, mStrike20);
        json.writeValue(STRIKE_FIELD, mStrike);
        json.writeValue(MMR_FIELD, mMmr);
        json.writeValue(BAN_FIELD, mBan);
        json.writeValue(CREATED_FIELD, mCreated);
    }

    private int mID;
    /**
     * Null on a new User until read, reset, fillStub or update assigns it; mCreated behaves the
     * same way.
     */
    private String mName;
    private int mWins;
    private int mWinsNaked;
    private int mWinsBlind;
    private int mLoses;
    private int mLosesNaked;
    private int mLosesBlind;
    private int mLeaves;

    private int mTopV1;
    private int mTopV2;

    // Strike data
    private int mStrike3;
    private int mStrike5;
    private int mStrike10;
    private int mStrike15;
    private int mStrike20;
    private int mStrike;

    private float mMmr;

    // Boolean
    private boolean mBan;

    private String mCreated;
}
