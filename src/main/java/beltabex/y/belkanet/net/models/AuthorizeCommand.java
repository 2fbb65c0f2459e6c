/*
 * Carries an e-mail, password and version number as a command that turns into UTF-8 JSON bytes and
 * back through the shared helpers in Command. toBytes passes the object to Command.toBytes, where
 * the Json library calls write to emit the one-letter keys "a", "b" and "c". create passes bytes
 * to Command.create, which builds an instance with the no-argument constructor and lets read fill
 * it from the parsed object.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class AuthorizeCommand extends Command {
    // Private fields
    private static final String EMAIL_FIELD = "a";
    private static final String PASSWORD_FIELD = "b";
    private static final String VERSION_FIELD = "c";
    // Public fields
    public String mEmail, mPassword;
    public int mVersion;

    /* Construct methods */

    public AuthorizeCommand(final String email, final String password, final int version) {
        mEmail = email;
        mPassword = password;
        mVersion = version;
    }

    /**
     * Command.create needs this constructor because the Json library builds the instance through
     * it before read runs, so fields stay null or 0 for absent keys.
     */
    public AuthorizeCommand() {    }

    public static AuthorizeCommand create(final Json json, final byte[] bytes) {
        return Command.create(AuthorizeCommand.class, json, bytes);
    }

    /* Getter and setter methods */

    public String getEmail() {
        return mEmail;
    }

    public String getPassword() {
        return mPassword;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    /* Implementation */

    @Override
    public void read(final Json json, final JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;

        // Walks the object's members in order. A key that is unknown or has the wrong JSON type is
        // skipped and leaves its field as it was, and a repeated key overwrites, so the last one
        // wins.
        JsonValue it = jsonValue.child;
        do {
            if (it == null) break;

            if (it.name().equals(EMAIL_FIELD) && it.isString())
                mEmail = it.asString();
            if (it.name().equals(PASSWORD_FIELD) && it.isString())
                mPassword = it.asString();
            // asInt truncates a fractional number, so 3.9 becomes version 3.
            if (it.name().equals(VERSION_FIELD) && it.isNumber())
                mVersion = it.asInt();

            it = it.next;
        } while (true);
    }

    @Override
    public void write(final Json json) {
        if (json == null) return;

        json.writeValue(EMAIL_FIELD, mEmail);
        json.writeValue(PASSWORD_FIELD, mPassword);
        json.writeValue(VERSION_FIELD, mVersion);
    }

    @Override
    public byte[] toBytes(final Json json) {
        return Command.toBytes(this, AuthorizeCommand.class, json);
    }
}
