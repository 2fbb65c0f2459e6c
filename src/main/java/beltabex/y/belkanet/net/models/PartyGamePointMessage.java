/*
 * Network message with a code, four team counters (black and red eyes and points) and a boolean,
 * converted to and from libGDX Json under keys "a" to "f". read accepts only integer values for
 * the code and counters and a boolean for the last key. write emits each field under the same key,
 * and fillStub supplies a fixed sample.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PartyGamePointMessage extends Message {
    public static PartyGamePointMessage create(Json json, byte[] data) {
        return Message.create(PartyGamePointMessage.class, json, data);
    }


    private static final String CODE_FIELD = "a";
    private static final String BLACK_TEAM_EYES_FIELD = "b";
    private static final String RED_TEAM_EYES_FIELD = "c";
    private static final String BLACK_TEAM_POINTS_FIELD = "d";
    private static final String RED_TEAM_POINTS_FIELD = "e";
    private static final String EGGS_FIELD = "f";


    private int mCode;
    private int mBlackTeamEyes;
    private int mRedTeamEyes;
    private int mBlackTeamPoints;
    private int mRedTeamPoints;
    private boolean mEggs;


    public int getCode() {
        return mCode;
    }

    public int getBlackTeamEyes() {
        return mBlackTeamEyes;
    }

    public int getRedTeamEyes() {
        return mRedTeamEyes;
    }

    public int getBlackTeamPoints() {
        return mBlackTeamPoints;
    }

    public int getRedTeamPoints() {
        return mRedTeamPoints;
    }

    public boolean isEggs() {
        return mEggs;
    }


    @Override
    public void read(Json json, JsonValue jsonValue) {

        if (json == null) {
            return;
        }

        if (jsonValue == null) {
            return;
        }

        // Children are scanned in any order. A missing or wrong-typed entry leaves its field
        // unchanged, so a reused instance can mix old and new counts.
        for (JsonValue node = jsonValue.child; node != null; node = node.next) {

            if (node.name().equals(CODE_FIELD) && node.isLong()) {
                mCode = node.asInt();
            }


            // A decimal such as 3.5 fails isLong and is skipped, leaving the count as it was.
            if (node.name().equals(BLACK_TEAM_EYES_FIELD) && node.isLong()) {
                mBlackTeamEyes = node.asInt();
            }


            if (node.name().equals(RED_TEAM_EYES_FIELD) && node.isLong()) {
                mRedTeamEyes = node.asInt();
            }


            if (node.name().equals(BLACK_TEAM_POINTS_FIELD) && node.isLong()) {
                mBlackTeamPoints = node.asInt();
            }


            if (node.name().equals(RED_TEAM_POINTS_FIELD) && node.isLong()) {
                mRedTeamPoints = node.asInt();
            }


            if (node.name().equals(EGGS_FIELD) && node.isBoolean()) {
                mEggs = node.asBoolean();
            }
        }
    }


    @Override
    public void write(Json json) {

        if (json == null) {
            return;
        }


        // Every call writes all six fields under the keys read expects, so a round trip restores
        // each of them.
        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(BLACK_TEAM_EYES_FIELD, mBlackTeamEyes);
        json.writeValue(RED_TEAM_EYES_FIELD, mRedTeamEyes);
        json.writeValue(BLACK_TEAM_POINTS_FIELD, mBlackTeamPoints);
        json.writeValue(RED_TEAM_POINTS_FIELD, mRedTeamPoints);
        json.writeValue(EGGS_FIELD, mEggs);
    }


    public void fillStub() {

        // The sample code 1002 is the same one PartyGameFinishMessage's stub uses.
        mCode = 1002;
        mBlackTeamEyes = 3;
        mRedTeamEyes = 6;
        mBlackTeamPoints = 59;
        mRedTeamPoints = 61;
        mEggs = true;
    }
}
