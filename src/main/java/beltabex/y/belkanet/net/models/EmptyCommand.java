/*
 * A command with no fields: it keeps Command's empty read and write, so its JSON carries no keys
 * of its own.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;

public class EmptyCommand extends Command {

    /* Construct methods */

    public EmptyCommand() {    }

    public static EmptyCommand create(final Json json, final byte[] bytes) {
        return Command.create(EmptyCommand.class, json, bytes);
    }

    /* Implementation */

    @Override
    public byte[] toBytes(final Json json) {
        return Command.toBytes(this, EmptyCommand.class, json);
    }
}
