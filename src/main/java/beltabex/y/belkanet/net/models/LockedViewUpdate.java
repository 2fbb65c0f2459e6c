/*
 * Carries a code with a duration and a viewer count, read from and written to JSON under keys a to
 * c. Its diff, reset and update mirror those of LockedView but cover only these three fields, and
 * LockedListMessage creates one per update element. The key letters differ from LockedView's:
 * duration is "b" here but "d" there, so one class cannot read the other's JSON correctly.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedViewUpdate implements Json.Serializable {
    //код
    private static final String CODE_FIELD = "a";
    //продолжительность
    private static final String DURATION_FIELD = "b";
    //число зрителей
    private static final String VIEWERS_FIELD = "c";

    private int mCode;
    private int mDuration;
    private int mViewers;

    //сравнение с target, возвращает имя первого отличающегося поля
    public String diff(final LockedViewUpdate target) {
        // Checks the code, then the duration, then the viewers, and returns the first name that
        // differs, or an empty string when all three match.
        if(target == null) return "target == null";
        if(this.mCode != target.getCode()) return "CODE_FIELD";
        if(this.mDuration != target.getDuration()) return "DURATION_FIELD";
        if(this.mViewers != target.getViewers()) return "VIEWERS_FIELD";
        return "";
    }

    public void fillStub(final int code) {
        mCode = code;
        mDuration = 5;
        mViewers = 3;
    }

    public int getCode() {
        return mCode;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getViewers() {
        return mViewers;
    }

    @Override
    public void read(final Json json, final JsonValue value) {
        if(json == null) return;
        if(value == null) return;

        // Only keys that are present and pass isLong() change a field, so an update holding just
        // "c": 7 changes only mViewers on a reused instance.
        for(JsonValue e = value.child; e != null; e = e.next) {
            if(e.name().equals(CODE_FIELD) && e.isLong()) {
                mCode = e.asInt();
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
        mDuration = 0;
        mViewers = 0;
    }

    //заменить информацию
    public void update(final LockedViewUpdate source) {
        // A null source is ignored, and the fields keep their values.
        if(source == null) return;
        this.mCode = source.getCode();
        this.mDuration = source.getDuration();
        this.mViewers = source.getViewers();
    }

    @Override
    public void write(final Json json) {
        if(json == null) return;

        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(DURATION_FIELD, mDuration);
        json.writeValue(VIEWERS_FIELD, mViewers);
    }
}
