/*
 * Carries one batch of changes to a list of LockedView entries: entries to add, codes of entries
 * to delete, LockedViewUpdate changes, and an integer game return value. create turns UTF-8 bytes
 * into an instance through Message.create, where libGDX Json builds the object and calls read.
 * read walks the object's children once, and each array element is handed to LockedView.read or
 * LockedViewUpdate.read. write emits the same one-letter keys that read looks for, and fillStub
 * fills the lists with fixed sample data.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

/** Список добавленных, удалённых и обновлённых LockedView */
public class LockedListMessage extends Message {
    /**
     * Returns null when json is null or the bytes fail to parse, because Message.create catches
     * every exception and returns null.
     */
    public static LockedListMessage create(final Json json, final byte[] data) {
        return create(LockedListMessage.class, json, data);
    }

    //Игровой return
    private static final String GAME_RETURN_FIELD = "a";
    //Добавленные элементы
    private static final String ADD_FIELD = "b";
    //Коды удалённых элементов
    private static final String DELETE_FIELD = "c";
    //Обновлённые элементы
    private static final String UPDATE_FIELD = "d";

    /**
     * Stays 0 until read finds GAME_RETURN_FIELD with a value that passes isLong().
     */
    private int mGameReturn;
    //добавленные элементы
    private final List<LockedView> mAdd = new ArrayList<>();
    //коды удалённых элементов
    private final List<Integer> mDelete = new ArrayList<>();
    //обновлённые элементы
    private final List<LockedViewUpdate> mUpdate = new ArrayList<>();

    /**
     * Appends without clearing, so two calls leave six added views, four delete codes and two
     * updates.
     */
    public void fillStub() {
        LockedView lockedView = new LockedView();
        lockedView.fillStub(3001);
        mAdd.add(lockedView);
        LockedView lockedView2 = new LockedView();
        lockedView2.fillStub(3002);
        mAdd.add(lockedView2);
        LockedView lockedView3 = new LockedView();
        lockedView3.fillStub(3003);
        mAdd.add(lockedView3);

        mDelete.add(1001);
        mDelete.add(1002);

        LockedViewUpdate lockedViewUpdate = new LockedViewUpdate();
        lockedViewUpdate.fillStub(4001);
        mUpdate.add(lockedViewUpdate);
    }

    /**
     * Returns the list the message holds, not a copy, so changes made by a caller show up in a
     * later write.
     */
    public List<LockedView> getAdd() {
        return mAdd;
    }

    public List<Integer> getDelete() {
        return mDelete;
    }

    public int getGameReturn() {
        return mGameReturn;
    }

    public List<LockedViewUpdate> getUpdate() {
        return mUpdate;
    }

    @Override
    public void read(final Json json, final JsonValue value) {
        // With either argument null, read changes nothing and the lists keep their contents.
        if(json == null) return;
        if(value == null) return;

        // Each child is matched by name and applied in order, so a repeated key wins with its last
        // value; because an array key clears its list first, two ADD_FIELD arrays of 2 and then 1
        // objects leave one view.
        for(JsonValue e = value.child; e != null; e = e.next) {
            if(e.name().equals(GAME_RETURN_FIELD) && e.isLong()) {
                mGameReturn = e.asInt();
            }
            if(e.name().equals(ADD_FIELD) && e.isArray()) {
                mAdd.clear();
                for(JsonValue p : e) {
                    // Elements failing isObject() are skipped and reading goes on.
                    if(p.isObject()) {
                        LockedView lockedView = new LockedView();
                        lockedView.read(json, p);

                        mAdd.add(lockedView);
                    }
                }
            }

            if(e.name().equals(DELETE_FIELD) && e.isArray()) {
                mDelete.clear();
                for(JsonValue p : e) {
                    // Codes that fail isLong() are dropped, so the array [5, "x", 7] yields the
                    // codes 5 and 7.
                    if(p.isLong()) {
                        int code = p.asInt();
                        mDelete.add(code);
                    }
                }
            }

            if(e.name().equals(UPDATE_FIELD) && e.isArray()) {
                mUpdate.clear();
                for(JsonValue p : e) {
                    // Each object gets a fresh LockedViewUpdate, so no two entries share state,
                    // and elements that are not objects are skipped.
                    if(p.isObject()) {
                        LockedViewUpdate lockedViewUpdate = new LockedViewUpdate();
                        lockedViewUpdate.read(json, p);

                        mUpdate.add(lockedViewUpdate);
                    }
                }
            }
        }
    }

    @Override
    public void write(final Json json) {
        if(json == null) return;

        // mGameReturn is written even when read never set it, in which case it goes out as 0.
        json.writeValue(GAME_RETURN_FIELD, mGameReturn);

        // All three lists are always written, in the order add, delete, update. Each sits between
        // writeArrayStart(name) and writeArrayEnd(), even when it is empty.
        json.writeArrayStart(ADD_FIELD);
        for(LockedView lockedView : mAdd) {
            // json.writeValue on a Json.Serializable element has it write its own fields, so each
            // entry carries the keys that LockedView uses.
            json.writeValue(lockedView);
        }
        json.writeArrayEnd();

        json.writeArrayStart(DELETE_FIELD);
        for(Integer code : mDelete) {
            json.writeValue(code);
        }
        json.writeArrayEnd();

        json.writeArrayStart(UPDATE_FIELD);
        for(LockedViewUpdate lockedViewUpdate : mUpdate) {
            json.writeValue(lockedViewUpdate);
        }
        json.writeArrayEnd();
    }
}
