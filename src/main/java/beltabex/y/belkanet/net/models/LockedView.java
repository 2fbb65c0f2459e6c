/*
 * Describes one entry of the kind LockedListMessage adds: a code, a player id and name, a duration
 * and a viewer count, stored under one-letter JSON keys. read and write convert it to and from
 * JSON, update copies another entry into this one, and reset clears it. diff names the first field
 * that differs from another entry, for comparing two instances. setDuration and setViewers change
 * the two fields that LockedViewUpdate also carries.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.Objects;

public class LockedView implements Json.Serializable {
    //код
    private static final String CODE_FIELD = "a";
    //id игрока
    private static final String USER_ID_FIELD = "b";
    //имя игрока
    private static final String USER_NAME_FIELD = "c";
    //продолжительность
    private static final String DURATION_FIELD = "d";
    //число зрителей
    private static final String VIEWERS_FIELD = "e";

    /**
     * The numbers start at 0 and mUserName starts at null, while reset sets the name to an empty
     * string instead of null.
     */
    private int mCode;
    private int mUserId;
    private String mUserName;
    private int mDuration;
    private int mViewers;

    //сравнение с target, возвращает имя первого отличающегося поля
    public String diff(final LockedView target) {
        // Fields are compared in a fixed order and the first mismatch wins, so two views that
        // differ in both user id and duration give "USER_ID_FIELD". Objects.equals treats two null
        // names as equal but null and "" as different, so a new view compared with a reset one
        // gives "USER_NAME_FIELD".
        if(target == null) return "target == null";
        if(this.mCode != target.getCode()) return "CODE_FIELD";
        if(this.mUserId != target.getUserId()) return "USER_ID_FIELD";
        if(!Objects.equals(this.mUserName, target.getUserName())) return "USER_NAME_FIELD";
        if(this.mDuration != target.getDuration()) return "DURATION_FIELD";
        if(this.mViewers != target.getViewers()) return "VIEWERS_FIELD";
        // An empty string means every field matched.
        return "";
    }

    /**
     * Only the code varies between stubs, so stubs made with 3001 and 3002 differ only in
     * CODE_FIELD.
     */
    public void fillStub(final int code) {
        mCode = code;
        mUserId = 100;
        mUserName = "Name1";
        mDuration = 5;
        mViewers = 3;
    }

    public int getCode() {
        return mCode;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public int getViewers() {
        return mViewers;
    }

    @Override
    public void read(final Json json, final JsonValue value) {
        if(json == null) return;
        if(value == null) return;

        // A field changes only when its key is present and passes the type check, so on a reused
        // instance a missing or mistyped key keeps the value from before.
        for(JsonValue e = value.child; e != null; e = e.next) {
            if(e.name().equals(CODE_FIELD) && e.isLong()) {
                mCode = e.asInt();
            }
            if(e.name().equals(USER_ID_FIELD)  && e.isLong()) {
                mUserId = e.asInt();
            }
            if(e.name().equals(USER_NAME_FIELD) && e.isString()) {
                mUserName = e.asString();
            }
            if(e.name().equals(DURATION_FIELD) && e.isLong()) {
                mDuration = e.asInt();
            }
            if(e.name().equals(VIEWERS_FIELD) && e.isLong()) {
                mViewers = e.asInt();
            }
        }
    }

    public void reset() {
        mCode = 0;
        mUserId = 0;
        mUserName = "";
        mDuration = 0;
        mViewers = 0;
    }

    public void setDuration(final int duration) {
        mDuration = duration;
    }

    public void setViewers(final int viewers) {
        mViewers = viewers;
    }

    //заменить информацию
    public void update(final LockedView source) {
        // A null source leaves every field as it was rather than clearing them.
        if(source == null) return;
        this.mCode = source.getCode();
        this.mUserId = source.getUserId();
        this.mUserName = source.getUserName();
        this.mDuration = source.getDuration();
        this.mViewers = source.getViewers();
    }

    @Override
    public void write(final Json json) {
        if(json == null) return;

        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(USER_ID_FIELD, mUserId);
        json.writeValue(USER_NAME_FIELD, mUserName);
        json.writeValue(DURATION_FIELD, mDuration);
        json.writeValue(VIEWERS_FIELD, mViewers);
    }
}
