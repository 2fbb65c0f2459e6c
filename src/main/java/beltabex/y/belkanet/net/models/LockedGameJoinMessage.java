/*
 * Carries a full snapshot of a running game as libGDX JSON with one-letter keys: four seated
 * users, both teams' eyes, the eggs flag, the tramp suit and its player, the moving seat, hand
 * card ids, cards on the table and from the last round, per-seat card counts and suits, and a
 * rules byte. create parses a byte payload through the inherited factory, read fills the fields
 * from a parsed JsonValue, and write emits them in a fixed order. The getters return the live
 * lists and User objects, so callers share and can change this instance's state. read and write
 * use the same key constants, which is what lets a written message read back into equal fields.
 */
package beltabex.y.belkanet.net.models;

import app.model.PlayerRole;
import app.model.SeatIndex;
import app.model.Suit;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

public class LockedGameJoinMessage extends UsersMessage {
    /**
     * Each key letter is used by only one constant here; if two constants shared a letter, read
     * would assign one entry to both fields and write would emit a duplicate key.
     */
    private static final String BLACK_TEAM_EYES_FIELD = "g";
    private static final String CARDS_ON_TABLE_FIELD = "o";
    private static final String CARD_COUNT_PLAYER_0_FIELD = "q";
    private static final String CARD_COUNT_PLAYER_1_FIELD = "r";
    private static final String CARD_COUNT_PLAYER_2_FIELD = "s";
    private static final String CARD_COUNT_PLAYER_3_FIELD = "t";
    private static final String CARD_IDS_FIELD = "n";
    private static final String CODE_FIELD = "a";
    private static final String EGGS_FIELD = "i";
    private static final String IS_FIRST_FIELD = "l";
    private static final String LAST_ROUND_CARDS_FIELD = "p";
    private static final String MOVING_PLAYER_TYPE_FIELD = "m";
    private static final String RED_TEAM_EYES_FIELD = "h";
    private static final String ROLE_FIELD = "b";
    private static final String RULES_BIT_SUM_FIELD = "y";
    private static final String SUIT_PLAYER_0_FIELD = "u";
    private static final String SUIT_PLAYER_1_FIELD = "v";
    private static final String SUIT_PLAYER_2_FIELD = "w";
    private static final String SUIT_PLAYER_3_FIELD = "x";
    private static final String TRAMP_FIELD = "j";
    private static final String TRAMP_PLAYER_FIELD = "k";
    private static final String USER_0_FIELD = "c";
    private static final String USER_1_FIELD = "d";
    private static final String USER_2_FIELD = "e";
    private static final String USER_3_FIELD = "f";
    private int mBlackTeamEyes;
    /**
     * The list is final and never replaced: read clears and refills it, and getCardIds hands out
     * this same object.
     */
    private final List<Integer> mCardIds = new ArrayList<>();
    private final List<PlayerCardID> mCardsOnTable = new ArrayList<>();
    private int mCardCountPlayer0;
    private int mCardCountPlayer1;
    private int mCardCountPlayer2;
    private int mCardCountPlayer3;
    private int mCode;
    /**
     * The users are final and filled in place by User.read, so an absent user key leaves whatever
     * that user held before.
     */
    private final User mUser0 = new User();
    private final User mUser1 = new User();
    private final User mUser2 = new User();
    private final User mUser3 = new User();
    private boolean mEggs;
    private boolean mFirst;
    private final List<PlayerCardID> mLastRoundCards = new ArrayList<>();
    private SeatIndex mMovingPlayerType;
    private int mRedTeamEyes;
    private PlayerRole mRole;
    /**
     * Kept as a byte, so read narrows the incoming number with asByte.
     */
    private byte mRuleBitSum;
    private Suit mSuitPlayer0;
    private Suit mSuitPlayer1;
    private Suit mSuitPlayer2;
    private Suit mSuitPlayer3;
    private Suit mTramp;
    private SeatIndex mTrampPlayer;

    /**
     * Delegates to the inherited generic create, passing this class so the result is typed as a
     * LockedGameJoinMessage.
     */
    public static LockedGameJoinMessage create(Json json, byte[] data) {
        return create(LockedGameJoinMessage.class, json, data);
    }

    /**
     * Loads fixed sample values into every field. The three lists are appended to and not cleared,
     * so calling this twice, or after read, leaves six entries in each list.
     */
    public void fillStub() {
        mCode = 1015;
        mRole = PlayerRole.PLAYER;
        mUser0.fillStub(1, "Name1");
        mUser1.fillStub(2, "Name2");
        mUser2.fillStub(3, "Name3");
        mUser3.fillStub(4, "Name4");
        mBlackTeamEyes = 5;
        mRedTeamEyes = 3;
        mEggs = false;
        mTramp = Suit.HEARTS;
        mTrampPlayer = SeatIndex.PLAYER_2;
        mFirst = true;
        mMovingPlayerType = SeatIndex.PLAYER_3;

        mCardIds.add(6);
        mCardIds.add(12);
        mCardIds.add(15);

        mCardsOnTable.add(new PlayerCardID(10, SeatIndex.PLAYER_2));
        mCardsOnTable.add(new PlayerCardID(11, SeatIndex.PLAYER_3));
        mCardsOnTable.add(new PlayerCardID(12, SeatIndex.PLAYER_0));

        mLastRoundCards.add(new PlayerCardID(6, SeatIndex.PLAYER_2));
        mLastRoundCards.add(new PlayerCardID(7, SeatIndex.PLAYER_3));
        mLastRoundCards.add(new PlayerCardID(8, SeatIndex.PLAYER_0));

        mCardCountPlayer0 = 3;
        mCardCountPlayer1 = 4;
        mCardCountPlayer2 = 5;
        mCardCountPlayer3 = 6;

        mSuitPlayer0 = Suit.HEARTS;
        mSuitPlayer1 = Suit.DIAMONDS;
        mSuitPlayer2 = Suit.SPADES;
        mSuitPlayer3 = Suit.CLUBS;

        // Binary 101 is 5, with bits 0 and 2 set.
        mRuleBitSum = 0b00000101;
    }

    public int getBlackTeamEyes() {
        return mBlackTeamEyes;
    }

    public List<Integer> getCardIds() {
        return mCardIds;
    }

    public List<PlayerCardID> getCardsOnTable() {
        return mCardsOnTable;
    }

    public int getCode() {
        return mCode;
    }

    public List<PlayerCardID> getLastRoundCards() {
        return mLastRoundCards;
    }

    public SeatIndex getMovingPlayerType() {
        return mMovingPlayerType;
    }

    /**
     * Picks one of the four per-seat counters; after fillStub, PLAYER_2 yields 5 and PLAYER_0
     * yields 3.
     */
    public int getPlayerCardCount(SeatIndex index) {
        switch (index) {
        case PLAYER_0:
            return mCardCountPlayer0;
        case PLAYER_1:
            return mCardCountPlayer1;
        case PLAYER_2:
            return mCardCountPlayer2;
        case PLAYER_3:
            return mCardCountPlayer3;
        }
        // Reached only by a seat constant matched by none of the four cases, which yields 0.
        return 0;
    }

    /**
     * Picks one of the four per-seat suits; after fillStub, PLAYER_1 yields DIAMONDS.
     */
    public Suit getPlayerSuit(SeatIndex index) {
        switch (index) {
        case PLAYER_0:
            return mSuitPlayer0;
        case PLAYER_1:
            return mSuitPlayer1;
        case PLAYER_2:
            return mSuitPlayer2;
        case PLAYER_3:
            return mSuitPlayer3;
        }
        // Reached only by a seat constant matched by none of the four cases, which yields CLUBS.
        return Suit.CLUBS;
    }

    public int getRedTeamEyes() {
        return mRedTeamEyes;
    }

    public PlayerRole getRole() {
        return mRole;
    }

    public byte getRuleBitSum() {
        return mRuleBitSum;
    }

    public Suit getTramp() {
        return mTramp;
    }

    public SeatIndex getTrampPlayer() {
        return mTrampPlayer;
    }

    @Override
    public User getUser0() {
        return mUser0;
    }

    @Override
    public User getUser1() {
        return mUser1;
    }

    @Override
    public User getUser2() {
        return mUser2;
    }

    @Override
    public User getUser3() {
        return mUser3;
    }

    public boolean isEggs() {
        return mEggs;
    }

    public boolean isFirst() {
        return mFirst;
    }

    /**
     * Assigns each field from the child entry whose key and JSON type match it. An entry that is
     * missing or has another type leaves the field as it was, so an instance that is read twice
     * can keep values from the earlier read.
     */
    @Override
    public void read(Json json, JsonValue jsonData) {
        // A null reader or a null tree returns at once, with no field changed.
        if (json == null)
            return;
        if (jsonData == null)
            return;

        // Walks the children through child/next. The checks are separate ifs, not else-ifs, so
        // each entry is tested against every key; if a key appears twice, the later entry
        // overwrites the earlier one.
        for (JsonValue entry = jsonData.child; entry != null; entry = entry.next) {
            // isLong holds only for integer JSON numbers, so a value such as 3.0 or "3" is
            // skipped.
            if (entry.name().equals(CODE_FIELD) && entry.isLong()) {
                mCode = entry.asInt();
            }
            if (entry.name().equals(ROLE_FIELD) && entry.isLong()) {
                // The integer is turned into a role by PlayerRole.fromCode, the inverse of the
                // getCode call in write.
                mRole = PlayerRole.fromCode(entry.asInt());
            }
            if (entry.name().equals(USER_0_FIELD) && entry.isObject()) {
                mUser0.read(json, entry);
            }
            if (entry.name().equals(USER_1_FIELD) && entry.isObject()) {
                mUser1.read(json, entry);
            }
            if (entry.name().equals(USER_2_FIELD) && entry.isObject()) {
                mUser2.read(json, entry);
            }
            if (entry.name().equals(USER_3_FIELD) && entry.isObject()) {
                mUser3.read(json, entry);
            }
            if (entry.name().equals(BLACK_TEAM_EYES_FIELD) && entry.isLong()) {
                mBlackTeamEyes = entry.asInt();
            }
            if (entry.name().equals(RED_TEAM_EYES_FIELD) && entry.isLong()) {
                mRedTeamEyes = entry.asInt();
            }
            if (entry.name().equals(EGGS_FIELD) && entry.isBoolean()) {
                mEggs = entry.asBoolean();
            }
            if (entry.name().equals(TRAMP_FIELD) && entry.isLong()) {
                mTramp = Suit.fromIndex(entry.asInt());
            }
            if (entry.name().equals(TRAMP_PLAYER_FIELD) && entry.isLong()) {
                // The tramp player and the moving seat both go through SeatIndex.fromCode, which
                // matches the getCode calls in write.
                mTrampPlayer = SeatIndex.fromCode(entry.asInt());
            }
            if (entry.name().equals(IS_FIRST_FIELD) && entry.isBoolean()) {
                mFirst = entry.asBoolean();
            }
            if (entry.name().equals(MOVING_PLAYER_TYPE_FIELD) && entry.isLong()) {
                mMovingPlayerType = SeatIndex.fromCode(entry.asInt());
            }
            // A present array replaces the whole list, and items that are not integers are
            // dropped; for example [6, "x", 15] yields [6, 15].
            if (entry.name().equals(CARD_IDS_FIELD) && entry.isArray()) {
                mCardIds.clear();
                for (JsonValue item : entry) {
                    if (item.isLong()) {
                        mCardIds.add(item.asInt());
                    }
                }
            }
            // Each object item gets a new PlayerCardID filled by its own read; items that are not
            // objects are skipped.
            if (entry.name().equals(CARDS_ON_TABLE_FIELD) && entry.isArray()) {
                mCardsOnTable.clear();
                for (JsonValue item : entry) {
                    if (item.isObject()) {
                        PlayerCardID playerCardID = new PlayerCardID();
                        playerCardID.read(json, item);
                        mCardsOnTable.add(playerCardID);
                    }
                }
            }
            // Same replace-and-filter rule as the table cards, applied to the last-round list.
            if (entry.name().equals(LAST_ROUND_CARDS_FIELD) && entry.isArray()) {
                mLastRoundCards.clear();
                for (JsonValue item : entry) {
                    if (item.isObject()) {
                        PlayerCardID playerCardID = new PlayerCardID();
                        playerCardID.read(json, item);
                        mLastRoundCards.add(playerCardID);
                    }
                }
            }
            if (entry.name().equals(CARD_COUNT_PLAYER_0_FIELD) && entry.isLong()) {
                mCardCountPlayer0 = entry.asInt();
            }
            if (entry.name().equals(CARD_COUNT_PLAYER_1_FIELD) && entry.isLong()) {
                mCardCountPlayer1 = entry.asInt();
            }
            if (entry.name().equals(CARD_COUNT_PLAYER_2_FIELD) && entry.isLong()) {
                mCardCountPlayer2 = entry.asInt();
            }
            if (entry.name().equals(CARD_COUNT_PLAYER_3_FIELD) && entry.isLong()) {
                mCardCountPlayer3 = entry.asInt();
            }
            if (entry.name().equals(SUIT_PLAYER_0_FIELD) && entry.isLong()) {
                // Suit.fromIndex is the inverse of the getIndex calls in write.
                mSuitPlayer0 = Suit.fromIndex(entry.asInt());
            }
            if (entry.name().equals(SUIT_PLAYER_1_FIELD) && entry.isLong()) {
                mSuitPlayer1 = Suit.fromIndex(entry.asInt());
            }
            if (entry.name().equals(SUIT_PLAYER_2_FIELD) && entry.isLong()) {
                mSuitPlayer2 = Suit.fromIndex(entry.asInt());
            }
            if (entry.name().equals(SUIT_PLAYER_3_FIELD) && entry.isLong()) {
                mSuitPlayer3 = Suit.fromIndex(entry.asInt());
            }
            if (entry.name().equals(RULES_BIT_SUM_FIELD) && entry.isLong()) {
                // asByte narrows the number, so 5 stays 5 but 300 becomes 44.
                mRuleBitSum = entry.asByte();
            }
        }
    }

    /**
     * Emits every field in a fixed order. The role, the tramp suit, the tramp player, the moving
     * seat and all four seat suits must be set beforehand, because write calls getCode or getIndex
     * on each of them; before fillStub or read they are null.
     */
    @Override
    public void write(Json json) {
        if (json == null)
            return;

        json.writeValue(CODE_FIELD, mCode);
        // Enums go out as their numeric code or index, the same form read expects for them.
        json.writeValue(ROLE_FIELD, mRole.getCode());
        json.writeValue(USER_0_FIELD, mUser0);
        json.writeValue(USER_1_FIELD, mUser1);
        json.writeValue(USER_2_FIELD, mUser2);
        json.writeValue(USER_3_FIELD, mUser3);

        json.writeValue(BLACK_TEAM_EYES_FIELD, mBlackTeamEyes);
        json.writeValue(RED_TEAM_EYES_FIELD, mRedTeamEyes);
        json.writeValue(EGGS_FIELD, mEggs);

        json.writeValue(TRAMP_FIELD, mTramp.getIndex());
        json.writeValue(TRAMP_PLAYER_FIELD, mTrampPlayer.getCode());
        json.writeValue(IS_FIRST_FIELD, mFirst);
        json.writeValue(MOVING_PLAYER_TYPE_FIELD, mMovingPlayerType.getCode());

        // Each list is written as array start, values, array end. An empty list gives an empty
        // array, which read turns back into a cleared list.
        json.writeArrayStart(CARD_IDS_FIELD);
        for (Integer cardID : mCardIds) {
            json.writeValue(cardID);
        }
        json.writeArrayEnd();

        json.writeArrayStart(CARDS_ON_TABLE_FIELD);
        for (PlayerCardID playerCardID : mCardsOnTable) {
            json.writeValue(playerCardID);
        }
        json.writeArrayEnd();

        json.writeArrayStart(LAST_ROUND_CARDS_FIELD);
        for (PlayerCardID playerCardID : mLastRoundCards) {
            json.writeValue(playerCardID);
        }
        json.writeArrayEnd();

        json.writeValue(CARD_COUNT_PLAYER_0_FIELD, mCardCountPlayer0);
        json.writeValue(CARD_COUNT_PLAYER_1_FIELD, mCardCountPlayer1);
        json.writeValue(CARD_COUNT_PLAYER_2_FIELD, mCardCountPlayer2);
        json.writeValue(CARD_COUNT_PLAYER_3_FIELD, mCardCountPlayer3);

        json.writeValue(SUIT_PLAYER_0_FIELD, mSuitPlayer0.getIndex());
        json.writeValue(SUIT_PLAYER_1_FIELD, mSuitPlayer1.getIndex());
        json.writeValue(SUIT_PLAYER_2_FIELD, mSuitPlayer2.getIndex());
        json.writeValue(SUIT_PLAYER_3_FIELD, mSuitPlayer3.getIndex());

        // The byte goes out as a plain integer number, so read's isLong check accepts it.
        json.writeValue(RULES_BIT_SUM_FIELD, mRuleBitSum);
    }
}
