/*
 * Network message describing a deal: code, tramp suit and its seat, a first flag, the seat to
 * move, the card ids, and one suit per seat from PLAYER_0 to PLAYER_3. Suits travel as integers
 * through Suit.fromIndex and getIndex, and seats through SeatIndex.fromCode and getCode. Each read
 * branch matches its write line key for key. getPlayerSuit turns the four per-seat fields into a
 * lookup by seat, and the card-id list is one owned instance returned directly.
 */
package beltabex.y.belkanet.net.models;

import app.model.SeatIndex;
import app.model.Suit;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

public class PartyGameDistributionMessage extends Message {
    public static PartyGameDistributionMessage create(Json json, byte[] data) {
        return Message.create(PartyGameDistributionMessage.class, json, data);
    }


    private static final String CODE_FIELD = "a";
    /**
     * The keys run "a" to "j" in declaration order; they are the names read accepts and write
     * emits, so changing one changes both sides at once.
     */
    private static final String TRAMP_FIELD = "b";
    private static final String TRAMP_PLAYER_FIELD = "c";
    private static final String IS_FIRST_FIELD = "d";
    private static final String MOVING_PLAYER_TYPE_FIELD = "e";
    private static final String CARD_IDS_FIELD = "f";
    private static final String SUIT_PLAYER_0_FIELD = "g";
    private static final String SUIT_PLAYER_1_FIELD = "h";
    private static final String SUIT_PLAYER_2_FIELD = "i";
    private static final String SUIT_PLAYER_3_FIELD = "j";


    private int mCode;
    private Suit mTramp;
    private SeatIndex mTrampPlayer;
    private boolean mFirst;
    private SeatIndex mMovingPlayerType;
    private final List<Integer> mCardIds = new ArrayList<>();
    private Suit mSuitPlayer0;
    private Suit mSuitPlayer1;
    private Suit mSuitPlayer2;
    private Suit mSuitPlayer3;


    public int getCode() {
        return mCode;
    }

    public Suit getTramp() {
        return mTramp;
    }

    public SeatIndex getTrampPlayer() {
        return mTrampPlayer;
    }

    public boolean isFirst() {
        return mFirst;
    }

    public SeatIndex getMovingPlayerType() {
        return mMovingPlayerType;
    }

    public List<Integer> getCardIds() {
        return mCardIds;
    }

    /**
     * Returns the suit stored for the given seat. A null seat, or any seat outside the four
     * listed, falls back to CLUBS, so CLUBS alone can't tell a real clubs suit from an unknown
     * seat. A listed seat whose suit was never set returns null.
     */
    public Suit getPlayerSuit(SeatIndex type) {

        if (type == null) {
            return Suit.CLUBS;
        }

        switch (type) {
            case PLAYER_0:
                return mSuitPlayer0;
            case PLAYER_1:
                return mSuitPlayer1;
            case PLAYER_2:
                return mSuitPlayer2;
            case PLAYER_3:
                return mSuitPlayer3;
            default:
                return Suit.CLUBS;
        }
    }


    @Override
    public void read(Json json, JsonValue jsonValue) {

        if (json == null) {
            return;
        }

        if (jsonValue == null) {
            return;
        }

        // Each child is compared against every key, so order in the data doesn't matter; unknown
        // keys and wrong-typed values are skipped, and fields not present keep whatever they held
        // before.
        for (JsonValue node = jsonValue.child; node != null; node = node.next) {

            if (node.name().equals(CODE_FIELD) && node.isLong()) {
                mCode = node.asInt();
            }


            if (node.name().equals(TRAMP_FIELD) && node.isLong()) {
                mTramp = Suit.fromIndex(node.asInt());
            }


            if (node.name().equals(TRAMP_PLAYER_FIELD) && node.isLong()) {
                mTrampPlayer = SeatIndex.fromCode(node.asInt());
            }


            if (node.name().equals(IS_FIRST_FIELD) && node.isBoolean()) {
                mFirst = node.asBoolean();
            }


            if (node.name().equals(MOVING_PLAYER_TYPE_FIELD) && node.isLong()) {
                mMovingPlayerType = SeatIndex.fromCode(node.asInt());
            }


            // Clearing happens only when the array key appears, so a reused instance replaces its
            // ids only if the new data carries them; non-integer elements are dropped.
            if (node.name().equals(CARD_IDS_FIELD) && node.isArray()) {

                mCardIds.clear();

                for (JsonValue child : node) {

                    if (child.isLong()) {

                        int id = child.asInt();
                        mCardIds.add(id);
                    }
                }
            }


            if (node.name().equals(SUIT_PLAYER_0_FIELD) && node.isLong()) {
                mSuitPlayer0 = Suit.fromIndex(node.asInt());
            }


            if (node.name().equals(SUIT_PLAYER_1_FIELD) && node.isLong()) {
                mSuitPlayer1 = Suit.fromIndex(node.asInt());
            }


            if (node.name().equals(SUIT_PLAYER_2_FIELD) && node.isLong()) {
                mSuitPlayer2 = Suit.fromIndex(node.asInt());
            }


            if (node.name().equals(SUIT_PLAYER_3_FIELD) && node.isLong()) {
                mSuitPlayer3 = Suit.fromIndex(node.asInt());
            }
        }
    }


    @Override
    public void write(Json json) {

        if (json == null) {
            return;
        }


        json.writeValue(CODE_FIELD, mCode);
        // Every enum field is dereferenced from here on, so all of them must be set, by read or
        // fillStub, before write runs.
        json.writeValue(TRAMP_FIELD, mTramp.getIndex());
        json.writeValue(TRAMP_PLAYER_FIELD, mTrampPlayer.getCode());
        json.writeValue(IS_FIRST_FIELD, mFirst);
        json.writeValue(MOVING_PLAYER_TYPE_FIELD, mMovingPlayerType.getCode());


        json.writeArrayStart(CARD_IDS_FIELD);


        for (Integer id : mCardIds) {
            json.writeValue(id);
        }


        json.writeArrayEnd();


        json.writeValue(SUIT_PLAYER_0_FIELD, mSuitPlayer0.getIndex());
        json.writeValue(SUIT_PLAYER_1_FIELD, mSuitPlayer1.getIndex());
        json.writeValue(SUIT_PLAYER_2_FIELD, mSuitPlayer2.getIndex());
        json.writeValue(SUIT_PLAYER_3_FIELD, mSuitPlayer3.getIndex());
    }


    public void fillStub() {

        mCode = 1008;
        mTramp = Suit.DIAMONDS;
        mTrampPlayer = SeatIndex.PLAYER_1;
        mFirst = true;
        mMovingPlayerType = SeatIndex.PLAYER_3;


        // These values are appended, not replaced, so repeated stub calls grow the list.
        mCardIds.add(1);
        mCardIds.add(3);
        mCardIds.add(5);


        // Each seat gets a different suit, so a getPlayerSuit lookup on the stub shows which seat
        // was chosen.
        mSuitPlayer0 = Suit.CLUBS;
        mSuitPlayer1 = Suit.DIAMONDS;
        mSuitPlayer2 = Suit.SPADES;
        mSuitPlayer3 = Suit.HEARTS;
    }
}
