/*
 * Sits between the network connection and the game's screens: inbound server events arrive through
 * the NetworkManager.MessageHandler callbacks and outbound requests go straight to NetworkManager.
 * The session keeps the signed-in user, the ignore list, the online count and the current
 * locked-room and party codes, and filters incoming room events against those codes. Turn-by-turn
 * game messages are queued as GameMessageItem entries. dispatchNextMessage hands them to the
 * GameClientListener one at a time, and the listener releases the next one through readyCallback.
 * Blocking downloads (top list, images, ignore list) run on new threads and post their results
 * back. Saved email, password and rules are read from and written to game.getState().
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import beltabex.y.belkanet.net.models.AuthorizeMessage;
import beltabex.y.belkanet.net.models.CodeMessage;
import beltabex.y.belkanet.net.models.EmptyMessage;
import beltabex.y.belkanet.net.models.ErrorMessage;
import beltabex.y.belkanet.net.models.GameMessageItem;
import beltabex.y.belkanet.net.models.ListUserIgnoreMessage;
import beltabex.y.belkanet.net.models.LockedChatMessage;
import beltabex.y.belkanet.net.models.LockedGameCanMoveMessage;
import beltabex.y.belkanet.net.models.LockedGameCardMovedMessage;
import beltabex.y.belkanet.net.models.LockedGameCardsTakenMessage;
import beltabex.y.belkanet.net.models.LockedGameDistributionMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishMasterMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishViewerMessage;
import beltabex.y.belkanet.net.models.LockedGameJoinMessage;
import beltabex.y.belkanet.net.models.LockedGamePointMessage;
import beltabex.y.belkanet.net.models.LockedGameStartMessage;
import beltabex.y.belkanet.net.models.LockedGameUsersMessage;
import beltabex.y.belkanet.net.models.LockedJoinMessage;
import beltabex.y.belkanet.net.models.LockedListMessage;
import beltabex.y.belkanet.net.models.LockedReadinessMessage;
import beltabex.y.belkanet.net.models.LockedUsersMessage;
import beltabex.y.belkanet.net.models.OnlineMessage;
import beltabex.y.belkanet.net.models.PartyChatMessage;
import beltabex.y.belkanet.net.models.PartyGameBotMessage;
import beltabex.y.belkanet.net.models.PartyGameCanMoveMessage;
import beltabex.y.belkanet.net.models.PartyGameCardMovedMessage;
import beltabex.y.belkanet.net.models.PartyGameCardsTakenMessage;
import beltabex.y.belkanet.net.models.PartyGameDistributionMessage;
import beltabex.y.belkanet.net.models.PartyGameFinishMessage;
import beltabex.y.belkanet.net.models.PartyGamePointMessage;
import beltabex.y.belkanet.net.models.PartyGameReturnMessage;
import beltabex.y.belkanet.net.models.PartyGameStartMessage;
import beltabex.y.belkanet.net.models.PartyGameUsersMessage;
import beltabex.y.belkanet.net.models.PartyJoinMessage;
import beltabex.y.belkanet.net.models.PartyListMessage;
import beltabex.y.belkanet.net.models.PartyReadinessMessage;
import beltabex.y.belkanet.net.models.PartyUsersMessage;
import beltabex.y.belkanet.net.models.TopListMessage;
import beltabex.y.belkanet.net.models.User;
import beltabex.y.belkanet.net.models.UserIgnore;
import beltabex.y.belkanet.net.models.UserMessage;

import com.badlogic.gdx.Gdx;

/**
 * Connection events arrive on the connection side and are re-posted to Gdx.app.postRunnable. Session
 * state such as codes, the ignore list and the message queue is changed only inside those posted
 * runnables, in posting order. Most room events are dropped before posting when their code differs
 * from the current locked or party code.
 */
public class GameClientSession implements NetworkManager.MessageHandler {
    /**
     * Supplies the persisted SettingsStore behind the saved email, password and rules, and the
     * emoji translator returned by getTranslator.
     */
    private final MainGame game;

    /**
     * Built in the constructor with this session as its handler, so every server event enters
     * through the on* methods below. It also carries every outgoing send and the blocking download
     * and size queries.
     */
    private final NetworkManager connection;

    /**
     * One instance for the whole session: authorize and user updates change it in place through
     * update(), and resets go through reset(). getUser and onUserUpdated therefore always hand out
     * this same object.
     */
    private final User user;
    /**
     * Raw list of ignored user ids. Chat events whose sender id is in it are dropped before
     * posting. An authorize replaces its whole content, and a connection loss, clear-ignore
     * confirmation or resetAndReturn empties it. getIgnoredIds returns this live list, not a copy.
     */
    private final List ignoredIds;
    /**
     * The ignore confirmation from the server carries no user, so ignoreUser stores the target
     * here before sending and addPendingIgnore reads it back. Only one request is remembered: a
     * second ignoreUser before the confirmation overwrites the first.
     */
    private final UserIgnore pendingIgnore;

    /**
     * Last value received in an OnlineMessage; 0 until the first one arrives.
     */
    private int onlineCount;
    /**
     * FIFO of GameMessageItem entries. Each entry carries a byte tag set by its queue method, and
     * dispatchNextMessage switches on that tag to pick the listener call. The queue is emptied
     * whenever a join, rejoin, return or kick changes the room, so moves from the old room are not
     * replayed.
     */
    private final List pendingMessages;
    /**
     * True only while the listener is free to take the next queued message. It starts as false, so
     * nothing is dispatched until resumeDispatch has been called at least once.
     */
    private boolean callbackReady;
    /**
     * May be null. Every notify method checks it, and dispatchNextMessage leaves items queued
     * while it is null.
     */
    private GameClientListener listener;

    /**
     * Code of the locked room this client is in, or 0 after a kick. Events carrying any other code
     * are dropped on arrival. For example, with lockedCode 0 a LockedUsersMessage with code 1234
     * never reaches the listener.
     */
    private int lockedCode;
    /**
     * Party counterpart of lockedCode: it is set by party join and game return, zeroed by a party
     * kick, and compared on arrival by the party handlers.
     */
    private int partyCode;
    /**
     * Id sent in the last removeIgnore request. removeSelectedUser uses it when the payload-free
     * delete confirmation arrives, then resets it to 0.
     */
    private int selectedUserId;

    /**
     * Set once the connection reports onAdblock; nothing in this class sets it back to false.
     */
    private boolean adFree;

    /**
     * The ports and debug flag go only to NetworkManager. The lists and user are created once here
     * and never reassigned, which is why they can be final and shared with the posted runnables.
     */
    public GameClientSession(final String host, final int tcpPort, final int httpPort,
                             final boolean debugLog, final MainGame game) {
        this.game = game;
        this.connection = new NetworkManager(host, tcpPort, httpPort, debugLog, this);

        this.user = new User();
        this.ignoredIds = new ArrayList();
        this.pendingIgnore = new UserIgnore();
        this.pendingMessages = new ArrayList();

        this.adFree = false;
    }

    // Passed to the listener with each queued game message; the listener runs it when done.
    private final Runnable readyCallback = this::resumeDispatch;
    /**
     * The draft file is deleted right here on the connection thread, before the error is posted;
     * the listener later receives only the error type byte.
     */
    @Override
    public void onError(ErrorMessage message) {
        // Error type 41 invalidates the locally stored draft.
        if (message.getErrorType() == 41 && Gdx.files.isLocalStorageAvailable()) {
            String fileName = user.getDraftName();

            if (Gdx.files.local(fileName).exists()) {
                Gdx.files.local(fileName).delete();
            }
        }
        Gdx.app.postRunnable(() -> notifyError(message));
    }

    @Override
    public void onConnectionLost(boolean isFirst) {
        // resetSession clears the user, the ignores and the pending ignore/delete state. It leaves
        // lockedCode, partyCode and the game queue as they are.
        Gdx.app.postRunnable(() -> resetSession(isFirst));
    }

    @Override
    public void onAdblock() {
        // Only sets the flag; no listener method is called, so screens learn of it through
        // isAdFree.
        Gdx.app.postRunnable(() -> markAdFree());
    }

    @Override
    public void onAuthorize(AuthorizeMessage message) {
        Gdx.app.postRunnable(() -> applyAuthorize(message));
    }

    @Override
    public void onUser(UserMessage message) {
        Gdx.app.postRunnable(() -> applyUserUpdate(message));
    }

    @Override
    public void onClearIgnore() {
        // Like the add and delete confirmations below, this event has no payload; the state it
        // acts on was recorded when the request was sent.
        Gdx.app.postRunnable(() -> clearIgnores());
    }

    @Override
    public void onAddToIgnore() {
        // Completes the request started by ignoreUser, using pendingIgnore.
        Gdx.app.postRunnable(() -> addPendingIgnore());
    }

    @Override
    public void onDeleteFromIgnore() {
        // Completes the request started by removeIgnore, using selectedUserId.
        Gdx.app.postRunnable(() -> removeSelectedUser());
    }

    @Override
    public void onEditNamePassword() {
        Gdx.app.postRunnable(() -> notifyNamePasswordEdited());
    }

    @Override
    public void onLockedList(LockedListMessage message) {
        Gdx.app.postRunnable(() -> notifyLockedList(message));
    }

    @Override
    public void onLockedUsers(LockedUsersMessage message) {
        // Code filter shared by the locked-room handlers: the comparison reads lockedCode as it
        // stands when the event arrives on the connection thread.
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> notifyLockedUsers(message));
    }

    @Override
    public void onLockedReadiness(LockedReadinessMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> notifyLockedReadiness(message));
    }

    @Override
    public void onLockedGameStart(LockedGameStartMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> notifyLockedGameStart(message));
    }

    @Override
    public void onLockedGameDistribution(LockedGameDistributionMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        // From here on, locked game-flow events go into the ordered queue instead of straight to
        // the listener, so the screen can finish animating one before the next arrives.
        Gdx.app.postRunnable(() -> queueLockedDistribution(message));
    }

    @Override
    public void onLockedGameUsers(LockedGameUsersMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queueLockedGameUsers(message));
    }

    @Override
    public void onLockedGameCardMoved(LockedGameCardMovedMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queueLockedCardMoved(message));
    }

    @Override
    public void onLockedGameCardsTaken(LockedGameCardsTakenMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queueLockedCardsTaken(message));
    }

    @Override
    public void onLockedGameCanMove(LockedGameCanMoveMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queueLockedCanMove(message));
    }

    @Override
    public void onLockedGamePoint(LockedGamePointMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queueLockedPoint(message));
    }

    @Override
    public void onLockedGameFinish(LockedGameFinishMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queueLockedFinish(message));
    }

    @Override
    public void onLockedGameFinishViewer(LockedGameFinishViewerMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queueLockedFinishViewer(message));
    }

    @Override
    public void onLockedGameFinishMaster(LockedGameFinishMasterMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queueLockedFinishMaster(message));
    }

    @Override
    public void onLockedGameKick(CodeMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        // After applyLockedGameKick sets lockedCode to 0, further events for the old room fail the
        // filter above.
        Gdx.app.postRunnable(() -> applyLockedGameKick(message));
    }

    @Override
    public void onLockedGameStop(LockedJoinMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        // Routed to applyLockedJoin, which clears the queue and calls listener.onLockedJoin; since
        // the code already matched, lockedCode keeps its value.
        Gdx.app.postRunnable(() -> applyLockedJoin(message));
    }

    @Override
    public void onLockedJoin(LockedJoinMessage message) {
        // Not filtered, because this event is how a new locked code is adopted; the listener
        // receives it as onLockedRejoin.
        Gdx.app.postRunnable(() -> applyLockedRejoin(message));
    }

    @Override
    public void onLockedKick(CodeMessage message) {
        if (lockedCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> applyLockedKick(message));
    }

    @Override
    public void onLockedGameJoin(LockedGameJoinMessage message) {
        // Also unfiltered: it supplies the locked code for the game that was joined.
        Gdx.app.postRunnable(() -> applyLockedGameJoin(message));
    }

    @Override
    public void onLockedChat(LockedChatMessage message) {
        // The room check runs before the ignore check, and both run before posting. Dropped
        // messages are never seen by the listener.
        if (lockedCode != message.getCode()) {
            return;
        }
        if (ignoredIds.contains(message.getUserId())) {
            return;
        }
        Gdx.app.postRunnable(() -> notifyLockedChat(message));
    }

    @Override
    public void onPartyChat(PartyChatMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        if (ignoredIds.contains(message.getUserId())) {
            return;
        }
        Gdx.app.postRunnable(() -> notifyPartyChat(message));
    }

    @Override
    public void onOnline(OnlineMessage message) {
        // The count is stored before the listener is told, so getOnlineCount already returns the
        // new value inside the callback.
        Gdx.app.postRunnable(() -> applyOnlineCount(message));
    }

    @Override
    public void onPartyList(PartyListMessage message) {
        Gdx.app.postRunnable(() -> notifyPartyList(message));
    }

    @Override
    public void onPartyGameKick(CodeMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        // notifyPartyGameKick empties the queue but keeps partyCode, so later events for the same
        // party still pass the filter.
        Gdx.app.postRunnable(() -> notifyPartyGameKick(message));
    }

    @Override
    public void onPartyReadiness(PartyReadinessMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> notifyPartyReadiness(message));
    }

    @Override
    public void onPartyJoin(PartyJoinMessage message) {
        // Unfiltered, because it supplies the new partyCode.
        Gdx.app.postRunnable(() -> applyPartyJoin(message));
    }

    @Override
    public void onPartyUsers(PartyUsersMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> notifyPartyUsers(message));
    }

    @Override
    public void onPartyGameStart(PartyGameStartMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> notifyPartyGameStart(message));
    }

    @Override
    public void onPartyGameReturn(PartyGameReturnMessage message) {
        // Unfiltered for the same reason as onPartyJoin: the return message carries the party code
        // to adopt.
        Gdx.app.postRunnable(() -> applyPartyGameReturn(message));
    }

    @Override
    public void onPartyGameUsers(PartyGameUsersMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queuePartyUsers(message));
    }

    @Override
    public void onPartyGameDistribution(PartyGameDistributionMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queuePartyDistribution(message));
    }

    @Override
    public void onPartyCardMoved(PartyGameCardMovedMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queuePartyCardMoved(message));
    }

    @Override
    public void onPartyGameCardsTaken(PartyGameCardsTakenMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queuePartyCardsTaken(message));
    }

    @Override
    public void onPartyGameCanMove(PartyGameCanMoveMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queuePartyCanMove(message));
    }

    @Override
    public void onPartyGamePoint(PartyGamePointMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queuePartyPoint(message));
    }

    @Override
    public void onPartyGameFinish(PartyGameFinishMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queuePartyFinish(message));
    }

    @Override
    public void onPartyGameBeforeClose(EmptyMessage message) {
        // EmptyMessage carries no code, so this event is queued without a room check. It reaches
        // the listener as onPartyGameEnded once the items before it are done.
        Gdx.app.postRunnable(() -> queueEmpty(message));
    }

    @Override
    public void onPartyGameBot(PartyGameBotMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        Gdx.app.postRunnable(() -> queuePartyBot(message));
    }

    @Override
    public void onPartyKick(CodeMessage message) {
        if (partyCode != message.getCode()) {
            return;
        }
        // applyPartyKick sets partyCode to 0, which blocks every later party event that carries a
        // code.
        Gdx.app.postRunnable(() -> applyPartyKick(message));
    }

    @Override
    public void onRegister() {
        Gdx.app.postRunnable(() -> notifyRegistered());
    }

    @Override
    public void onRecovery() {
        Gdx.app.postRunnable(() -> notifyRecovery());
    }

    @Override
    public void onImageUpload() {
        Gdx.app.postRunnable(() -> notifyImageUploaded());
    }
    /**
     * getTranslator returns the game's emoji object as this type, with two string-to-string
     * methods.
     */
    public interface Translator {
        String translate(String text);

        String translateLabel(String text);
    }
    /**
     * Chooses which of the three NetworkManager top-list downloads loadTopList calls.
     */
    public enum TopListType {
        CURRENT,
        V1,
        V2
    }
    /**
     * Callbacks reached through the connection events are always invoked from runnables posted to
     * Gdx.app.postRunnable, never directly on the connection thread.
     */
    public interface GameClientListener {
        /**
         * Receives only the type byte of the ErrorMessage, not the message itself.
         */
        void onErrorType(byte type);

        /**
         * The flag is the isFirst value that the connection passed to onConnectionLost.
         */
        void onReset(boolean flag);

        void onAuthorized();

        void onUserUpdated(User value);

        void onUserIgnoreList(ListUserIgnoreMessage list);

        void onIgnoresCleared();

        /**
         * The object passed is the session's pendingIgnore, which is cleared right after this call
         * returns, so an implementation must read its values during the call.
         */
        void onIgnoreAdded(UserIgnore userIgnore);

        void onIgnoreRemoved(int userId);

        void onNamePasswordEdited();

        void onLockedList(LockedListMessage list);

        void onLockedUsers(LockedUsersMessage users);

        void onLockedChat(LockedChatMessage chat);

        void onOnlineCount(int online);

        void onImageDownloaded(String imageName);

        void onTopList(TopListMessage list);

        void onPartyList(PartyListMessage list);

        void onPartyGameKick(CodeMessage code);

        void onPartyReadiness(PartyReadinessMessage readiness);

        void onPartyUsers(PartyUsersMessage users);

        void onImageUploaded();

        void onLockedReadiness(LockedReadinessMessage readiness);

        void onPartyChat(PartyChatMessage chat);

        void onPartyKick(CodeMessage code);

        void onPartyJoin(PartyJoinMessage join);

        void onPartyGameStart(PartyGameStartMessage start);

        void onRegistered();

        void onPartyGameReturn(PartyGameReturnMessage message);

        /**
         * Every method that takes a finishAction receives readyCallback. Running it calls
         * resumeDispatch and releases the next queued message. If it is never run, the queue stays
         * blocked until resumeDispatch is called some other way. If it runs before the method
         * returns, the next message is dispatched inside that same call.
         */
        void onPartyCanMove(PartyGameCanMoveMessage move, Runnable finishAction);

        void onPartyCardMoved(PartyGameCardMovedMessage message, Runnable finishAction);

        void onPartyGameFinish(PartyGameFinishMessage message, Runnable finishAction);

        void onPartyGamePoint(PartyGamePointMessage message, Runnable finishAction);

        void onPartyGameUsers(PartyGameUsersMessage message, Runnable finishAction);

        void onPartyGameBot(PartyGameBotMessage message, Runnable finishAction);

        /**
         * Queued from onPartyGameBeforeClose; the empty message itself is not passed on.
         */
        void onPartyGameEnded(Runnable finishAction);

        void onPartyDistribution(PartyGameDistributionMessage message, Runnable finishAction);

        void onPartyCardsTaken(PartyGameCardsTakenMessage message, Runnable finishAction);

        void onRecovery();

        void onLockedFinishViewer(LockedGameFinishViewerMessage message, Runnable finishAction);

        void onLockedFinishMaster(LockedGameFinishMasterMessage message, Runnable finishAction);

        void onLockedGameFinish(LockedGameFinishMessage message, Runnable finishAction);

        void onLockedPoint(LockedGamePointMessage message, Runnable finishAction);

        void onLockedCardsTaken(LockedGameCardsTakenMessage message, Runnable finishAction);

        void onLockedCardMoved(LockedGameCardMovedMessage message, Runnable finishAction);

        void onLockedCanMove(LockedGameCanMoveMessage message, Runnable finishAction);

        void onLockedGameUsers(LockedGameUsersMessage message, Runnable finishAction);

        void onLockedDistribution(LockedGameDistributionMessage message, Runnable finishAction);

        /**
         * Not queued: it is delivered as soon as its runnable runs, even while queued game
         * messages are still waiting.
         */
        void onLockedGameStart(LockedGameStartMessage start);

        void onLockedGameKick(CodeMessage code);

        /**
         * Reached from the server's locked game stop event, not from its join event.
         */
        void onLockedJoin(LockedJoinMessage join);

        void onLockedGameJoin(LockedGameJoinMessage message);

        /**
         * Reached from the server's locked join event.
         */
        void onLockedRejoin(LockedJoinMessage message);

        void onLockedKick(CodeMessage code);
    }
    /**
     * Runs on the thread started by loadIgnoreList, so the blocking download stays off the render
     * thread. Only the listener call is posted back.
     */
    private void fetchUserIgnore(final int id) {
        final ListUserIgnoreMessage msg = connection.downloadIgnoreList(id);
        Gdx.app.postRunnable(() -> notifyUserIgnoreList(msg));
    }

    public void createLocked(final boolean noViewer, final int ruleSum) {
        connection.sendLockedCreate(noViewer, ruleSum);
    }

    public void sendLockCode(final int id) {
        connection.sendLockCode(id);
    }

    /**
     * The code is read on the calling thread.
     */
    public void confirmLockCode() {
        // Sends the locked code currently held, which is 0 after applyLockedGameKick or
        // applyLockedKick.
        connection.sendLockConfirmCode(lockedCode);
    }

    public void checkLockedCode(final int code) {
        connection.sendLockedCodeCheck(code);
    }

    public void sendLockedFlag(byte value) {
        connection.sendLockedFlag(value);
    }

    public void sendLockedReady() {
        connection.sendLockedReady();
    }

    public void sendLockedOption(final byte value) {
        connection.sendLockedOption(value);
    }

    public void startLocked() {
        connection.sendLockedStart();
    }

    public void leaveLocked() {
        connection.sendLockedLeave();
    }

    public void sendLockedSetting(final byte value) {
        connection.sendLockedSetting(value);
    }

    /**
     * Called only from the worker thread started by requestTopList; the download blocks there.
     */
    private void loadTopList(final TopListType type, final long userId) {
        TopListMessage list = null;
        switch (type) {
            case CURRENT:
                list = connection.downloadTopList(userId);
                break;
            case V1:
                list = connection.downloadTopListV1(userId);
                break;
            case V2:
                list = connection.downloadTopListV2(userId);
                break;
        }
        // The lambda needs an effectively final variable, and list is reassigned inside the
        // switch, so its value is copied here.
        final TopListMessage msg = list;
        Gdx.app.postRunnable(() -> notifyTopList(msg));
    }

    private void markAdFree() {
        adFree = true;
    }

    private void addPendingIgnore() {
        // An id of 0 or less means there is no pending request. The add is skipped, and so are the
        // callback and the clear.
        if (pendingIgnore.getID() > 0) {
            // This check keeps duplicate ids out when the same user is confirmed twice.
            if (!ignoredIds.contains(pendingIgnore.getID())) {
                ignoredIds.add(pendingIgnore.getID());
            }
            if (listener != null) {
                listener.onIgnoreAdded(pendingIgnore);
            }
            pendingIgnore.clear();
        }
    }

    private void applyAuthorize(AuthorizeMessage message) {
        // The user is updated in place, and the server's ignore ids replace the local list
        // completely rather than being merged into it.
        user.update(message.getUser());
        ignoredIds.clear();
        ignoredIds.addAll(message.getIgnores());
        if (listener != null) {
            listener.onAuthorized();
        }
    }

    private void clearIgnores() {
        ignoredIds.clear();
        if (listener != null) {
            listener.onIgnoresCleared();
        }
    }

    private void removeSelectedUser() {
        if (selectedUserId > 0) {
            // removeAll with a singleton list removes every copy of the boxed id. Calling
            // remove(selectedUserId) with an int would instead pick List.remove(int index) and
            // remove by position.
            ignoredIds.removeAll(Collections.singletonList(selectedUserId));
            if (listener != null) {
                listener.onIgnoreRemoved(selectedUserId);
            }
            selectedUserId = 0;
        }
    }

    /**
     * Runs on the render thread after a connection loss; resetAndReturn does the same clearing
     * without the callback.
     */
    private void resetSession(boolean isFirst) {
        user.reset();
        ignoredIds.clear();
        pendingIgnore.clear();
        selectedUserId = 0;
        if (listener != null) {
            listener.onReset(isFirst);
        }
    }

    private void notifyNamePasswordEdited() {
        if (listener != null) {
            listener.onNamePasswordEdited();
        }
    }

    private void notifyError(final ErrorMessage message) {
        if (listener != null) {
            listener.onErrorType(message.getErrorType());
        }
    }

    private void notifyImageUploaded() {
        if (listener != null) {
            listener.onImageUploaded();
        }
    }

    private void notifyLockedChat(final LockedChatMessage chatMessage) {
        if (listener != null) {
            listener.onLockedChat(chatMessage);
        }
    }

    private void queueLockedCanMove(final LockedGameCanMoveMessage message) {
        // Tag 109 must match its case in dispatchNextMessage. Every queue method appends its item
        // and then tries a dispatch, which does nothing while the listener is still busy with an
        // earlier item.
        pendingMessages.add(new GameMessageItem((byte) 109, message));
        dispatchNextMessage();
    }

    private void queueLockedCardMoved(final LockedGameCardMovedMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 110, message));
        dispatchNextMessage();
    }

    private void queueLockedCardsTaken(final LockedGameCardsTakenMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 111, message));
        dispatchNextMessage();
    }

    private void queueLockedDistribution(final LockedGameDistributionMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 108, message));
        dispatchNextMessage();
    }

    private void queueLockedFinishMaster(final LockedGameFinishMasterMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 114, message));
        dispatchNextMessage();
    }

    private void queueLockedFinish(final LockedGameFinishMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 113, message));
        dispatchNextMessage();
    }

    private void queueLockedFinishViewer(final LockedGameFinishViewerMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 115, message));
        dispatchNextMessage();
    }

    private void applyLockedGameJoin(final LockedGameJoinMessage message) {
        // The queue is cleared before the code changes, so items from the previous room are not
        // delivered under the new one.
        pendingMessages.clear();
        lockedCode = message.getCode();
        if (listener != null) {
            listener.onLockedGameJoin(message);
        }
    }

    private void applyLockedGameKick(final CodeMessage message) {
        // Clearing the queue and zeroing the code happen before the listener call, so the handler
        // already sees the room as left.
        pendingMessages.clear();
        lockedCode = 0;
        if (listener != null) {
            listener.onLockedGameKick(message);
        }
    }

    private void queueLockedPoint(final LockedGamePointMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 112, message));
        dispatchNextMessage();
    }

    private void notifyLockedGameStart(final LockedGameStartMessage msg) {
        if (listener != null) {
            listener.onLockedGameStart(msg);
        }
    }

    private void applyLockedJoin(final LockedJoinMessage join) {
        // Same order as applyLockedGameJoin: drop stale game messages, adopt the code, then
        // notify.
        pendingMessages.clear();
        lockedCode = join.getCode();
        if (listener != null) {
            listener.onLockedJoin(join);
        }
    }

    private void queueLockedGameUsers(final LockedGameUsersMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 117, message));
        dispatchNextMessage();
    }

    /**
     * Handles the server's join event; apart from which listener method it calls, it does the same
     * as applyLockedJoin.
     */
    private void applyLockedRejoin(final LockedJoinMessage message) {
        pendingMessages.clear();
        lockedCode = message.getCode();
        if (listener != null) {
            listener.onLockedRejoin(message);
        }
    }

    private void applyLockedKick(final CodeMessage message) {
        pendingMessages.clear();
        lockedCode = 0;
        if (listener != null) {
            listener.onLockedKick(message);
        }
    }

    private void notifyLockedList(final LockedListMessage msg) {
        if (listener != null) {
            listener.onLockedList(msg);
        }
    }

    private void notifyLockedReadiness(final LockedReadinessMessage msg) {
        if (listener != null) {
            listener.onLockedReadiness(msg);
        }
    }

    private void notifyLockedUsers(final LockedUsersMessage msg) {
        if (listener != null) {
            listener.onLockedUsers(msg);
        }
    }

    private void applyOnlineCount(final OnlineMessage message) {
        // Stored first so the field and the callback value agree.
        onlineCount = message.getOnline();
        if (listener != null) {
            listener.onOnlineCount(onlineCount);
        }
    }

    private void notifyPartyChat(final PartyChatMessage message) {
        if (listener != null) {
            listener.onPartyChat(message);
        }
    }

    private void queueEmpty(final EmptyMessage message) {
        // Tag 97 maps to onPartyGameEnded in dispatchNextMessage.
        pendingMessages.add(new GameMessageItem((byte) 97, message));
        dispatchNextMessage();
    }

    private void queuePartyBot(final PartyGameBotMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 96, message));
        dispatchNextMessage();
    }

    private void queuePartyCanMove(final PartyGameCanMoveMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 89, message));
        dispatchNextMessage();
    }

    private void queuePartyCardMoved(final PartyGameCardMovedMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 90, message));
        dispatchNextMessage();
    }

    private void queuePartyCardsTaken(final PartyGameCardsTakenMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 91, message));
        dispatchNextMessage();
    }

    private void queuePartyDistribution(final PartyGameDistributionMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 88, message));
        dispatchNextMessage();
    }

    private void queuePartyFinish(final PartyGameFinishMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 93, message));
        dispatchNextMessage();
    }

    private void notifyPartyGameKick(final CodeMessage message) {
        // Only the queue is reset here; partyCode stays set, unlike in applyPartyKick.
        pendingMessages.clear();
        if (listener != null) {
            listener.onPartyGameKick(message);
        }
    }

    private void queuePartyPoint(final PartyGamePointMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 92, message));
        dispatchNextMessage();
    }

    private void applyPartyGameReturn(final PartyGameReturnMessage msg) {
        // A return adopts the code from the message, which may differ from the current partyCode
        // because the event is not filtered.
        pendingMessages.clear();
        partyCode = msg.getCode();
        if (listener != null) {
            listener.onPartyGameReturn(msg);
        }
    }

    private void notifyPartyGameStart(final PartyGameStartMessage msg) {
        if (listener != null) {
            listener.onPartyGameStart(msg);
        }
    }

    private void queuePartyUsers(final PartyGameUsersMessage message) {
        pendingMessages.add(new GameMessageItem((byte) 95, message));
        dispatchNextMessage();
    }

    private void applyPartyJoin(final PartyJoinMessage join) {
        // The queue is emptied before the new party code takes effect.
        pendingMessages.clear();
        partyCode = join.getCode();
        if (listener != null) {
            listener.onPartyJoin(join);
        }
    }

    // Hands the oldest queued game message to the listener once the previous one has finished.
    private void dispatchNextMessage() {
        // Each early return leaves the queue untouched, so a message that cannot be dispatched now
        // waits for the next queue add or resumeDispatch.
        if (listener == null) {
            return;
        }
        if (!callbackReady) {
            return;
        }
        if (pendingMessages.size() == 0) {
            return;
        }

        // The head is taken and removed, so messages go out in arrival order.
        final GameMessageItem item = (GameMessageItem)pendingMessages.get(0);
        pendingMessages.remove(item);
        // The flag is cleared before the listener runs, so a message queued during the callback
        // stays in the queue instead of being dispatched while the listener is still busy.
        callbackReady = false;

        // Every tag queued in this class has a case here. Any other tag would match no case and
        // leave callbackReady false until resumeDispatch is called.
        switch (item.getType()) {
            case 97:
                listener.onPartyGameEnded(readyCallback);
                break;

            case 88:
                listener.onPartyDistribution((PartyGameDistributionMessage)item.getMessage(), readyCallback);
                break;

            case 89:
                listener.onPartyCanMove((PartyGameCanMoveMessage)item.getMessage(), readyCallback);
                break;

            case 91:
                listener.onPartyCardsTaken((PartyGameCardsTakenMessage)item.getMessage(), readyCallback);
                break;

            case 92:
                listener.onPartyGamePoint((PartyGamePointMessage)item.getMessage(), readyCallback);
                break;

            case 90:
                listener.onPartyCardMoved((PartyGameCardMovedMessage)item.getMessage(), readyCallback);
                break;

            case 93:
                listener.onPartyGameFinish((PartyGameFinishMessage)item.getMessage(), readyCallback);
                break;

            case 95:
                listener.onPartyGameUsers((PartyGameUsersMessage)item.getMessage(), readyCallback);
                break;

            case 96:
                listener.onPartyGameBot((PartyGameBotMessage)item.getMessage(), readyCallback);
                break;

            case 109:
                listener.onLockedCanMove((LockedGameCanMoveMessage)item.getMessage(), readyCallback);
                break;

            case 110:
                listener.onLockedCardMoved((LockedGameCardMovedMessage)item.getMessage(), readyCallback);
                break;

            case 111:
                listener.onLockedCardsTaken((LockedGameCardsTakenMessage)item.getMessage(), readyCallback);
                break;

            case 108:
                listener.onLockedDistribution((LockedGameDistributionMessage)item.getMessage(), readyCallback);
                break;

            case 112:
                listener.onLockedPoint((LockedGamePointMessage)item.getMessage(), readyCallback);
                break;

            case 113:
                listener.onLockedGameFinish((LockedGameFinishMessage)item.getMessage(), readyCallback);
                break;

            case 114:
                listener.onLockedFinishMaster((LockedGameFinishMasterMessage)item.getMessage(), readyCallback);
                break;

            case 115:
                listener.onLockedFinishViewer((LockedGameFinishViewerMessage)item.getMessage(), readyCallback);
                break;

            case 117:
                listener.onLockedGameUsers((LockedGameUsersMessage)item.getMessage(), readyCallback);
                break;
        }
    }

    private void applyPartyKick(final CodeMessage msg) {
        // Clears the queue and zeroes the party code before notifying, mirroring applyLockedKick.
        pendingMessages.clear();
        partyCode = 0;
        if (listener != null) {
            listener.onPartyKick(msg);
        }
    }

    private void notifyPartyList(final PartyListMessage message) {
        if (listener != null) {
            listener.onPartyList(message);
        }
    }

    private void notifyPartyReadiness(final PartyReadinessMessage message) {
        if (listener != null) {
            listener.onPartyReadiness(message);
        }
    }

    private void notifyPartyUsers(final PartyUsersMessage message) {
        if (listener != null) {
            listener.onPartyUsers(message);
        }
    }

    private void notifyRegistered() {
        if (listener != null) {
            listener.onRegistered();
        }
    }

    private void notifyImageDownloaded(final String imageName) {
        if (listener != null) {
            listener.onImageDownloaded(imageName);
        }
    }

    private void notifyRecovery() {
        if (listener != null) {
            listener.onRecovery();
        }
    }

    /**
     * Runs on the thread started by loadUserImage: the download and the file write both happen
     * there. An empty array means nothing is written and no listener call is posted.
     */
    private void downloadImage(final String imageName) {
        final byte[] bytes = connection.downloadImage(imageName);
        if (bytes.length > 0) {
            Gdx.files.local(imageName).writeBytes(bytes, false);

            Gdx.app.postRunnable(() -> notifyImageDownloaded(imageName));
        }
    }

    private void applyUserUpdate(UserMessage msg) {
        user.update(msg.getUser());
        if (listener != null) {
            // Passes the session's own user object, not the one inside the message.
            listener.onUserUpdated(user);
        }
    }

    private void notifyUserIgnoreList(final ListUserIgnoreMessage message) {
        if (listener != null) {
            listener.onUserIgnoreList(message);
        }
    }

    private void notifyTopList(final TopListMessage msg) {
        if (listener != null) {
            listener.onTopList(msg);
        }
    }



    /**
     * This and the send methods that follow pass straight to the connection; none of them checks
     * the room codes or ignore state locally.
     */
    public void sendLockedChat(String line) {
        connection.sendLockedChat(line);
    }

    public void sendPartyChat(String line) {
        connection.sendPartyChat(line);
    }

    public void sendPartyCode(int id) {
        connection.sendPartyCode(id);
    }

    /**
     * minMmr and ruleSum are forwarded unchanged; ruleSum is the same kind of value that
     * createLocked takes.
     */
    public void createParty(boolean hidden, boolean notUseBot, float minMmr, int ruleSum) {
        connection.sendPartyCreate(hidden, notUseBot, minMmr, ruleSum);
    }

    public void confirmCode(int id) {
        connection.sendCodeConfirmation(id);
    }

    public void leaveParty() {
        connection.sendPartyLeave();
    }

    public void requestParty() {
        connection.sendPartyRequest();
    }

    public void sendPartyDeal(final byte value) {
        connection.sendPartyDeal(value);
    }

    public void startParty() {
        connection.sendPartyStart();
    }

    public void sendPartyOption(final byte value) {
        connection.sendPartyOption(value);
    }

    public void nextParty() {
        connection.sendPartyNext();
    }

    public void stopParty() {
        connection.sendPartyStop();
    }

    public void sendPartySetting(final byte value) {
        connection.sendPartySetting(value);
    }

    public void sendLockedCard(int id) {
        connection.sendLockedCard(id);
    }

    public void sendPartyCard(int id) {
        connection.sendPartyCard(id);
    }

    /**
     * Null users and ids of 0 or less are ignored silently. Otherwise the user is recorded in
     * pendingIgnore before the request is sent, so the confirmation can find it.
     */
    public void ignoreUser(final User user) {
        if (user != null) {
            if (user.getID() > 0) {
                pendingIgnore.update(user);

                connection.sendAddToIgnore(user.getID());
            }
        }
    }

    public void authorize(String username, String password) {
        connection.sendAuthorization(username, password);
    }

    /**
     * Returns false only for null or empty data. Once the bytes are sent it returns true, even
     * when local storage is unavailable and no local copy is written.
     */
    public boolean uploadDraft(byte[] data) {
        if (data != null) {
            if (data.length > 0) {
                connection.sendRawBytes(data);

                if (Gdx.files.isLocalStorageAvailable()) {
                    String fileName = user.getDraftName();

                    Gdx.files.local(fileName).writeBytes(data, false);
                }
                return true;
            }
        }
        return false;
    }

    // Deletes the local draft when the server reports a size of zero for it.
    public void validateDraftFile() {
        if (Gdx.files.isLocalStorageAvailable()) {
            String fileName = user.getDraftName();

            // The blocking size query runs on the calling thread, and only when the local file
            // exists, because the first condition short-circuits.
            if (Gdx.files.local(fileName).exists() && connection.getImageSize(fileName) == 0L) {
                Gdx.files.local(fileName).delete();
            }
        }
    }

    /**
     * Ids of 0 or less are never reported as ignored.
     */
    public boolean isIgnored(int id) {
        if (id > 0) {
            return ignoredIds.contains(id);
        }
        else {
            return false;
        }
    }

    public void requestRoom() {
        connection.sendRoomRequest();
    }

    public void loadUserImage(final User user) {
        if (Gdx.files.isLocalStorageAvailable()) {
            String fileName = user.getImageName();

            // A download starts when the file is missing or its length differs from the server
            // size; for example, 2048 bytes locally against 4096 on the server triggers one. The
            // size query blocks the caller and runs only if the file exists.
            if (!Gdx.files.local(fileName).exists() ||
                    Gdx.files.local(fileName).length() != connection.getImageSize(fileName)) {
                new Thread(() -> downloadImage(fileName)).start();
            }
        }
    }

    /**
     * Clears the same state as resetSession, but on the calling thread and without onReset. Codes
     * and the queue are kept, and then the return request is sent.
     */
    public void resetAndReturn() {
        user.reset();
        ignoredIds.clear();
        pendingIgnore.clear();
        selectedUserId = 0;

        connection.sendReturn();
    }

    public void requestUpdate() {
        connection.sendUpdateRequest();
    }

    public void sendRecovery(String email) {
        connection.sendRecovery(email);
    }

    public void register(String username, String email, String password) {
        connection.sendRegistration(username, email, password);
    }

    public void requestClearIgnores() {
        connection.sendClearIgnore();
    }

    public void editNamePassword(String name, String password) {
        connection.sendEditNamePassword(name, password);
    }

    /**
     * The id is remembered before sending so the payload-free confirmation knows which id to
     * remove; ids of 0 or less send nothing.
     */
    public void removeIgnore(int id) {
        if (id > 0) {
            selectedUserId = id;

            connection.sendDeleteFromIgnore(id);
        }
    }

    /**
     * The long argument goes to loadTopList as its user id, and the download runs on a new thread.
     */
    public void requestTopList(long income, TopListType topListType) {
        new Thread(() -> loadTopList(topListType, income)).start();
    }

    public void sendPing() {
        connection.sendPing();
    }

    public void disableReconnect() {
        connection.setReconnect(false);
    }

    public void loadIgnoreList() {
        // The id is read now, on the calling thread, so the worker uses the user as it was when
        // the request was made.
        int id = user.getID();

        new Thread(() -> fetchUserIgnore(id)).start();
    }

    /**
     * Also the way to start dispatch the first time, because callbackReady begins as false.
     */
    public void resumeDispatch() {
        callbackReady = true;

        dispatchNextMessage();
    }

    public User getUser() {
        return user;
    }

    public void setUserName(String text) {
        user.setName(text);
    }

    public String getSavedEmail() {
        // The saved email, password and rules getters and setters all go through game.getState()
        // each time; nothing is cached here.
        return game.getState().getEmail();
    }

    public SettingsStore getSettings() {
        return game.getState();
    }

    /**
     * Text filter the presenters apply to incoming and outgoing strings: the game's emoji glyphs.
     */
    public Translator getTranslator() {
        return game.getEmojis();
    }

    /**
     * Callers receive the live list, which changes as ignore events are applied.
     */
    public List getIgnoredIds() {
        return ignoredIds;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public String getSavedPassword() {
        return game.getState().getPassword();
    }

    public int getSavedRules() {
        return game.getState().getRules();
    }

    public boolean isAdFree() {
        return adFree;
    }

    /**
     * The value comes straight from the connection.
     */
    public long getLastMessageTime() {
        return connection.getLastMessageTime();
    }

    /**
     * Setting a listener does not flush the queue; waiting items go out on the next queue add or
     * resumeDispatch.
     */
    public void setListener(GameClientListener gameClientListener) {
        listener = gameClientListener;
    }

    public void saveEmail(String email) {
        game.getState().setEmail(email);
    }

    public void savePassword(String password) {
        game.getState().setPassword(password);
    }

    public void saveRules(int rules) {
        game.getState().setRules(rules);
    }
}
