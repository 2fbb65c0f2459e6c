/*
 * Base for the command types: it implements the Json library's Serializable hooks with empty
 * bodies and gives subclasses two static helpers they call with their own class. create parses
 * bytes into that type and returns null when json is null or anything throws. toBytes goes the
 * other way and returns an empty array on failure. Each subclass's create and toBytes are thin
 * calls into these.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.nio.charset.StandardCharsets;

public abstract class Command implements Json.Serializable {
    /* Construct methods */

    protected static <T extends Command> T create(final Class<T> type, final Json json, final byte[] bytes) {
        // A null json yields null without touching bytes. Null bytes make the String constructor
        // throw, and the catch below turns that into null as well.
        if (json == null) return null;

        try {
            // Decodes as UTF-8, the same charset getBytes in toBytes encodes with.
            return json.fromJson(type, new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return null;
    }

    /* Implementation */

    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {

    }

    public abstract byte[] toBytes(final Json json);

    /**
     * data is typed as Object but serialized against type, so subclasses pass this with their own
     * class. An empty result means serialization threw.
     */
    protected static <T extends Command> byte[] toBytes(final Object data, final Class<T> type, final Json json) {
        try {
            return json.toJson(data, type).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return new byte[]{};
    }
}
