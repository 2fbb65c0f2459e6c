/*
 * Carries a no-viewer flag and an integer rule sum as a command encoded to UTF-8 JSON under keys
 * "a" and "b". toBytes passes through Command.toBytes, where the Json library calls write. create
 * passes through Command.create, which builds an instance with the no-argument constructor and
 * then lets read copy matching values in.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedCreateCommand extends Command {
    // Private fields
    private static final String NO_VIEWER_FIELD = "a";
    private static final String RULE_SUM_FIELD = "b";
    // Public fields
    public boolean mNoViewer;
    public int mRuleSum;

    /* Construct methods */

    public LockedCreateCommand(final boolean noViewer, final int ruleSum) {
        mNoViewer = noViewer;
        mRuleSum = ruleSum;
    }

    /**
     * Command.create uses this constructor; the fields stay false and 0 for keys the input lacks.
     */
    public LockedCreateCommand() {    }

    public static LockedCreateCommand create(final Json json, final byte[] bytes) {
        return Command.create(LockedCreateCommand.class, json, bytes);
    }

    /* Getter and setter methods */

    public int getRuleSum() {
        return mRuleSum;
    }

    public boolean isNoViewer() {
        return mNoViewer;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            // Only a real JSON boolean counts for "a"; the string "true" or a number is skipped.
            if (it.name().equals(NO_VIEWER_FIELD) && it.isBoolean())
                mNoViewer = it.asBoolean();
            if (it.name().equals(RULE_SUM_FIELD) && it.isNumber())
                mRuleSum = it.asInt();

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeValue(NO_VIEWER_FIELD, mNoViewer);
        json.writeValue(RULE_SUM_FIELD, mRuleSum);
    }

    @Override
    public byte[] toBytes(final Json json) {
        return Command.toBytes(this, LockedCreateCommand.class, json);
    }
}
