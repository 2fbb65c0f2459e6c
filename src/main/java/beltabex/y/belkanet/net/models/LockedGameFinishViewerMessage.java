/*
 * Holds a reduced game-finish record: a code and two winner strings under keys a, b and c. read
 * copies matching children of a JSON object and ignores wrong types, write emits the same keys,
 * and create hands raw bytes to Message.create for this class.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LockedGameFinishViewerMessage extends Message {
	private static final String CODE_FIELD = "a";
	private static final String WINNER_0_FIELD = "b";
	private static final String WINNER_1_FIELD = "c";

	private int mCode;
	private String mWinner0;
	private String mWinner1;

	public static LockedGameFinishViewerMessage create(Json json,
			byte[] byteArray) {
		return Message.create(LockedGameFinishViewerMessage.class, json,
				byteArray);
	}

	public void fillStub() {
		mCode = 1002;
		mWinner0 = "mWinner0";
		mWinner1 = "mWinner1";
	}

	public int getCode() {
		return mCode;
	}

	public String getWinner0() {
		return mWinner0;
	}

	public String getWinner1() {
		return mWinner1;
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
			// Only string values are taken, so a null or numeric winner keeps the earlier value,
			// which is null on a fresh instance.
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
		// These keys differ from the master message, where b and c are the no-viewer flag and the
		// master user.
		json.writeValue(CODE_FIELD, mCode);
		json.writeValue(WINNER_0_FIELD, mWinner0);
		json.writeValue(WINNER_1_FIELD, mWinner1);
	}
}
