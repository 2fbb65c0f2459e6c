/*
 * Holds a game-finish record with a code, a no-viewer flag, the master user, four seated users,
 * two one-byte sums and two winner strings. read fills it from a JSON object keyed by single
 * letters, and write emits those keys in the same order. create passes raw bytes to Message.create
 * for this class. The five User objects are created once and reused, so read updates them in place
 * and references taken from the getters see later reads. Keys a to i match
 * LockedGameFinishMessage, but j and k here are winner strings.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedGameFinishMasterMessage extends UsersMessage {
	private static final String CODE_FIELD = "a";
	private static final String NO_VIEWER_FIELD = "b";
	private static final String MASTER_FIELD = "c";
	private static final String USER_0_FIELD = "d";
	private static final String USER_1_FIELD = "e";
	private static final String USER_2_FIELD = "f";
	private static final String USER_3_FIELD = "g";
	private static final String RULES_BIT_SUM_FIELD = "h";
	private static final String SAME_IP_SUM_FIELD = "i";
	private static final String WINNER_0_FIELD = "j";
	private static final String WINNER_1_FIELD = "k";

	private int mCode;
	private boolean mNoViewer;
	/**
	 * Stored as a signed byte. read narrows the JSON integer with asByte, so 300 arrives as 44 and
	 * 200 as -56.
	 */
	private byte mRuleBitSum;
	private byte mSameIPSum;
	private final User mMasterUser = new User();
	private final User mUser0 = new User();
	private final User mUser1 = new User();
	private final User mUser2 = new User();
	private final User mUser3 = new User();
	private String mWinner0;
	private String mWinner1;

	public static LockedGameFinishMasterMessage create(Json json,
			byte[] byteArray) {
		return Message.create(LockedGameFinishMasterMessage.class, json,
				byteArray);
	}

	public void fillStub() {
		mCode = 1002;
		mNoViewer = false;
		// Each User is given a number and a name: 10 for the master and 1 to 4 for the seats.
		mMasterUser.fillStub(10, "Master");
		mUser0.fillStub(1, "Name0");
		mUser1.fillStub(2, "Name1");
		mUser2.fillStub(3, "Name2");
		mUser3.fillStub(4, "Name3");
		mRuleBitSum = 3;
		mSameIPSum = 1;
		mWinner0 = "mWinner0";
		mWinner1 = "mWinner1";
	}

	public int getCode() {
		return mCode;
	}

	public User getMasterUser() {
		return mMasterUser;
	}

	public byte getRuleBitSum() {
		return mRuleBitSum;
	}

	public byte getSameIPSum() {
		return mSameIPSum;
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

	public String getWinner0() {
		return mWinner0;
	}

	public String getWinner1() {
		return mWinner1;
	}

	public boolean isNoViewer() {
		return mNoViewer;
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
		if (json == null) {
			return;
		}

		if (jsonData == null) {
			return;
		}

		for (JsonValue jsonChild = jsonData.child; jsonChild != null; jsonChild = jsonChild.next) {
			if (jsonChild.name().equals(CODE_FIELD)) {
				if (jsonChild.isLong()) {
					mCode = jsonChild.asInt();
				}
			}
			if (jsonChild.name().equals(NO_VIEWER_FIELD)) {
				if (jsonChild.isBoolean()) {
					mNoViewer = jsonChild.asBoolean();
				}
			}
			// Only a JSON object is passed to User.read. A scalar or null under this key leaves
			// the previous user data as it was.
			if (jsonChild.name().equals(MASTER_FIELD)) {
				if (jsonChild.isObject()) {
					mMasterUser.read(json, jsonChild);
				}
			}
			if (jsonChild.name().equals(USER_0_FIELD)) {
				if (jsonChild.isObject()) {
					mUser0.read(json, jsonChild);
				}
			}
			if (jsonChild.name().equals(USER_1_FIELD)) {
				if (jsonChild.isObject()) {
					mUser1.read(json, jsonChild);
				}
			}
			if (jsonChild.name().equals(USER_2_FIELD)) {
				if (jsonChild.isObject()) {
					mUser2.read(json, jsonChild);
				}
			}
			if (jsonChild.name().equals(USER_3_FIELD)) {
				if (jsonChild.isObject()) {
					mUser3.read(json, jsonChild);
				}
			}
			if (jsonChild.name().equals(RULES_BIT_SUM_FIELD)) {
				if (jsonChild.isLong()) {
					mRuleBitSum = jsonChild.asByte();
				}
			}
			if (jsonChild.name().equals(SAME_IP_SUM_FIELD)) {
				if (jsonChild.isLong()) {
					mSameIPSum = jsonChild.asByte();
				}
			}
			// Winner names accept only JSON strings, so a null or numeric value keeps the earlier
			// value.
			if (jsonChild.name().equals(WINNER_0_FIELD)) {
				if (jsonChild.isString()) {
					mWinner0 = jsonChild.asString();
				}
			}
			if (jsonChild.name().equals(WINNER_1_FIELD)) {
				if (jsonChild.isString()) {
					mWinner1 = jsonChild.asString();
				}
			}
		}
	}

	@Override
	public void write(Json json) {
		if (json == null) {
			return;
		}
		// Writes all eleven keys, a to k, on every call. The user objects go through
		// Json.writeValue, and read expects them back as JSON objects under c to g.
		json.writeValue(CODE_FIELD, mCode);
		json.writeValue(NO_VIEWER_FIELD, mNoViewer);
		json.writeValue(MASTER_FIELD, mMasterUser);
		json.writeValue(USER_0_FIELD, mUser0);
		json.writeValue(USER_1_FIELD, mUser1);
		json.writeValue(USER_2_FIELD, mUser2);
		json.writeValue(USER_3_FIELD, mUser3);
		json.writeValue(RULES_BIT_SUM_FIELD, mRuleBitSum);
		json.writeValue(SAME_IP_SUM_FIELD, mSameIPSum);
		json.writeValue(WINNER_0_FIELD, mWinner0);
		json.writeValue(WINNER_1_FIELD, mWinner1);
	}
}
