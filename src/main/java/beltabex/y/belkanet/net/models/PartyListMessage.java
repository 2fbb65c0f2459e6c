/*
 * Carries a change set for a list of parties: views to add, integer codes to delete, count updates
 * and one integer under key a. read walks the keys of an incoming JSON object and rebuilds each
 * list whose key holds an array. write always emits all four keys with the lists as arrays, so an
 * empty list still travels as an empty array. fillStub supplies fixed sample content, and the
 * getters return the live lists themselves, not copies.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

public class PartyListMessage extends Message {
    /**
     * Wire keys are single letters, and read and write must use the same constant for a field or
     * its value is lost on the round trip.
     */
    private static final String GAME_RETURN_FIELD = "a";
    private static final String ADD_FIELD = "b";
    private static final String DELETE_FIELD = "c";
    private static final String UPDATE_FIELD = "d";
    //region private fields

    private final List<PartyView> mAdd = new ArrayList<>();
    /**
     * The three lists are final and reused: read clears and refills them in place, so a reference
     * taken earlier from a getter sees the contents of later reads.
     */
    private final List<Integer> mDelete = new ArrayList<>();
    private final List<PartyCount> mUpdate = new ArrayList<>();
    private int mGameReturn;

    //endregion

    public static PartyListMessage create(Json json, byte[] bytes) {
        return create(PartyListMessage.class, json, bytes);
    }

    /**
     * Appends and does not clear, so a second call leaves six views, four delete codes and two
     * updates. One call adds views with codes 3001 to 3003, delete codes 1001 and 1002, and one
     * PartyCount filled from 4001 and 1.
     */
    public void fillStub() {
        {
            PartyView view = new PartyView();
            view.fillStub(3001);
            mAdd.add(view);
        }
        {
            PartyView view = new PartyView();
            view.fillStub(3002);
            mAdd.add(view);
        }
        {
            PartyView view = new PartyView();
            view.fillStub(3003);
            mAdd.add(view);
        }
        mDelete.add(1001);
        mDelete.add(1002);
        PartyCount count = new PartyCount();
        count.fillStub(4001, 1);
        mUpdate.add(count);
    }

    //region getters

    public List<PartyView> getAdd() {
        return mAdd;
    }

    public List<Integer> getDelete() {
        return mDelete;
    }

    public int getGameReturn() {
        return mGameReturn;
    }

    public List<PartyCount> getUpdate() {
        return mUpdate;
    }

    //endregion

    //region override Message methods

    @Override
    public void read(Json json, JsonValue jsonValue) {
        if (json == null) return;
        if (jsonValue == null) return;
        // Every key is checked against every field name, so an unknown key is skipped. A key that
        // repeats is applied again, and for an array key the later array replaces the earlier one
        // because each match clears the list first.
        for (JsonValue value = jsonValue.child; value != null; value = value.next) {
            // isLong holds only for numbers the libGDX reader parsed as integers, so a value such
            // as 3.0 is ignored. asInt narrows the long, so values outside the int range wrap.
            if (value.name().equals(GAME_RETURN_FIELD) && value.isLong()) {
                mGameReturn = value.asInt();
            }
            if (value.name().equals(ADD_FIELD) && value.isArray()) {
                // The list is cleared only when this key carries an array; if the key is absent or
                // holds something else, the previous contents stay.
                mAdd.clear();
                for (JsonValue partyValue : value) {
                    // Elements that fail isObject() are dropped without notice, so the list may be
                    // shorter than the array that was sent.
                    if (partyValue.isObject()) {
                        PartyView party = new PartyView();
                        party.read(json, partyValue);
                        mAdd.add(party);
                    }
                }
            }
            if (value.name().equals(DELETE_FIELD) && value.isArray()) {
                mDelete.clear();
                for (JsonValue deleteValue : value) {
                    // Non-integer elements are skipped, so an array [1001, "x", 1002.5] yields
                    // just [1001].
                    if (deleteValue.isLong()) {
                        mDelete.add(deleteValue.asInt());
                    }
                }
            }
            if (value.name().equals(UPDATE_FIELD) && value.isArray()) {
                mUpdate.clear();
                for (JsonValue updateValue : value) {
                    if (updateValue.isObject()) {
                        PartyCount count = new PartyCount();
                        count.read(json, updateValue);
                        mUpdate.add(count);
                    }
                }
            }
        }
    }

    @Override
    public void write(Json json) {
        if (json == null) return;
        // All four keys are written on every call, in the order a, b, c, d. json.writeValue on
        // each PartyView runs that view's Json.Serializable write inside its own object.
        json.writeValue(GAME_RETURN_FIELD, mGameReturn);
        json.writeArrayStart(ADD_FIELD);
        for (PartyView party : mAdd) {
            json.writeValue(party);
        }
        json.writeArrayEnd();
        json.writeArrayStart(DELETE_FIELD);
        for (Integer id : mDelete) {
            json.writeValue(id);
        }
        json.writeArrayEnd();
        json.writeArrayStart(UPDATE_FIELD);
        for (PartyCount count : mUpdate) {
            json.writeValue(count);
        }
        json.writeArrayEnd();
    }

    //endregion
}
