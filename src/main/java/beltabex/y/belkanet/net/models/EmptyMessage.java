/*
 * A message with no fields of its own, built from bytes through Message.create with this class.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;

public class EmptyMessage extends Message {

    /* Construct methods */

    public EmptyMessage() {    }

    public static EmptyMessage create(final Json json, final byte[] bytes) {
        return Message.create(EmptyMessage.class, json, bytes);
    }
}
