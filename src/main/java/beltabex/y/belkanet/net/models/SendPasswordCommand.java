/*
 * Carries an email and an integer version as a JSON command under keys a and b. It is built
 * through the two-argument constructor and serialized by toBytes, which hands this instance and
 * its class to the inherited toBytes.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class SendPasswordCommand extends Command {
    private static final String EMAIL_FIELD = "a";
    private static final String VERSION_FIELD = "b";
    // region public fields

    public String mEmail;
    /**
     * The fields are public and version has no getter, so callers read it through mVersion
     * directly.
     */
    public int mVersion;

    // endregion

    public SendPasswordCommand() {
    }

    public SendPasswordCommand(final String email, final int version) {
        mEmail = email;
        mVersion = version;
    }

    //region getters

    public String getEmail() {
        return mEmail;
    }

    //endregion

    //region override Message methods

    @Override
    public void read(Json json, JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;
        // Each key is applied only when its JSON type matches, and absent keys leave the fields
        // unchanged.
        for (JsonValue value = jsonValue.child; value != null; value = value.next) {
            if (value.name().equals(EMAIL_FIELD) && value.isString()) {
                mEmail = value.asString();
            }
            if (value.name().equals(VERSION_FIELD) && value.isLong()) {
                mVersion = value.asInt();
            }
        }
    }

    @Override
    public byte[] toBytes(Json json) {
        return toBytes(this, SendPasswordCommand.class, json);
    }

    @Override
    public void write(Json json) {
        if (json == null) return;
        json.writeValue(EMAIL_FIELD, mEmail);
        json.writeValue(VERSION_FIELD, mVersion);
    }

    //endregion
}
