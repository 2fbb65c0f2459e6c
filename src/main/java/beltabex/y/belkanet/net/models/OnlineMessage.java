/*
 * Carries a single integer, mOnline, under key a: read fills it from parsed JSON, write emits it
 * under the same key, and create parses UTF-8 bytes through Message.create.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class OnlineMessage extends Message {
    public static OnlineMessage create(final Json json, final byte[] data) {
        return create(OnlineMessage.class, json, data);
    }

    //онлайн
    private static final String ONLINE_FIELD = "a";

    //онлайн
    private int mOnline;

    /**
     * Sets mOnline directly, so fillStub(5) followed by write emits key a with the value 5.
     */
    public void fillStub(final int online) {
        mOnline = online;
    }

    public int getOnline() {
        return mOnline;
    }

    @Override
    public void read(final Json json, final JsonValue value) {
        if(json == null) return;
        if(value == null) return;

        // mOnline keeps 0, or its earlier value, when ONLINE_FIELD is absent or fails isLong().
        for(JsonValue e = value.child; e != null; e = e.next) {
            if(e.name().equals(ONLINE_FIELD) && e.isLong()) {
                mOnline = e.asInt();
            }
        }
    }

    @Override
    public void write(final Json json) {
        if(json == null) return;

        json.writeValue(ONLINE_FIELD, mOnline);
    }
}
