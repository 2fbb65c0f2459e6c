/*
 * Holds a two-field network message, a code and a byte sum, and moves it to and from libGDX Json.
 * create hands the raw bytes to the shared Message.create, read fills the fields from parsed
 * nodes, write emits them under the same one-letter keys, and fillStub sets fixed sample values.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PartyGameBotMessage extends Message {
    public static PartyGameBotMessage create(Json json, byte[] data) {
        return Message.create(PartyGameBotMessage.class, json, data);
    }


    private static final String CODE_FIELD = "a";
    private static final String BOT_SUM_FIELD = "b";


    private int mCode;
    private byte mBotSum;


    public int getCode() {
        return mCode;
    }

    public byte getBotSum() {
        return mBotSum;
    }


    @Override
    public void read(Json json, JsonValue jsonValue) {

        if (json == null) {
            return;
        }

        if (jsonValue == null) {
            return;
        }

        // Unmatched keys and non-integer values are ignored, so absent fields keep their previous
        // values, and a repeated key overwrites the earlier one.
        for (JsonValue node = jsonValue.child; node != null; node = node.next) {

            if (node.name().equals(CODE_FIELD) && node.isLong()) {
                mCode = node.asInt();
            }


            if (node.name().equals(BOT_SUM_FIELD) && node.isLong()) {
                // asByte narrows the integer, so a sent 300 arrives as 44.
                mBotSum = node.asByte();
            }
        }
    }


    @Override
    public void write(Json json) {

        if (json == null) {
            return;
        }


        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(BOT_SUM_FIELD, mBotSum);
    }


    public void fillStub() {

        mCode = 1005;
        this.mBotSum = 3;
    }
}
