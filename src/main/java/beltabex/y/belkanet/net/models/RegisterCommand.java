/*
 * Holds a name, email, password and integer version for a registration request and converts it to
 * and from JSON under single-letter keys. A sender builds one with the four-argument constructor
 * and calls toBytes, which hands this instance and its class to the inherited toBytes. The
 * receiving side calls create with the bytes, which passes the class to the inherited generic
 * factory. read and write use the same four keys.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class RegisterCommand extends Command {
    private static final String NAME_FIELD = "a";
    private static final String EMAIL_FIELD = "b";
    private static final String PASSWORD_FIELD = "c";
    private static final String VERSION_FIELD = "d";
    //region private fields

    private String mName;
    private String mEmail;
    private String mPassword;
    private int mVersion;

    //endregion

    public RegisterCommand() {
    }

    public RegisterCommand(final String name, final String email, final String password, final int version) {
        mName = name;
        mEmail = email;
        mPassword = password;
        mVersion = version;
    }

    public static RegisterCommand create(Json json, byte[] bytes) {
        return create(RegisterCommand.class, json, bytes);
    }

    //region getters

    public String getEmail() {
        return mEmail;
    }

    public String getName() {
        return mName;
    }

    public String getPassword() {
        return mPassword;
    }

    public int getVersion() {
        return mVersion;
    }

    //endregion

    //region override Message methods

    @Override
    public void read(Json json, JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;
        // Fields whose key is missing from the input keep their previous values: null for the
        // strings and 0 for the version on a fresh instance.
        for (JsonValue value = jsonValue.child; value != null; value = value.next) {
            if (value.name().equals(NAME_FIELD) && value.isString()) {
                mName = value.asString();
            }
            if (value.name().equals(EMAIL_FIELD) && value.isString()) {
                mEmail = value.asString();
            }
            if (value.name().equals(PASSWORD_FIELD) && value.isString()) {
                mPassword = value.asString();
            }
            // Only integer JSON numbers set the version, so 101.0 is skipped, and asInt narrows
            // values outside the int range.
            if (value.name().equals(VERSION_FIELD) && value.isLong()) {
                mVersion = value.asInt();
            }
        }
    }

    @Override
    public byte[] toBytes(Json json) {
        // Passing RegisterCommand.class here matches the class given to create in the static
        // factory, so both directions name the same type.
        return toBytes(this, RegisterCommand.class, json);
    }

    @Override
    public void write(Json json) {
        if (json == null) return;
        // A null field is written as a JSON null. On read it fails isString and the field keeps
        // its old value, null on a fresh instance, so null survives the round trip.
        json.writeValue(NAME_FIELD, mName);
        json.writeValue(EMAIL_FIELD, mEmail);
        json.writeValue(PASSWORD_FIELD, mPassword);
        json.writeValue(VERSION_FIELD, mVersion);
    }

    //endregion
}
