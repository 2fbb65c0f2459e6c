/*
 * Holds the settings for creating a party: two flags, mMinMmr and mRuleSum. These can be sent as
 * bytes through Command.toBytes and read back from JSON. The public fields can be set directly or
 * through the four-argument constructor. write emits them under keys a to d in declaration order,
 * and read accepts each key only when it has the matching JSON type.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PartyCreateCommand extends Command {
    public static PartyCreateCommand create(final Json json, final byte[] data) {
        return create(PartyCreateCommand.class, json, data);
    }

    //для создания сообщения
    private static final String HIDDEN_FIELD = "a";
    private static final String NOT_USE_BOT_FIELD = "b";
    private static final String MIN_MMR_FIELD = "c";
    private static final String RULE_SUM_FIELD = "d";

    //информация для создания сообщения
    public boolean mHidden;
    public boolean mNotUseBot;
    //минимальный рейтинг
    public float mMinMmr;
    //сумма флагов правил
    public int mRuleSum;

    /**
     * Leaves both flags false and both numbers 0, which is the state read starts from when libGDX
     * Json builds the object.
     */
    public PartyCreateCommand() {

    }

    public PartyCreateCommand(final boolean hidden, final boolean notUseBot, final float minMmr, final int ruleSum) {
        mHidden = hidden;
        mNotUseBot = notUseBot;
        mMinMmr = minMmr;
        mRuleSum = ruleSum;
    }

    public float getMinMmr() {
        return mMinMmr;
    }

    public int getRuleSum() {
        return mRuleSum;
    }

    public boolean isHidden() {
        return mHidden;
    }

    public boolean isNotUseBot() {
        return mNotUseBot;
    }

    @Override
    public void read(final Json json, final JsonValue value) {
        if(json == null) return;
        if(value == null) return;

        // A field changes only when its key is present and passes its check: isBoolean() for both flags,
        // isDouble() for mMinMmr, isLong() for mRuleSum. Otherwise it keeps its value, false or 0 on a new
        // instance.
        for(JsonValue e = value.child; e != null; e = e.next) {
            if(e.name().equals(HIDDEN_FIELD) && e.isBoolean()) {
                mHidden = e.asBoolean();
            }

            if(e.name().equals(NOT_USE_BOT_FIELD) && e.isBoolean()) {
                mNotUseBot = e.asBoolean();
            }

            // Only a value that JsonValue reports as a double is taken, so a whole number written
            // without a decimal point leaves mMinMmr unchanged; asFloat then narrows the double to
            // a float.
            if(e.name().equals(MIN_MMR_FIELD) && e.isDouble()) {
                mMinMmr = e.asFloat();
            }

            if(e.name().equals(RULE_SUM_FIELD) && e.isLong()) {
                mRuleSum = e.asInt();
            }
        }
    }

    @Override
    public byte[] toBytes(final Json json) {
        // Passes this class so that Command.toBytes serializes the concrete command type.
        return Command.toBytes(this, PartyCreateCommand.class, json);
    }

    @Override
    public void write(final Json json) {
        if(json == null) return;

        json.writeValue(HIDDEN_FIELD, mHidden);
        json.writeValue(NOT_USE_BOT_FIELD, mNotUseBot);
        json.writeValue(MIN_MMR_FIELD, mMinMmr);
        json.writeValue(RULE_SUM_FIELD, mRuleSum);
    }
}
