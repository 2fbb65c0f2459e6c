package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.nio.charset.StandardCharsets;

/**
 * базовый класс для всех сообщений
 */
public abstract class Message implements Json.Serializable {
    /**
     * Returns null if json is null or anything throws, including null data. Bytes decode as
     * UTF-8.
     */
    protected static <T extends Message> T create(final Class<T> clazz, final Json json, final byte[] data) {
        if(json == null) return null;

        try {
            return json.fromJson(clazz, new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return null;
    }

    @Override
    public void read(final Json json, final JsonValue value) {

    }

    @Override
    public void write(final Json json) {

    }
}
