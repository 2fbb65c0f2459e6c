/*
 * Adapts the game session's callbacks for login-related screens. It keeps the session taken from
 * MainGame and a view-side PresenterListener, passes image-download and error-code callbacks on to
 * that view, and leaves every other callback empty for subclasses to override. No callback reaches
 * a presenter until attach() registers it with the session through setListener; constructing one
 * does not subscribe it. Subclasses reach the session through getNet() and use translate and
 * translateLabel, which fall back to the raw text when the session has no translator.
 */
package app.login;

import app.core.GameClientSession;
import app.core.MainGame;

import beltabex.y.belkanet.net.models.CodeMessage;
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

public class BasePresenter implements GameClientSession.GameClientListener {

    /**
     * Receives only the image-name and error-code callbacks from this class; subclasses keep their
     * own typed reference to the same object for richer view calls.
     */
    private final PresenterListener listener;
    /**
     * Read once from MainGame at construction and never reassigned, so this presenter keeps using
     * that session object for its whole life.
     */
    private final GameClientSession net;

    /**
     * Minimum contract a view must meet; the view interfaces of LoginPresenter and
     * ReconnectPresenter extend it.
     */
    public interface PresenterListener {
        void onImageDownloaded(String imageName);
        void onCode(byte code);
    }

    public BasePresenter(MainGame game, PresenterListener listener) {
        this.listener = listener;
        net = game.getSession();
    }

    /**
     * Empty handlers like this one let a subclass override only the callbacks it needs.
     */
    @Override
    public void onLockedUsers(LockedUsersMessage msg) {

    }

    /**
     * Does nothing here, but LoginPresenter and ReconnectPresenter override it and call super
     * first, so any logic added here runs before theirs.
     */
    @Override
    public void onReset(boolean join) {

    }

    @Override
    public void onLockedChat(LockedChatMessage msg) {

    }

    @Override
    public void onPartyChat(PartyChatMessage msg) {

    }

    @Override
    public void onLockedList(LockedListMessage msg) {

    }

    @Override
    public void onLockedGameKick(CodeMessage message) {

    }

    @Override
    public void onLockedJoin(LockedJoinMessage msg) {

    }

    @Override
    public void onImageDownloaded(String imageName) {
        // Any image name from the session is passed on to the view.
        listener.onImageDownloaded(imageName);
    }

    @Override
    public void onPartyGameStart(PartyGameStartMessage msg) {

    }

    @Override
    public void onPartyGameKick(CodeMessage message) {

    }

    @Override
    public void onImageUploaded() {

    }

    @Override
    public void onLockedReadiness(LockedReadinessMessage msg) {

    }

    @Override
    public void onPartyReadiness(PartyReadinessMessage msg) {

    }

    /**
     * The code is forwarded unchanged; LoginPresenter calls this first, so the view sees the code
     * before the pending-login flag is cleared.
     */
    @Override
    public void onErrorType(byte code) {
        listener.onCode(code);
    }

    /**
     * The base ignores msgAction and does not run it; an override decides whether and when to call
     * it.
     */
    @Override
    public void onPartyGameFinish(PartyGameFinishMessage msg, Runnable msgAction) {

    }

    @Override
    public void onAuthorized() {

    }

    @Override
    public void onPartyGamePoint(PartyGamePointMessage msg, Runnable msgAction) {

    }

    @Override
    public void onIgnoreRemoved(int id) {

    }

    /**
     * Looks up the key with the session's translator; with no translator the key comes back as is,
     * so translate("x") returns "x".
     */
    protected String translate(String key) {
        return net.getTranslator() != null ? net.getTranslator().translate(key) : key;
    }

    @Override
    public void onLockedGameFinish(LockedGameFinishMessage msg, Runnable msgAction) {

    }

    /**
     * Lets subclasses call session methods such as authorize or saveEmail without holding their
     * own reference.
     */
    protected GameClientSession getNet() {
        return net;
    }

    @Override
    public void onRegistered() {

    }

    @Override
    public void onUserUpdated(User me) {

    }

    @Override
    public void onLockedDistribution(LockedGameDistributionMessage msg, Runnable msgAction) {

    }

    @Override
    public void onOnlineCount(int num) {

    }

    @Override
    public void onLockedCardMoved(LockedGameCardMovedMessage msg, Runnable msgAction) {

    }

    @Override
    public void onUserIgnoreList(ListUserIgnoreMessage msg) {

    }

    @Override
    public void onLockedCanMove(LockedGameCanMoveMessage msg, Runnable msgAction) {

    }

    /**
     * Registers this presenter as the session's listener; LoginPresenter extends this to load
     * saved credentials after registering.
     */
    public void attach() {
        net.setListener(this);
    }

    @Override
    public void onLockedPoint(LockedGamePointMessage msg, Runnable msgAction) {

    }

    @Override
    public void onIgnoresCleared() {

    }

    @Override
    public void onPartyGameUsers(PartyGameUsersMessage msg, Runnable msgAction) {

    }

    /**
     * Same null fallback as translate, but uses the translator's label lookup, so an untranslated
     * label is returned unchanged.
     */
    protected String translateLabel(String s) {
        return net.getTranslator() != null ? net.getTranslator().translateLabel(s) : s;
    }

    @Override
    public void onPartyGameBot(PartyGameBotMessage msg, Runnable msgAction) {

    }

    @Override
    public void onPartyCanMove(PartyGameCanMoveMessage msg, Runnable msgAction) {

    }

    @Override
    public void onNamePasswordEdited() {

    }

    @Override
    public void onTopList(TopListMessage msg) {

    }

    @Override
    public void onLockedGameJoin(LockedGameJoinMessage msg) {

    }

    @Override
    public void onRecovery() {

    }

    @Override
    public void onPartyKick(CodeMessage message) {

    }

    @Override
    public void onIgnoreAdded(UserIgnore ignore) {

    }

    @Override
    public void onLockedFinishMaster(LockedGameFinishMasterMessage masterFinishMessage, Runnable msgAction) {

    }

    @Override
    public void onLockedCardsTaken(LockedGameCardsTakenMessage msg, Runnable msgAction) {

    }

    @Override
    public void onLockedKick(CodeMessage message) {

    }

    @Override
    public void onLockedGameUsers(LockedGameUsersMessage msg, Runnable msgAction) {

    }

    @Override
    public void onPartyGameReturn(PartyGameReturnMessage msg) {

    }

    @Override
    public void onPartyGameEnded(Runnable msgAction) {

    }

    @Override
    public void onLockedRejoin(LockedJoinMessage msg) {

    }

    @Override
    public void onPartyDistribution(PartyGameDistributionMessage msg, Runnable msgAction) {

    }

    @Override
    public void onPartyJoin(PartyJoinMessage msg) {

    }

    @Override
    public void onPartyCardMoved(PartyGameCardMovedMessage msg, Runnable msgAction) {

    }

    @Override
    public void onPartyList(PartyListMessage msg) {

    }

    @Override
    public void onLockedFinishViewer(LockedGameFinishViewerMessage msg, Runnable msgAction) {

    }

    @Override
    public void onLockedGameStart(LockedGameStartMessage msg) {

    }

    @Override
    public void onPartyCardsTaken(PartyGameCardsTakenMessage msg, Runnable msgAction) {

    }

    @Override
    public void onPartyUsers(PartyUsersMessage msg) {

    }
}
