/*
 * Carries a score update (a code, the eyes and points of the black and red teams, and an eggs
 * flag) to and from libGDX JSON under one-letter keys. create parses a byte payload through the
 * inherited factory, read assigns the entries whose key and type match, write emits all six
 * fields, and fillStub loads fixed sample values.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedGamePointMessage extends Message {
    private static final String BLACK_TEAM_EYES_FIELD = "b";
    private static final String BLACK_TEAM_POINTS_FIELD = "d";
    private static final String CODE_FIELD = "a";
    private static final String EGGS_FIELD = "f";
    private static final String RED_TEAM_EYES_FIELD = "c";
    private static final String RED_TEAM_POINTS_FIELD = "e";
    private int mBlackTeamEyes;
    private int mBlackTeamPoints;
    private int mCode;
    private boolean mEggs;
    private int mRedTeamEyes;
    private int mRedTeamPoints;

    /**
     * Passes this class to the inherited generic create so the parsed result has this type.
     */
    public static LockedGamePointMessage create(Json json, byte[] data) {
        return create(LockedGamePointMessage.class, json, data);
    }

    /**
     * Fixed sample values: black 59 points and red 61, black 3 eyes and red 6.
     */
    public void fillStub() {
        mCode = 1002;
        mBlackTeamEyes = 3;
        mRedTeamEyes = 6;
        mBlackTeamPoints = 59;
        mRedTeamPoints = 61;
        mEggs = true;
    }

    public int getBlackTeamEyes() {
        return mBlackTeamEyes;
    }

    public int getBlackTeamPoints() {
        return mBlackTeamPoints;
    }

    public int getCode() {
        return mCode;
    }

    public int getRedTeamEyes() {
        return mRedTeamEyes;
    }

    public int getRedTeamPoints() {
        return mRedTeamPoints;
    }

    public boolean isEggs() {
        return mEggs;
    }

    /**
     * A field changes only when its key is present with the matching JSON type, integer or
     * boolean, so missing or mistyped entries keep the values from before. A repeated key lets the
     * later entry win.
     */
    @Override
    public void read(Json json, JsonValue jsonData) {
        if (json == null)
            return;
        if (jsonData == null)
            return;

        for (JsonValue entry = jsonData.child; entry != null; entry = entry.next) {
            if (entry.name().equals(CODE_FIELD) && entry.isLong()) {
                mCode = entry.asInt();
            }
            if (entry.name().equals(BLACK_TEAM_EYES_FIELD) && entry.isLong()) {
                mBlackTeamEyes = entry.asInt();
            }
            if (entry.name().equals(RED_TEAM_EYES_FIELD) && entry.isLong()) {
                mRedTeamEyes = entry.asInt();
            }
            if (entry.name().equals(BLACK_TEAM_POINTS_FIELD) && entry.isLong()) {
                mBlackTeamPoints = entry.asInt();
            }
            if (entry.name().equals(RED_TEAM_POINTS_FIELD) && entry.isLong()) {
                mRedTeamPoints = entry.asInt();
            }
            if (entry.name().equals(EGGS_FIELD) && entry.isBoolean()) {
                mEggs = entry.asBoolean();
            }
        }
    }

    /**
     * All fields are primitives, so nothing has to be set first; zeros and false are written like
     * any other value.
     */
    @Override
    public void write(Json json) {
        if (json == null)
            return;

        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(BLACK_TEAM_EYES_FIELD, mBlackTeamEyes);
        json.writeValue(RED_TEAM_EYES_FIELD, mRedTeamEyes);
        json.writeValue(BLACK_TEAM_POINTS_FIELD, mBlackTeamPoints);
        json.writeValue(RED_TEAM_POINTS_FIELD, mRedTeamPoints);
        json.writeValue(EGGS_FIELD, mEggs);
    }
}
