/*
 * Holds a game-finish record with a code, a no-viewer flag, the master user, four seated users,
 * two one-byte sums, a rating difference, four outcome flags and a strike count. read matches
 * single-letter keys on the children of a JSON object and ignores unknown keys and values of the
 * wrong type. write emits all fifteen keys, a to o, in a fixed order. create routes raw bytes
 * through Message.create for this class. Keys a to i share their layout with
 * LockedGameFinishMasterMessage, but j and k here carry a float and a boolean, so neither message
 * can be parsed with the other's class.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedGameFinishMessage extends UsersMessage {
	private static final String CODE_FIELD = "a";
	private static final String NO_VIEWER_FIELD = "b";
	private static final String MASTER_FIELD = "c";
	private static final String USER_0_FIELD = "d";
	private static final String USER_1_FIELD = "e";
	private static final String USER_2_FIELD = "f";
	private static final String USER_3_FIELD = "g";
	private static final String RULES_BIT_SUM_FIELD = "h";
	private static final String SAME_IP_SUM_FIELD = "i";
	private static final String DIFF_MMR_FIELD = "j";
	private static final String IS_WIN_FIELD = "k";
	private static final String IS_NAKED_FIELD = "l";
	private static final String IS_BLIND_FIELD = "m";
	private static final String IS_STRIKE_FIELD = "n";
	private static final String USER_STRIKE_FIELD = "o";

	private int mCode;
	private boolean mNoViewer;
	private byte mRuleBitSum;
	/**
	 * Read with isLong and asInt, unlike the two byte sums, so values above 127 survive intact.
	 */
	private int mUserStrike;
	private byte mSameIPSum;
	/**
	 * Accepts any JSON number through asFloat, so both 6 and 6.5 are read.
	 */
	private float mDiffMmr;
	private final User mMasterUser = new User();
	private final User mUser0 = new User();
	private final User mUser1 = new User();
	private final User mUser2 = new User();
	private final User mUser3 = new User();
	/**
	 * All four flags stay false when their keys are absent on a fresh instance, because fields
	 * keep their Java defaults until read or fillStub sets them.
	 */
	private boolean mWin, mNaked, mBlind, mStrike;

	public static LockedGameFinishMessage create(Json json,
			byte[] byteArray) {
		return Message.create(LockedGameFinishMessage.class, json,
				byteArray);
	}

	/**
	 * Gives every field a value, so write and the getters return fixed sample data without a
	 * parsed message.
	 */
	public void fillStub() {
		mCode = 1002;
		mNoViewer = false;
		mMasterUser.fillStub(10, "Master");
		mUser0.fillStub(1, "Name0");
		mUser1.fillStub(2, "Name1");
		mUser2.fillStub(3, "Name2");
		mUser3.fillStub(4, "Name3");
		mRuleBitSum = 3;
		mSameIPSum = 1;
		mDiffMmr = 6;
		mWin = true;
		mNaked = false;
		mBlind = false;
		mStrike = true;
		mUserStrike = 0;
	}

	public int getCode() {
		return mCode;
	}

	public float getDiffMmr() {
		return mDiffMmr;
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

	public boolean isBlind() {
		return mBlind;
	}

	public boolean isNaked() {
		return mNaked;
	}

	public boolean isNoViewer() {
		return mNoViewer;
	}

	public boolean isStrike() {
		return mStrike;
	}
	
	public boolean isWin() {
		return mWin;
	}

	public int getUserStrike() {
		return mUserStrike;
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
		if (json == null) {
			return;
		}

		if (jsonData == null) {
			return;
		}

		// Each if is tested against every child instead of forming an else chain, so a child that
		// matches no key simply falls through. If a key is sent twice, its last valid value is
		// kept.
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
			// asByte narrows the integer to a signed byte, so 130 is stored as -126.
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
			// Uses isNumber rather than isLong, so decimal values are kept. asFloat may round a
			// double that carries more precision.
			if (jsonChild.name().equals(DIFF_MMR_FIELD)) {
				if (jsonChild.isNumber()) {
					mDiffMmr = jsonChild.asFloat();
				}
			}
			if (jsonChild.name().equals(IS_WIN_FIELD)) {
				if (jsonChild.isBoolean()) {
					mWin = jsonChild.asBoolean();
				}
			}
			if (jsonChild.name().equals(IS_NAKED_FIELD)) {
				if (jsonChild.isBoolean()) {
					mNaked = jsonChild.asBoolean();
				}
			}
			if (jsonChild.name().equals(IS_BLIND_FIELD)) {
				if (jsonChild.isBoolean()) {
					mBlind = jsonChild.asBoolean();
				}
			}
			if (jsonChild.name().equals(IS_STRIKE_FIELD)) {
				if (jsonChild.isBoolean()) {
					mStrike = jsonChild.asBoolean();
				}
			}
			// Unlike the flags, this is an integer count read with isLong, so a float such as 2.5
			// is ignored.
			if (jsonChild.name().equals(USER_STRIKE_FIELD)) {
				if (jsonChild.isLong()) {
					mUserStrike = jsonChild.asInt();
				}
			}
		}
	}

	@Override
	public void write(Json json) {
		if (json == null) {
			return;
		}
		// User objects are passed whole to Json.writeValue. read expects them back as JSON objects
		// under keys c to g.
		json.writeValue(CODE_FIELD, mCode);
		json.writeValue(NO_VIEWER_FIELD, mNoViewer);
		json.writeValue(MASTER_FIELD, mMasterUser);
		json.writeValue(USER_0_FIELD, mUser0);
		json.writeValue(USER_1_FIELD, mUser1);
		json.writeValue(USER_2_FIELD, mUser2);
		json.writeValue(USER_3_FIELD, mUser3);
		json.writeValue(RULES_BIT_SUM_FIELD, mRuleBitSum);
		json.writeValue(SAME_IP_SUM_FIELD, mSameIPSum);
		json.writeValue(DIFF_MMR_FIELD, mDiffMmr);
		json.writeValue(IS_WIN_FIELD, mWin);
		json.writeValue(IS_NAKED_FIELD, mNaked);
		json.writeValue(IS_BLIND_FIELD, mBlind);		
		json.writeValue(IS_STRIKE_FIELD, mStrike);
		json.writeValue(USER_STRIKE_FIELD, mUserStrike);
	}
}
