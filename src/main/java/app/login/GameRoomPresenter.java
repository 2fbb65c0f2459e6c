/*
 * Keeps the client's copy of a locked game room: the master and four seat users, the room code,
 * the rule and same-IP byte sums, the per-seat ready states and, after a game, its result fields.
 * The three apply methods load this state from join and finish messages. The overridden network
 * callbacks keep it current and forward each change to GameRoomView through narrow callbacks.
 * Master commands check master and ready locally before calling the net layer, and startRequested
 * stops duplicate start requests until a users, readiness, game-start or listed error callback
 * clears it. attach resets only the ready flags and seat states, so users and code loaded earlier
 * survive it.
 */
package app.login;

import app.core.MainGame;
import app.model.ReadyState;
import beltabex.y.belkanet.net.models.CodeMessage;
import beltabex.y.belkanet.net.models.LockedChatMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishMasterMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishMessage;
import beltabex.y.belkanet.net.models.LockedGameStartMessage;
import beltabex.y.belkanet.net.models.LockedJoinMessage;
import beltabex.y.belkanet.net.models.LockedReadinessMessage;
import beltabex.y.belkanet.net.models.LockedUsersMessage;
import beltabex.y.belkanet.net.models.User;
import beltabex.y.belkanet.net.models.UserIgnore;

public class GameRoomPresenter extends BasePresenter {
	/**
	 * Set to MASTER or PLAYER by the finish methods and to NONE by applyJoin and resetRole; the
	 * field stays null until one of these runs.
	 */
	public enum PlayerRole {NONE, PLAYER, MASTER}

	private final GameRoomView view;
	/**
	 * These are never reassigned: every message goes through update on the same instances, so the
	 * user getters always return the same objects.
	 */
	private final User masterUser, user0, user1, user2, user3;
	private int code;
	/**
	 * For a non-master, ready tracks the server's check-ready flag; for the master it also blocks
	 * the seat, option and start commands while true.
	 */
	private boolean ready, startRequested;
	/**
	 * Compared in onLockedReadiness so the view is told only about slots whose state differs from
	 * the last message.
	 */
	private ReadyState user0State, user1State, user2State, user3State;
	private boolean master, noViewer;
	private byte ruleBitSum, sameIPSum;
	private float diffMmr;
	/**
	 * win, naked, blind, strike and userStrike are filled only by applyPlayerFinish and zeroed by
	 * applyJoin; applyMasterFinish leaves them as they were.
	 */
	private boolean win, naked, blind, strike;
	private int userStrike;
	/**
	 * Filled only by applyMasterFinish; applyJoin does not clear them.
	 */
	private String winner0, winner1;
	private PlayerRole role;

	public GameRoomPresenter(MainGame game, GameRoomView view) {
		super(game, view);
		this.view = view;
		this.masterUser = new User();
		this.user0 = new User();
		this.user1 = new User();
		this.user2 = new User();
		this.user3 = new User();
		this.ready = false;
		this.user0State = this.user1State = this.user2State = this.user3State = ReadyState.NONE;
	}

	/**
	 * A null message returns early and keeps all previous state; no view callback fires here.
	 */
	public void applyJoin(LockedJoinMessage message) {
		if (message == null)
			return;
		this.code = message.getCode();
		this.master = message.isMaster();
		this.noViewer = message.isNoViewer();
		this.masterUser.update(message.getMasterUser());
		this.user0.update(message.getUser0());
		this.user1.update(message.getUser1());
		this.user2.update(message.getUser2());
		this.user3.update(message.getUser3());
		this.ruleBitSum = message.getRuleBitSum();
		this.sameIPSum = message.getSameIPSum();
		this.diffMmr = 0;
		this.win = this.naked = this.blind = this.strike = false;
		this.userStrike = 0;
		this.role = PlayerRole.NONE;
	}

	@Override
	public void attach() {
		super.attach();
		this.ready = false;
		this.startRequested = false;
		this.user0State = this.user1State = this.user2State = this.user3State = ReadyState.NONE;
	}

	/**
	 * Forces master to true and role to MASTER whatever the earlier join said, and also replaces
	 * the winner names.
	 */
	public void applyMasterFinish(LockedGameFinishMasterMessage message) {
		if (message == null)
			return;
		this.master = true;
		this.code = message.getCode();
		this.noViewer = message.isNoViewer();
		this.masterUser.update(message.getMasterUser());
		this.user0.update(message.getUser0());
		this.user1.update(message.getUser1());
		this.user2.update(message.getUser2());
		this.user3.update(message.getUser3());
		this.ruleBitSum = message.getRuleBitSum();
		this.sameIPSum = message.getSameIPSum();
		this.winner0 = message.getWinner0();
		this.winner1 = message.getWinner1();
		this.role = PlayerRole.MASTER;
	}

	/**
	 * Forces master to false and role to PLAYER, and copies the result fields that applyJoin
	 * reset.
	 */
	public void applyPlayerFinish(LockedGameFinishMessage message) {
		if (message == null)
			return;
		this.master = false;
		this.code = message.getCode();
		this.noViewer = message.isNoViewer();
		this.masterUser.update(message.getMasterUser());
		this.user0.update(message.getUser0());
		this.user1.update(message.getUser1());
		this.user2.update(message.getUser2());
		this.user3.update(message.getUser3());
		this.ruleBitSum = message.getRuleBitSum();
		this.sameIPSum = message.getSameIPSum();
		this.diffMmr = message.getDiffMmr();
		this.win = message.isWin();
		this.naked = message.isNaked();
		this.blind = message.isBlind();
		this.strike = message.isStrike();
		this.userStrike = message.getUserStrike();
		this.role = PlayerRole.PLAYER;
	}

	@Override
	public void onLockedUsers(LockedUsersMessage message) {
		super.onLockedUsers(message);
		this.startRequested = false;
		this.sameIPSum = message.getSameIPSum();
		this.user0.update(message.getUser0());
		this.view.onUser0Changed();
		this.user1.update(message.getUser1());
		this.view.onUser1Changed();
		this.user2.update(message.getUser2());
		this.view.onUser2Changed();
		this.user3.update(message.getUser3());
		this.view.onUser3Changed();
	}

	@Override
	public void onLockedReadiness(LockedReadinessMessage message) {
		super.onLockedReadiness(message);
		// Non-master: only a change of the flag reaches the view; false to true fires
		// onReadyRequested, true to false fires onReadyCleared, and a repeated flag does nothing.
		if (!this.master) {
			if (message.isCheckReady()) {
				if (!this.ready) {
					this.ready = true;
					this.view.onReadyRequested();
				}
			} else {
				if (this.ready) {
					this.ready = false;
					this.view.onReadyCleared();
				}
			}
		} else {
			// The master copies the flag with no view callback and may request a start again.
			this.ready = message.isCheckReady();
			this.startRequested = false;
		}
		// Example: if only seat 2 goes from NONE to another state, only onSlot2Changed fires.
		if (this.user0State != message.getUser0State()) {
			this.user0State = message.getUser0State();
			this.view.onSlot0Changed();
		}
		if (this.user1State != message.getUser1State()) {
			this.user1State = message.getUser1State();
			this.view.onSlot1Changed();
		}
		if (this.user2State != message.getUser2State()) {
			this.user2State = message.getUser2State();
			this.view.onSlot2Changed();
		}
		if (this.user3State != message.getUser3State()) {
			this.user3State = message.getUser3State();
			this.view.onSlot3Changed();
		}
	}

	@Override
	public void onErrorType(byte errorType) {
		super.onErrorType(errorType);
		// 102 and 105 cancel a pending start request; 97, 98 and 107 notify the view
		switch (errorType) {
			case 102:
				this.startRequested = false;
				break;
			case 105:
				this.startRequested = false;
				break;
			case 97:
			case 98:
			case 107:
				this.view.onCommandReceived();
				break;
		}
	}

	@Override
	public void onLockedGameStart(LockedGameStartMessage message) {
		// Clears the same fields attach clears before the view gets the message, so the view sees
		// a reset room when it handles the start.
		super.onLockedGameStart(message);
		this.ready = false;
		this.startRequested = false;
		this.user0State = this.user1State = this.user2State = this.user3State = ReadyState.NONE;
		this.view.onGameStarted(message);
	}

	@Override
	public void onLockedChat(LockedChatMessage message) {
		super.onLockedChat(message);
		this.view.onChatReceived(message);
	}

	@Override
	public void onReset(boolean direct) {
		super.onReset(direct);
		this.view.onRoomChanged();
	}

	public byte getRuleBitSum() {
		return ruleBitSum;
	}

	@Override
	public void onLockedKick(CodeMessage message) {
		super.onLockedKick(message);
		this.view.onCommandReceived();
	}

	@Override
	public void onIgnoreAdded(UserIgnore user) {
		super.onIgnoreAdded(user);
		this.view.onCountChanged();
	}

	@Override
	public void onIgnoreRemoved(int ID) {
		super.onIgnoreRemoved(ID);
		this.view.onCountChanged();
	}

	public int getCode() {
		return code;
	}

	public byte getSameIPSum() {
		return sameIPSum;
	}

	public float getDiffMmr() {
		return diffMmr;
	}

	public boolean isWin() {
		return win;
	}

	public boolean isNaked() {
		return naked;
	}

	public boolean isBlind() {
		return blind;
	}

	public boolean isStrike() {
		return strike;
	}

	public int getUserStrike() {
		return userStrike;
	}

	public String getWinner0() {
		return winner0;
	}

	public String getWinner1() {
		return winner1;
	}

	/**
	 * True only for an occupied seat held by someone other than the local user; an empty seat or
	 * the user's own seat gives false.
	 */
	public boolean hasForeignMaster() {
		return !masterUser.isEmpty() && !isMe(masterUser.getID());
	}

	public boolean isMasterIgnored() {
		return getNet().isIgnored(this.masterUser.getID());
	}

	public boolean hasForeignUser0() {
		return !user0.isEmpty() && !isMe(user0.getID());
	}

	public boolean isUser0Ignored() {
		return getNet().isIgnored(this.user0.getID());
	}

	public boolean hasForeignUser1() {
		return !user1.isEmpty() && !isMe(user1.getID());
	}

	public boolean isUser1Ignored() {
		return getNet().isIgnored(user1.getID());
	}

	public boolean hasForeignUser2() {
		return !user2.isEmpty() && !isMe(user2.getID());
	}

	public boolean isUser2Ignored() {
		return getNet().isIgnored(user2.getID());
	}

	public boolean hasForeignUser3() {
		return !user3.isEmpty() && !isMe(user3.getID());
	}

	public boolean isUser3Ignored() {
		return getNet().isIgnored(user3.getID());
	}

	/**
	 * Compares against the ID of the user held by the net layer.
	 */
	public boolean isMe(int ID) {
		return getNet().getUser().getID() == ID;
	}

	public boolean allSeatsFilled() {
		return hasUser0() && hasUser1() && hasUser2() && hasUser3();
	}

	public boolean isMaster() {
		return master;
	}

	public User getMasterUser() {
		return masterUser;
	}

	/**
	 * Unlike tryStartGame, this ignores ready and startRequested.
	 */
	public boolean isStartable() {
		return this.master && this.allSeatsFilled();
	}

	public boolean isNoViewer() {
		return noViewer;
	}

	/**
	 * Order of checks: non-master or ready returns silently; any empty seat fires onStartBlocked;
	 * otherwise the start is sent once. Two clicks before the server replies send a single
	 * request, because the second sees startRequested set.
	 */
	public void tryStartGame() {
		if (!this.master || this.ready)
			return;
		if (!this.hasUser0() || !this.hasUser1() || !this.hasUser2() || !this.hasUser3())
			this.view.onStartBlocked();
		else if (!this.startRequested) {
			this.startRequested = true;
			this.getNet().startLocked();
		}
	}

	/**
	 * Sends the seat index as a byte flag, here 0. The seat must be occupied and the master not
	 * ready; the other three seat methods differ only in the index.
	 */
	public void sendSeat0() {
		if (!this.master || !this.hasUser0() || this.ready)
			return;
		this.getNet().sendLockedFlag((byte) 0);
	}

	public void sendSeat1() {
		if (!this.master || !this.hasUser1() || this.ready)
			return;
		this.getNet().sendLockedFlag((byte) 1);
	}

	public void sendSeat2() {
		if (!this.master || !this.hasUser2() || this.ready)
			return;
		this.getNet().sendLockedFlag((byte) 2);
	}

	public void sendSeat3() {
		if (!this.master || !this.hasUser3() || this.ready)
			return;
		this.getNet().sendLockedFlag((byte) 3);
	}

	/**
	 * Sends option numbers 1 to 6 as setting bytes under the same master and not-ready guard, with
	 * no seat check.
	 */
	public void sendOption1() {
		if (!this.master || this.ready)
			return;
		this.getNet().sendLockedSetting((byte) 1);
	}

	public void sendOption2() {
		if (!this.master || this.ready)
			return;
		this.getNet().sendLockedSetting((byte) 2);
	}

	public void sendOption3() {
		if (!this.master || this.ready)
			return;
		this.getNet().sendLockedSetting((byte) 3);

	}

	public void sendOption4() {
		if (!this.master || this.ready)
			return;
		this.getNet().sendLockedSetting((byte) 4);
	}

	public void sendOption5() {
		if (!this.master || this.ready)
			return;
		this.getNet().sendLockedSetting((byte) 5);
	}

	public void sendOption6() {
		if (!this.master || this.ready)
			return;
		this.getNet().sendLockedSetting((byte) 6);
	}

	/**
	 * Leave, ping and ready go straight to the net layer with no local checks.
	 */
	public void sendLeave() {
		this.getNet().leaveLocked();
	}

	public void sendPing() {
		this.getNet().sendPing();
	}

	public void sendReady() {
		this.getNet().sendLockedReady();
	}

	/**
	 * Zero or negative IDs are never sent.
	 */
	public void removeIgnore(int userId) {
		if (userId > 0)
			this.getNet().removeIgnore(userId);
	}


	public boolean hasUser0() {
		return !user0.isEmpty();
	}

	public ReadyState getSlot0State() {
		return user0State;
	}

	public boolean hasUser1() {
		return !user1.isEmpty();
	}

	public ReadyState getSlot1State() {
		return user1State;

	}

	public boolean hasUser2() {
		return !user2.isEmpty();
	}

	public ReadyState getSlot2State() {
		return user2State;
	}

	public boolean hasUser3() {
		return !user3.isEmpty();
	}

	public ReadyState getSlot3State() {
		return user3State;
	}

	/**
	 * Null or empty users load no picture.
	 */
	public void loadUserImage(User user) {
		if (user == null)
			return;
		if (!user.isEmpty())
			getNet().loadUserImage(user);
	}

	public void sendChat(String message) {
		// Chat text passes through translateLabel before it is sent.
		message = translateLabel(message);
		getNet().sendLockedChat(message);
	}

	public void ignoreUser(User user) {
		getNet().ignoreUser(user);
	}

	public String getMasterName() {
		// Each name getter passes the stored name through translate.
		return translate(masterUser.getName());
	}

	public String getUser0Name() {
		return translate(user0.getName());
	}

	public String getUser1Name() {
		return translate(user1.getName());
	}

	public String getUser2Name() {
		return translate(user2.getName());
	}

	public String getUser3Name() {
		return translate(user3.getName());
	}

	public User getUser0() {
		return user0;
	}

	public User getUser1() {
		return user1;
	}

	public User getUser2() {
		return user2;
	}

	public User getUser3() {
		return user3;
	}

	public PlayerRole getRole() {
		return role;
	}

	public void resetRole() {
		this.role = PlayerRole.NONE;
	}

	public interface GameRoomView extends PresenterListener {
		void onRoomChanged();

		void onChatReceived(LockedChatMessage message);

		void onCountChanged();

		void onUser0Changed();

		void onUser1Changed();

		void onUser2Changed();

		void onUser3Changed();

		void onReadyRequested();

		void onReadyCleared();

		void onStartBlocked();

		void onGameStarted(LockedGameStartMessage message);

		void onSlot0Changed();

		void onSlot1Changed();

		void onSlot2Changed();

		void onSlot3Changed();

		void onCommandReceived();
	}
}
