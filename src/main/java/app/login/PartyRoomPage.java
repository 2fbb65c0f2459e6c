/*
 * Mirrors the state of a four-seat party room for the view and sends the host's commands to the
 * server through getNet(). Room data arrives in three ways: onJoin and onGameFinish load the whole
 * room from a message, and onPartyUsers refreshes only the seats. The seat fields are final, so
 * the seat getters hand out the same four objects that update() is called on. onPartyReadiness
 * tracks a readiness flag and one ReadyState per seat, raising callbacks only on changes.
 * Host-only actions check master, and kicks and swaps also check checkReady; start and bot
 * requests are guarded by flags that errors, readiness, seat updates, game start and attach clear.
 */
package app.login;

import app.core.MainGame;
import app.model.ReadyState;
import beltabex.y.belkanet.net.models.CodeMessage;
import beltabex.y.belkanet.net.models.PartyChatMessage;
import beltabex.y.belkanet.net.models.PartyGameFinishMessage;
import beltabex.y.belkanet.net.models.PartyGameStartMessage;
import beltabex.y.belkanet.net.models.PartyJoinMessage;
import beltabex.y.belkanet.net.models.PartyReadinessMessage;
import beltabex.y.belkanet.net.models.PartyUsersMessage;
import beltabex.y.belkanet.net.models.User;
import beltabex.y.belkanet.net.models.UserIgnore;

public class PartyRoomPage extends BasePresenter {
    public interface PartyRoomCallbacks extends PresenterListener {
        void onChatMessage(PartyChatMessage chat);

        void onState0Changed();

        void onState1Changed();

        void onState2Changed();

        void onState3Changed();

        void onReadyChecked();

        void onReadyUnchecked();

        void onRefresh();

        void onSlotEvent();

        void onGameStartCallback(PartyGameStartMessage startMessage);

        void onSeat0Changed();

        void onSeat1Changed();

        void onSeat2Changed();

        void onSeat3Changed();

        void onVisibilityChanged();

        void onNotReadyChecked();
    }

    private final PartyRoomCallbacks callbacks;

    private int code;
    /**
     * Set from join and finish messages. Host-only actions and needsBots read it.
     */
    private boolean master;
    private boolean hidden;
    private boolean notUseBot;
    /**
     * ruleBitSum comes only from join and finish messages. onPartyUsers refreshes sameIpSum but
     * not this field.
     */
    private byte ruleBitSum;
    private byte sameIpSum;
    /**
     * True only after onGameFinish; onJoin and clearResult reset it. onJoin also zeroes the result
     * fields below.
     */
    private boolean loaded;
    private float diffMmr;
    private boolean win;
    private boolean naked;
    private boolean blind;
    private boolean strike;
    private int userStrike;
    private final User seat0;
    private final User seat1;
    private final User seat2;
    private final User seat3;

    /**
     * Mirrors the server's readiness flag. While it is true, the host's kick and swap requests are
     * not sent.
     */
    private boolean checkReady;

    private ReadyState seatState0;
    private ReadyState seatState1;
    private ReadyState seatState2;
    private ReadyState seatState3;
    /**
     * Guards against repeated start requests. It is cleared by errors 83 and 86, any readiness
     * message received as host, onPartyUsers, game start and attach.
     */
    private boolean startRequested;
    /**
     * Guards against repeated bot requests. It is cleared by errors 77 and 80, onPartyUsers, game
     * start and attach.
     */
    private boolean botsRequested;

    public PartyRoomPage(MainGame game, PartyRoomCallbacks callbacks) {
        super(game, callbacks);
        this.callbacks = callbacks;
        seat0 = new User();
        seat1 = new User();
        seat2 = new User();
        seat3 = new User();
        checkReady = false;
        // Seat states start as NONE and return to NONE on attach and game start, so the first
        // readiness message fires a callback for every seat whose state differs.
        seatState0 = ReadyState.NONE;
        seatState1 = ReadyState.NONE;
        seatState2 = ReadyState.NONE;
        seatState3 = ReadyState.NONE;
    }

    public void removeIgnore(int userId) {
        // IDs of zero or below send nothing.
        if (userId > 0) {
            getNet().removeIgnore(userId);
        }
    }

    /**
     * True when seat 0 is occupied and seats 1 to 3 all hold bots. An empty seat 0 gives false
     * whatever the other seats hold.
     */
    public boolean isWaitingForBots() {
        if (!seat0.isEmpty()) {
            return seat1.isBot() && seat2.isBot() && seat3.isBot();
        }
        return false;
    }

    public void loadUserImage(User user) {
        getNet().loadUserImage(user);
    }

    public int getCode() {
        return code;
    }

    public float getDiffMmr() {
        return diffMmr;
    }

    @Override
    public void onReset(boolean isShown) {
        super.onReset(isShown);
        callbacks.onVisibilityChanged();
    }

    public ReadyState getSeatState0() {
        return seatState0;
    }

    public ReadyState getSeatState1() {
        return seatState1;
    }

    @Override
    public void onPartyChat(PartyChatMessage chat) {
        super.onPartyChat(chat);
        callbacks.onChatMessage(chat);
    }

    public ReadyState getSeatState2() {
        return seatState2;
    }

    public ReadyState getSeatState3() {
        return seatState3;
    }

    public byte getRuleBitSum() {
        return ruleBitSum;
    }

    public byte getSameIpSum() {
        return sameIpSum;
    }

    /**
     * Only the host of a room that allows bots can need them, and only while one of seats 1 to 3
     * is empty. Seat 0 is not checked.
     */
    public boolean needsBots() {
        if (master && !notUseBot) {
            if (!isSeat1Filled()) {
                return true;
            }
            if (!isSeat2Filled()) {
                return true;
            }
            return !isSeat3Filled();
        }
        return false;
    }

    public User getSeat0() {
        return seat0;
    }

    public boolean canStartGame() {
        // Requires all four seats. requestStartGame itself checks only seats 1 to 3 and also
        // refuses while checkReady is set.
        return (master && allSeatsFilled());
    }

    public User getSeat1() {
        return seat1;
    }

    /**
     * A seat is kickable only when a human other than the current user occupies it. Empty and bot
     * seats give false.
     */
    public boolean isSeat0Kickable() {
        if (!seat0.isEmpty()) {
            if (!seat0.isBot()) {
                return !isMe(seat0.getID());
            }
        }
        return false;
    }

    public User getSeat2() {
        return seat2;
    }

    public boolean isSeat1Kickable() {
        if (!seat1.isEmpty()) {
            if (!seat1.isBot()) {
                return !isMe(seat1.getID());
            }
        }
        return false;
    }

    public User getSeat3() {
        return seat3;
    }

    public String getSeat0Name() {
        return translate(seat0.getName());
    }

    @Override
    public void onPartyGameStart(PartyGameStartMessage startMessage) {
        super.onPartyGameStart(startMessage);
        // Starting a game ends the waiting phase, so readiness, both request guards and the seat
        // states are reset before the view is told.
        checkReady = false;
        botsRequested = false;
        startRequested = false;
        seatState0 = ReadyState.NONE;
        seatState1 = ReadyState.NONE;
        seatState2 = ReadyState.NONE;
        seatState3 = ReadyState.NONE;
        callbacks.onGameStartCallback(startMessage);
    }

    public String getSeat1Name() {
        return translate(seat1.getName());
    }

    public String getSeat2Name() {
        return translate(seat2.getName());
    }

    public String getSeat3Name() {
        return translate(seat3.getName());
    }

    public int getUserStrike() {
        return userStrike;
    }

    @Override
    public void onPartyReadiness(PartyReadinessMessage readiness) {
        super.onPartyReadiness(readiness);
        // A non-host sees checkReady changes as edges: onReadyChecked fires only on false to true,
        // and onReadyUnchecked only on true to false. A repeated message raises nothing.
        if (!master) {
            if (readiness.isCheckReady()) {
                if (!checkReady) {
                    checkReady = true;
                    callbacks.onReadyChecked();
                }
            } else {
                if (checkReady) {
                    checkReady = false;
                    callbacks.onReadyUnchecked();
                }
            }
        } else {
            // The host copies the flag without a callback and takes any readiness message as the
            // answer to its start request.
            checkReady = readiness.isCheckReady();
            startRequested = false;
        }
        // Each seat state raises its callback only when the value differs. For example, seat 2
        // moving from NONE to another state fires onState2Changed once, and a repeat of that
        // message fires nothing.
        if (seatState0 != readiness.getUser0State()) {
            seatState0 = readiness.getUser0State();
            callbacks.onState0Changed();
        }
        if (seatState1 != readiness.getUser1State()) {
            seatState1 = readiness.getUser1State();
            callbacks.onState1Changed();
        }
        if (seatState2 != readiness.getUser2State()) {
            seatState2 = readiness.getUser2State();
            callbacks.onState2Changed();
        }
        if (seatState3 != readiness.getUser3State()) {
            seatState3 = readiness.getUser3State();
            callbacks.onState3Changed();
        }
    }

    public boolean isSeat0Ignored() {
        return getNet().isIgnored(seat0.getID());
    }

    public boolean isSeat2Kickable() {
        if (!seat2.isEmpty()) {
            if (!seat2.isBot()) {
                return !isMe(seat2.getID());
            }
        }
        return false;
    }

    public boolean isSeat1Ignored() {
        return getNet().isIgnored(seat1.getID());
    }

    @Override
    public void onErrorType(byte errorMessageCode) {
        super.onErrorType(errorMessageCode);
        // Codes fall into three groups: 83 and 86 re-enable start, 77 and 80 re-enable bot
        // requests, and 78, 79 and 88 ask the view to refresh. Any other code changes nothing
        // here.
        switch (errorMessageCode) {
            case 86:
            case 83:
                startRequested = false;
                break;
            case 80:
            case 77:
                botsRequested = false;
                break;
            case 79:
            case 78:
            case 88:
                callbacks.onRefresh();
                break;
        }
    }

    public boolean isSeat2Ignored() {
        return getNet().isIgnored(seat2.getID());
    }

    public boolean isSeat3Ignored() {
        return getNet().isIgnored(seat3.getID());
    }

    public boolean isBlind() {
        return blind;
    }

    public boolean isMe(int userID) {
        // Compares against the logged-in user's ID, which keeps the current user from counting as
        // kickable.
        return getNet().getUser().getID() == userID;
    }

    @Override
    public void onIgnoreRemoved(int userID) {
        super.onIgnoreRemoved(userID);
        callbacks.onSlotEvent();
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean allSeatsFilled() {
        return isSeat0Filled() && isSeat1Filled() && isSeat2Filled() && isSeat3Filled();
    }

    public boolean isMaster() {
        return master;
    }

    public boolean isNaked() {
        return naked;
    }

    public boolean isNotUseBot() {
        return notUseBot;
    }

    public boolean isStrike() {
        return strike;
    }

    public boolean isSeat0Filled() {
        return !seat0.isEmpty();
    }

    public boolean isSeat1Filled() {
        return !seat1.isEmpty();
    }

    public boolean isSeat2Filled() {
        return !seat2.isEmpty();
    }

    @Override
    public void attach() {
        super.attach();
        checkReady = false;
        botsRequested = false;
        startRequested = false;
        seatState0 = ReadyState.NONE;
        seatState1 = ReadyState.NONE;
        seatState2 = ReadyState.NONE;
        seatState3 = ReadyState.NONE;
    }

    public boolean isSeat3Filled() {
        return !seat3.isEmpty();
    }

    public boolean isWin() {
        return win;
    }

    public boolean hasResult() {
        return loaded;
    }

    public void sendMessage(String message) {
        // Chat text goes through translateLabel before it is sent.
        getNet().sendPartyChat(translateLabel(message));
    }

    public void requestStartGame() {
        // Does nothing for a non-host or while checkReady is set. If any of seats 1 to 3 is empty,
        // onNotReadyChecked is raised instead of a request.
        if (master) {
            if (!checkReady) {
                if (isSeat1Filled() && isSeat2Filled() && isSeat3Filled()) {
                    if (!startRequested) {
                        startRequested = true;
                        getNet().startParty();
                    }
                } else {
                    callbacks.onNotReadyChecked();
                }
            }
        }
    }

    public void requestBots() {
        if (master) {
            // Asks only while one of seats 1 to 3 is empty. Once requestUpdate is sent, further
            // calls wait until seat data or an error clears botsRequested.
            if (!isSeat1Filled() || !isSeat2Filled() || !isSeat3Filled()) {
                if (!botsRequested) {
                    botsRequested = true;
                    getNet().requestUpdate();
                }
            }
        }
    }

    public void ignoreUser(User user) {
        // Null, bot and empty users are skipped, so only a real occupant reaches ignoreUser.
        if (null == user) {
            return;
        }
        if (user.isBot()) {
            return;
        }
        if (user.isEmpty()) {
            return;
        }
        getNet().ignoreUser(user);
    }

    public boolean isSeat3Kickable() {
        if (!seat3.isEmpty()) {
            if (!seat3.isBot()) {
                return !isMe(seat3.getID());
            }
        }
        return false;
    }

    /**
     * Host-only. Sends the seat number as a byte, and only while the seat is occupied and
     * readiness is not checked. kickSeat2 and kickSeat3 follow the same pattern with 2 and 3.
     */
    public void kickSeat1() {
        if (master) {
            if (isSeat1Filled()) {
                if (!checkReady) {
                    getNet().sendPartyDeal(((byte) 1));
                }
            }
        }
    }

    @Override
    public void onPartyKick(CodeMessage codeMessage) {
        super.onPartyKick(codeMessage);
        callbacks.onRefresh();
    }

    @Override
    public void onIgnoreAdded(UserIgnore ignore) {
        super.onIgnoreAdded(ignore);
        callbacks.onSlotEvent();
    }

    public void kickSeat2() {
        if (master) {
            if (isSeat2Filled()) {
                if (!checkReady) {
                    getNet().sendPartyDeal(((byte) 2));
                }
            }
        }
    }

    public void kickSeat3() {
        if (master) {
            if (isSeat3Filled()) {
                if (!checkReady) {
                    getNet().sendPartyDeal(((byte) 3));
                }
            }
        }
    }

    public void requestLeave() {
        getNet().leaveParty();
    }

    public void requestStop() {
        getNet().stopParty();
    }

    public void requestNext() {
        getNet().nextParty();
    }

    /**
     * The swap requests are host-only and blocked while readiness is checked. They pass 1, 2 or 3
     * as a byte.
     */
    public void swapSeats12() {
        if (master) {
            if (!checkReady) {
                getNet().sendPartySetting(((byte) 1));
            }
        }
    }

    /**
     * The byte does not follow the seat numbers: swapping seats 1 and 3 sends 3, while swapSeats23
     * sends 2.
     */
    public void swapSeats13() {
        if (master) {
            if (!checkReady) {
                getNet().sendPartySetting(((byte) 3));
            }
        }
    }

    public void swapSeats23() {
        if (master) {
            if (!checkReady) {
                getNet().sendPartySetting(((byte) 2));
            }
        }
    }

    public void clearResult() {
        loaded = false;
    }

    /**
     * Loads the whole room plus the game result from a finish message and sets loaded, so
     * hasResult becomes true. A null message leaves everything unchanged. Unlike onPartyUsers,
     * this method raises no callbacks.
     */
    public void onGameFinish(PartyGameFinishMessage message) {
        if (message == null) return;

        this.code = message.getCode();
        this.master = message.isMaster();
        this.hidden = message.isHidden();
        this.notUseBot = message.isNotUseBot();
        seat0.update(message.getUser0());
        seat1.update(message.getUser1());
        seat2.update(message.getUser2());
        seat3.update(message.getUser3());
        this.ruleBitSum = message.getRuleBitSum();
        this.sameIpSum = message.getSameIPSum();
        loaded = true;
        diffMmr = message.getDiffMmr();
        win = message.isWin();
        naked = message.isNaked();
        blind = message.isBlind();
        strike = message.isStrike();
        userStrike = message.getUserStrike();
    }

    @Override
    public void onPartyUsers(PartyUsersMessage partyUsers) {
        super.onPartyUsers(partyUsers);
        // Fresh seat data answers any pending start or bot request, so both guards reset.
        botsRequested = false;
        startRequested = false;
        this.sameIpSum = partyUsers.getSameIPSum();
        // Each seat fires its change callback even if its data did not change.
        seat0.update(partyUsers.getUser0());
        callbacks.onSeat0Changed();

        seat1.update(partyUsers.getUser1());
        callbacks.onSeat1Changed();

        seat2.update(partyUsers.getUser2());
        callbacks.onSeat2Changed();

        seat3.update(partyUsers.getUser3());
        callbacks.onSeat3Changed();

    }

    /**
     * Loads the same room fields as onGameFinish but clears loaded and every result field, so a
     * result from an earlier game is not shown in the new room. A null message is ignored.
     */
    public void onJoin(PartyJoinMessage message) {
        if (message == null) return;

        this.code = message.getCode();
        this.master = message.isMaster();
        this.hidden = message.isHidden();
        this.notUseBot = message.isNotUseBot();
        seat0.update(message.getUser0());
        seat1.update(message.getUser1());
        seat2.update(message.getUser2());
        seat3.update(message.getUser3());
        this.ruleBitSum = message.getRuleBitSum();
        this.sameIpSum = message.getSameIPSum();
        loaded = false;
        diffMmr = 0;
        win = false;
        naked = false;
        blind = false;
        strike = false;
        userStrike = 0;
    }
}
