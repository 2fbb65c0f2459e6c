/*
 * Holds one card distribution for a locked game: a code, the trump suit and the seat tied to it, a
 * first flag, the seat to move, a list of card ids and one suit per seat. The static create hands
 * raw bytes to Message.create with this class, and read then fills the fields from the parsed JSON
 * object. write emits the same one-letter keys in a fixed order, so read and write must be changed
 * together when a field is added. fillStub sets every field to fixed sample values, so write can
 * run without a prior read.
 */
package beltabex.y.belkanet.net.models;

import app.model.SeatIndex;
import app.model.Suit;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

public class LockedGameDistributionMessage extends Message {
	/**
	 * One-letter keys keep the payload short. The sibling messages give the same letters other
	 * meanings, so a key is only meaningful inside this class.
	 */
	private static final String CODE_FIELD = "a";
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
	private Suit mTramp, mSuitPlayer0, mSuitPlayer1, mSuitPlayer2, mSuitPlayer3;
	private SeatIndex mTrampPlayer, mMovingPlayerType;
	private boolean mFirst;
	/**
	 * This list is final and getCardIds returns it directly, so callers see the live list and any
	 * change they make alters the message. read replaces its contents rather than the list itself.
	 */
	private final List<Integer> mCardIds = new ArrayList<Integer>();

	public static LockedGameDistributionMessage create(Json json,
			byte[] byteArray) {
		return Message.create(LockedGameDistributionMessage.class, json,
				byteArray);
	}

	/**
	 * Appends to mCardIds without clearing it, so a second call leaves six ids: 1,3,5,1,3,5.
	 */
	public void fillStub() {
		mCode = 1008;
		mTramp = Suit.DIAMONDS;
		mTrampPlayer = SeatIndex.PLAYER_1;
		mFirst = true;
		mMovingPlayerType = SeatIndex.PLAYER_3;
		mCardIds.add(1);
		mCardIds.add(3);
		mCardIds.add(5);

		mSuitPlayer0 = Suit.CLUBS;
		mSuitPlayer1 = Suit.DIAMONDS;
		mSuitPlayer2 = Suit.SPADES;
		mSuitPlayer3 = Suit.HEARTS;
	}

	public List<Integer> getCardIds() {
		return mCardIds;
	}

	public int getCode() {
		return mCode;
	}

	public SeatIndex getMovingPlayerType() {
		return mMovingPlayerType;
	}

	/**
	 * Maps the four seats onto the four per-seat suit fields. Any other SeatIndex constant falls
	 * through to CLUBS, and a null index throws from the switch.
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
		default:
			break;
		}

		return Suit.CLUBS;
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

	@Override
	public void read(Json json, JsonValue jsonData) {
		if (json == null) {
			return;
		}

		if (jsonData == null) {
			return;
		}

		// Walks the object's children in order. Unlisted keys are ignored, and a key whose value
		// has the wrong JSON type leaves its field unchanged. If a key is repeated, its last valid
		// value wins.
		for (JsonValue jsonChild = jsonData.child; jsonChild != null; jsonChild = jsonChild.next) {
			if (jsonChild.name().equals(CODE_FIELD)) {
				// isLong accepts only integer literals, so a value such as 2.0 is skipped. asInt
				// narrows a long that does not fit in an int.
				if (jsonChild.isLong()) {
					mCode = jsonChild.asInt();
				}
			}
			if (jsonChild.name().equals(TRAMP_FIELD)) {
				if (jsonChild.isLong()) {
					mTramp = Suit.fromIndex(jsonChild.asInt());
				}
			}
			if (jsonChild.name().equals(TRAMP_PLAYER_FIELD)) {
				if (jsonChild.isLong()) {
					mTrampPlayer = SeatIndex.fromCode(jsonChild.asInt());
				}
			}
			if (jsonChild.name().equals(IS_FIRST_FIELD)) {
				if (jsonChild.isBoolean()) {
					mFirst = jsonChild.asBoolean();
				}
			}
			if (jsonChild.name().equals(MOVING_PLAYER_TYPE_FIELD)) {
				if (jsonChild.isLong()) {
					mMovingPlayerType = SeatIndex.fromCode(jsonChild.asInt());
				}
			}
			if (jsonChild.name().equals(CARD_IDS_FIELD)) {
				if (jsonChild.isArray()) {
					// The list is cleared only when a new array arrives, then refilled. Elements
					// that are not integers are dropped, so [1,"x",3] yields 1 and 3.
					mCardIds.clear();
					for (final JsonValue jsonArrayElement : jsonChild) {
						if (jsonArrayElement.isLong()) {
							mCardIds.add(jsonArrayElement.asInt());
						}
					}
				}
			}
			if (jsonChild.name().equals(SUIT_PLAYER_0_FIELD)) {
				if (jsonChild.isLong()) {
					mSuitPlayer0 = Suit.fromIndex(jsonChild.asInt());
				}
			}
			if (jsonChild.name().equals(SUIT_PLAYER_1_FIELD)) {
				if (jsonChild.isLong()) {
					mSuitPlayer1 = Suit.fromIndex(jsonChild.asInt());
				}
			}
			if (jsonChild.name().equals(SUIT_PLAYER_2_FIELD)) {
				if (jsonChild.isLong()) {
					mSuitPlayer2 = Suit.fromIndex(jsonChild.asInt());
				}
			}
			if (jsonChild.name().equals(SUIT_PLAYER_3_FIELD)) {
				if (jsonChild.isLong()) {
					mSuitPlayer3 = Suit.fromIndex(jsonChild.asInt());
				}
			}
		}
	}

	@Override
	public void write(Json json) {
		if (json == null) {
			return;
		}

		// Every Suit and SeatIndex field must be set, by read or fillStub, before this runs,
		// because getIndex or getCode is called on each one.
		json.writeValue(CODE_FIELD, mCode);
		json.writeValue(TRAMP_FIELD, mTramp.getIndex());
		json.writeValue(TRAMP_PLAYER_FIELD, mTrampPlayer.getCode());
		json.writeValue(IS_FIRST_FIELD, mFirst);
		json.writeValue(MOVING_PLAYER_TYPE_FIELD, mMovingPlayerType.getCode());
		json.writeArrayStart(CARD_IDS_FIELD);
		for (final Integer id : mCardIds) {
			json.writeValue(id);
		}
		json.writeArrayEnd();
		json.writeValue(SUIT_PLAYER_0_FIELD, mSuitPlayer0.getIndex());
		json.writeValue(SUIT_PLAYER_1_FIELD, mSuitPlayer1.getIndex());
		json.writeValue(SUIT_PLAYER_2_FIELD, mSuitPlayer2.getIndex());
		json.writeValue(SUIT_PLAYER_3_FIELD, mSuitPlayer3.getIndex());
	}
}
