/*
 * Pairs a code with a count, read from and written to JSON under keys a and b. diff, update and
 * reset follow the same pattern as LockedView: compare field by field, copy from another instance,
 * or set both fields to zero.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PartyCount implements Json.Serializable {
    //код
    private static final String CODE_FIELD = "a";
    //количество
    private static final String COUNT_FIELD = "b";

    private int mCode;
    private int mCount;

    //сравнение с target, возвращает имя первого отличающегося поля
    public String diff(final PartyCount target) {
        // The code is checked first, so two counts that differ in both fields report only
        // "CODE_FIELD", and equal pairs give an empty string.
        if(target == null) return "target == null";
        if(this.mCode != target.getCode()) return "CODE_FIELD";
        if(this.mCount != target.getCount()) return "COUNT_FIELD";
        return "";
    }

    public void fillStub(final int code, final int count) {
        mCode = code;
        mCount = count;
    }

    public int getCode() {
        return mCode;
    }

    public int getCount() {
        return mCount;
    }

    @Override
    public void read(final Json json, final JsonValue value) {
        if(json == null) return;
        if(value == null) return;

        // A count sent as a fraction such as 2.5 fails isLong() and is ignored, so mCount keeps
        // its earlier value.
        for(JsonValue e = value.child; e != null; e = e.next) {
            if(e.name().equals(CODE_FIELD) && e.isLong()) {
                mCode = e.asInt();
            }
            if(e.name().equals(COUNT_FIELD)  && e.isLong()) {
                mCount = e.asInt();
            }
        }
    }

    public void reset() {
        mCode = 0;
        mCount = 0;
    }

    //заменить информацию
    public void update(final PartyCount source) {
        // A null source leaves both fields as they were.
        if(source == null) return;
        this.mCode = source.getCode();
        this.mCount = source.getCount();
    }

    @Override
    public void write(final Json json) {
        if(json == null) return;

        json.writeValue(CODE_FIELD, mCode);
        json.writeValue(COUNT_FIELD, mCount);
    }
}
