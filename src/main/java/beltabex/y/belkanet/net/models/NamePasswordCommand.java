/*
 * Holds a name and a password as a command that can be turned into bytes and parsed back. write
 * puts them under keys a and b, toBytes passes the encoding to Command.toBytes along with this
 * class, and read restores the strings from JSON. The two public fields can also be set directly
 * or through the two-argument constructor.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class NamePasswordCommand extends Command {
    public static NamePasswordCommand create(final Json json, final byte[] data) {
        return create(NamePasswordCommand.class, json, data);
    }

    //имя
    private static final String NAME_FIELD = "a";
    //пароль
    private static final String PASSWORD_FIELD = "b";

    //имя
    public String mName;
    //пароль
    public String mPassword;

    /**
     * libGDX Json needs a no-argument constructor to build an instance before it calls read.
     */
    public NamePasswordCommand() {

    }

    public NamePasswordCommand(final String name, final String password) {
        mName = name;
        mPassword = password;
    }

    public String getName() {
        return mName;
    }

    public String getPassword() {
        return mPassword;
    }

    @Override
    public void read(final Json json, final JsonValue value) {
        if(json == null) return;
        if(value == null) return;

        // A key absent from the input, or failing isString(), leaves that field unchanged.
        for(JsonValue e = value.child; e != null; e = e.next) {
            if(e.name().equals(NAME_FIELD) && e.isString()) {
                mName = e.asString();
            }

            if(e.name().equals(PASSWORD_FIELD) && e.isString()) {
                mPassword = e.asString();
            }
        }
    }

    @Override
    public byte[] toBytes(final Json json) {
        // Passes this class so that Command.toBytes works with the concrete command type.
        return Command.toBytes(this, NamePasswordCommand.class, json);
    }

    @Override
    public void write(final Json json) {
        if(json == null) return;

        json.writeValue(NAME_FIELD, mName);
        json.writeValue(PASSWORD_FIELD, mPassword);
    }
}
