/*
 * Drives the locked-game table for one client by turning server messages into model updates and
 * model callbacks into view events. applyGameJoin or applyGameStart must run first: they fix the
 * role and the seat index shown at the bottom, and arrange the other three seats around it. attach
 * then pushes the whole model to the view and resumes message dispatch. After that, each queued
 * game message updates the seats, trick, trump or score. The message's finishAction is handed on
 * so the next message waits for the view's animation. A player drives the hand at the bottom,
 * while master and viewers get a bottom seat showing only a card count.
 */
package app.login;

import app.core.MainGame;
import app.model.Card;
import app.model.ChatMessage;
import app.model.Deck;
import app.model.HandController;
import app.model.PlayerRole;
import app.model.PlayerSeat;
import app.model.SeatIndex;
import app.model.Suit;
import app.model.SuitSelector;
import app.model.TablePosition;
import app.model.TrickBuilder;
import app.model.TeamScore;

import java.util.HashMap;
import java.util.Map;

import beltabex.y.belkanet.net.models.CodeMessage;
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
import beltabex.y.belkanet.net.models.PlayerCardID;
import beltabex.y.belkanet.net.models.User;
import beltabex.y.belkanet.net.models.UserIgnore;
import beltabex.y.belkanet.net.models.UsersMessage;

/**
 * Presenter of the locked game table, the locked counterpart of PartyGamePresenter. A player
 * holds the hand at the bottom; the master and viewers see seat 0 there as a hidden hand.
 */
public class GamePresenter extends BasePresenter implements PlayerSeat.SeatListener, HandController.HandListener, TrickBuilder.TrickBuilderListener, TeamScore.ScoreListener, SuitSelector.SuitListener {
    private final GameView view;
    /**
     * Full deck used only to turn the server's card ids into Card objects, through cardsByIndices
     * and findByIndex.
     */
    private final Deck deck;
    /**
     * Holds the cards of the current trick and the last completed trick, each keyed by table
     * position.
     */
    private final TrickBuilder table;
    private final TeamScore teamScore;
    private final SuitSelector trump;
    /**
     * Used only when the role is PLAYER. Otherwise bottomSeat stands for the bottom of the table,
     * so every step that touches the bottom picks one of the two with isPlayer().
     */
    private final HandController handSeat;
    private final PlayerSeat bottomSeat;
    /**
     * The three other seats get their seat index relative to mySeat in setSeats. The seat
     * comparisons below rely on that mapping.
     */
    private final PlayerSeat leftSeat;
    private final PlayerSeat frontSeat;
    private final PlayerSeat rightSeat;
    /**
     * Null until a join or start message arrives, so isPlayer() is false before then.
     */
    private PlayerRole role;
    /**
     * Seat index shown at the bottom. Master and viewers use PLAYER_0 here, so they watch from
     * that seat.
     */
    private SeatIndex mySeat;
    /**
     * Seat whose turn it is, taken from join and distribution messages and used for the turn
     * label.
     */
    private SeatIndex movingPlayerType;

    /**
     * Registers this presenter as the listener of every model, so each model change comes back
     * through the callbacks at the end of the class and is forwarded to the view.
     */
    public GamePresenter(MainGame game, GameView view) {
        super(game, view);
        this.view = view;
        deck = Deck.createDeck();
        table = new TrickBuilder();
        teamScore = new TeamScore();
        trump = new SuitSelector();
        handSeat = new HandController();
        bottomSeat = new PlayerSeat(TablePosition.USER);
        leftSeat = new PlayerSeat(TablePosition.LEFT);
        frontSeat = new PlayerSeat(TablePosition.FRONT);
        rightSeat = new PlayerSeat(TablePosition.RIGHT);

        table.setListener(this);
        teamScore.setListener(this);
        trump.setListener(this);
        bottomSeat.setSeatListener(this);
        leftSeat.setSeatListener(this);
        frontSeat.setSeatListener(this);
        rightSeat.setSeatListener(this);
        handSeat.setHandListener(this);
    }

    private boolean isPlayer() {
        return role == PlayerRole.PLAYER;
    }

    /**
     * Runs before a join or start message rebuilds the table from scratch. stopTable below is used
     * instead when the table is left or a game ends.
     */
    private void resetTable() {
        handSeat.reset();
        bottomSeat.reset();
        leftSeat.reset();
        frontSeat.reset();
        rightSeat.reset();
        trump.resetSuit();
        table.reset();
        teamScore.reset();
    }

    private void stopTable() {
        handSeat.clearHand();
        bottomSeat.resetState();
        leftSeat.resetState();
        frontSeat.resetState();
        rightSeat.resetState();
        trump.resetToDefault();
        table.clearSelection();
        teamScore.clear();
    }

    /**
     * mySeat must already be set, because the other three seats are derived from it: next on the
     * left, opposite in front, previous on the right. Users are assigned after that, since
     * setUsers looks them up by the seats just set.
     */
    private void setSeats(UsersMessage msg) {
        handSeat.setSeat(mySeat);
        bottomSeat.setSeat(mySeat);
        leftSeat.setSeat(mySeat.nextSeat());
        frontSeat.setSeat(mySeat.oppositeSeat());
        rightSeat.setSeat(mySeat.previousSeat());
        setUsers(msg);
    }

    private void setUsers(UsersMessage msg) {
        // The own user goes to the hand controller for a player and to the bottom seat otherwise,
        // matching where the bottom is drawn.
        if (isPlayer()) {
            handSeat.updateUser(msg.getUserByPlayerType(mySeat));
        } else {
            bottomSeat.updateUser(msg.getUserByPlayerType(mySeat));
        }
        leftSeat.updateUser(msg.getUserByPlayerType(leftSeat.getSeat()));
        frontSeat.updateUser(msg.getUserByPlayerType(frontSeat.getSeat()));
        rightSeat.updateUser(msg.getUserByPlayerType(rightSeat.getSeat()));
    }

    /**
     * Maps a server seat index to where it is drawn. It returns null for an index matching no
     * seat, including null, and callers skip or leave the table on that.
     */
    private TablePosition positionOf(SeatIndex seat) {
        if (seat == mySeat) {
            return TablePosition.USER;
        } else if (seat == leftSeat.getSeat()) {
            return TablePosition.LEFT;
        } else if (seat == frontSeat.getSeat()) {
            return TablePosition.FRONT;
        } else if (seat == rightSeat.getSeat()) {
            return TablePosition.RIGHT;
        }
        return null;
    }

    /**
     * Shows the turn label for the given seat, as PartyGamePresenter.updateSeat does.
     */
    private void updateSeat(SeatIndex seat) {
        // Starts with the bottom seat's name and card state, so any seat matching none of the
        // three others is labelled as the bottom. state becomes popupTime 1 when the seat still
        // holds cards and 0 when it has none. The last flag is true only for a player's own turn.
        String nickname = isPlayer() ? handSeat.getName() : bottomSeat.getName();
        boolean state = isPlayer() ? handSeat.getHand().size() > 0 : bottomSeat.getCardCount() > 0;
        TablePosition ts = TablePosition.USER;
        if (seat == leftSeat.getSeat()) {
            ts = TablePosition.LEFT;
            nickname = leftSeat.getName();
            state = leftSeat.getCardCount() > 0;
        } else if (seat == frontSeat.getSeat()) {
            ts = TablePosition.FRONT;
            nickname = frontSeat.getName();
            state = frontSeat.getCardCount() > 0;
        } else if (seat == rightSeat.getSeat()) {
            ts = TablePosition.RIGHT;
            nickname = rightSeat.getName();
            state = rightSeat.getCardCount() > 0;
        }
        view.onTurnLabelEvent(ts, translate(nickname), state ? 1 : 0, ts == TablePosition.USER && isPlayer());
    }

    public Deck getDeck() {
        return deck;
    }

    /**
     * Restores a game already in progress. The steps run in order: reset, role, own seat (aborting
     * with onGameError when a player's user id is not found), seating, score, trump, hands, cards
     * on the table, last trick, rules and turn label.
     */
    public void applyGameJoin(LockedGameJoinMessage msg) {
        if (msg == null) {
            return;
        }
        resetTable();
        role = msg.getRole();
        mySeat = isPlayer() ? msg.getPlayerTypeByUserID(getNet().getUser().getID()) : SeatIndex.PLAYER_0;
        if (mySeat == null) {
            view.onGameError();
            return;
        }
        view.onRoleChanged(role);
        setSeats(msg);

        teamScore.set(msg.getBlackTeamEyes(), msg.getRedTeamEyes(), msg.isEggs());
        // The trump is set without the change event firing here. attach later calls
        // trump.notifyListener, which shows it.
        trump.setSuitQuietly(msg.getTramp());
        movingPlayerType = msg.getMovingPlayerType();

        if (isPlayer()) {
            handSeat.setHand(deck.cardsByIndices(msg.getCardIds()));
        } else {
            // Other hands are shown only as counts. Each seat gets its count, the trump-choosing
            // seat, the first flag and its own suit.
            bottomSeat.setCardCount(msg.getPlayerCardCount(mySeat), msg.getTrampPlayer(), msg.isFirst(), msg.getPlayerSuit(mySeat));
        }
        leftSeat.setCardCount(msg.getPlayerCardCount(leftSeat.getSeat()), msg.getTrampPlayer(), msg.isFirst(), msg.getPlayerSuit(leftSeat.getSeat()));
        frontSeat.setCardCount(msg.getPlayerCardCount(frontSeat.getSeat()), msg.getTrampPlayer(), msg.isFirst(), msg.getPlayerSuit(frontSeat.getSeat()));
        rightSeat.setCardCount(msg.getPlayerCardCount(rightSeat.getSeat()), msg.getTrampPlayer(), msg.isFirst(), msg.getPlayerSuit(rightSeat.getSeat()));

        if (msg.getCardsOnTable().size() > 0) {
            Deck dTable = new Deck();
            Map<Card, TablePosition> mTable = new HashMap<>();
            // Every card goes into the trick deck, but only cards from a recognised seat get a
            // position. A card whose seat matches none of the four stays unplaced.
            for (PlayerCardID pc : msg.getCardsOnTable()) {
                Card c = deck.findByIndex(pc.getCardID());
                dTable.add(c);
                TablePosition ts = positionOf(pc.getPlayerType());
                if (ts != null) {
                    mTable.put(c, ts);
                }
            }
            table.restore(dTable, mTable);
        }
        if (msg.getLastRoundCards().size() > 0) {
            Map<TablePosition, Card> played = new HashMap<>();
            for (PlayerCardID pc : msg.getLastRoundCards()) {
                TablePosition ts = positionOf(pc.getPlayerType());
                if (ts != null) {
                    played.put(ts, deck.findByIndex(pc.getCardID()));
                }
            }
            table.setTrick(played);
        }

        view.onBitSumEvent(msg.getRuleBitSum());
        // movingPlayerType comes from this same message, so the label shows whoever's turn it was
        // when rejoining.
        updateSeat(movingPlayerType);
    }

    /**
     * Sets up seating for a new game. Score, trump and hands are left to the distribution message.
     */
    public void applyGameStart(LockedGameStartMessage msg) {
        if (msg == null) {
            return;
        }
        resetTable();
        mySeat = msg.getPlayerTypeByUserID(getNet().getUser().getID());
        // The role is chosen before the PLAYER_0 fallback below, so a user without a seat becomes
        // VIEWER unless flagged as master.
        role = msg.isMaster() ? PlayerRole.MASTER : mySeat != null ? PlayerRole.PLAYER : PlayerRole.VIEWER;
        if (mySeat == null) {
            mySeat = SeatIndex.PLAYER_0;
        }
        view.onRoleChanged(role);
        setSeats(msg);
        view.onBitSumEvent(msg.getRuleBitSum());
    }

    /**
     * Pushes every table model to the view, then releases the game-message queue.
     */
    @Override
    public void attach() {
        super.attach();
        // Pushes the current state of every model to the view, so a freshly created view matches
        // the model.
        table.publish();
        teamScore.refresh();
        trump.notifyListener();
        leftSeat.refreshView();
        frontSeat.refreshView();
        rightSeat.refreshView();
        if (isPlayer()) {
            handSeat.refreshView();
        } else {
            bottomSeat.refreshView();
        }
        // Dispatch resumes only after the view holds the full state. Queued game messages would
        // otherwise animate onto an empty table.
        getNet().resumeDispatch();
    }

    public boolean isTurnActive() {
        return handSeat.isActive();
    }

    /**
     * Sends the card only when the hand allows it. The card leaves the hand later, when the server
     * reports it in onLockedCardMoved.
     */
    public boolean tryPlayCard(int cardIndex) {
        if (handSeat.isPlayable(cardIndex)) {
            getNet().sendLockedCard(cardIndex);
            return true;
        }
        return false;
    }

    public User userAtSeat(TablePosition seat) {
        // Any position other than the three side seats, including USER, returns the bottom user,
        // taken from the hand for a player and from the bottom seat otherwise.
        switch (seat) {
            case LEFT:
                return leftSeat.getUser();
            case FRONT:
                return frontSeat.getUser();
            case RIGHT:
                return rightSeat.getUser();
            default:
                return isPlayer() ? handSeat.getUser() : bottomSeat.getUser();
        }
    }

    public boolean isUserIgnored(int userId) {
        return getNet().isIgnored(userId);
    }

    public void loadUserImage(User user) {
        getNet().loadUserImage(user);
    }

    public void ignoreUser(User user) {
        getNet().ignoreUser(user);
    }

    public void removeIgnore(int userId) {
        getNet().removeIgnore(userId);
    }

    public void sendChat(String text) {
        // Outgoing chat goes through translateLabel, the counterpart of the translate applied to
        // incoming chat and names.
        getNet().sendLockedChat(translateLabel(text));
    }

    public void requestNewGame() {
        getNet().leaveLocked();
    }

    public void requestStart() {
        getNet().confirmLockCode();
    }

    @Override
    public void onReset(boolean close) {
        super.onReset(close);
        view.onDisconnect();
    }

    @Override
    public void onIgnoreAdded(UserIgnore u) {
        super.onIgnoreAdded(u);
        view.onServerError();
    }

    @Override
    public void onIgnoreRemoved(int userId) {
        super.onIgnoreRemoved(userId);
        view.onServerError();
    }

    @Override
    public void onLockedChat(LockedChatMessage msg) {
        super.onLockedChat(msg);
        ChatMessage.Anchor anchor;
        // Chat from a side seat is anchored near that seat. Anything else, including the own user,
        // the master or a viewer, appears bottom-left. The last argument marks the own messages.
        if (msg.getUserId() == leftSeat.getId()) {
            anchor = ChatMessage.Anchor.TOP_LEFT;
        } else if (msg.getUserId() == frontSeat.getId()) {
            anchor = ChatMessage.Anchor.TOP;
        } else if (msg.getUserId() == rightSeat.getId()) {
            anchor = ChatMessage.Anchor.TOP_RIGHT;
        } else {
            anchor = ChatMessage.Anchor.BOTTOM_LEFT;
        }
        view.showChatMessage(new ChatMessage(translate(msg.getUserName()), translate(msg.getMessage()), anchor,
                getNet().getUser().getID() == msg.getUserId()));
    }

    @Override
    public void onLockedGameKick(CodeMessage data) {
        super.onLockedGameKick(data);
        // Clears the table model before the view changes screen, so a later join starts from an
        // empty table.
        stopTable();
        view.onLobbyReturn();
    }

    @Override
    public void onLockedJoin(LockedJoinMessage msg) {
        super.onLockedJoin(msg);
        stopTable();
        view.onLockedJoin(msg);
    }

    @Override
    public void onLockedGameFinish(LockedGameFinishMessage data, Runnable finishAction) {
        super.onLockedGameFinish(data, finishAction);
        stopTable();
        view.onGameFinish(data);
    }

    @Override
    public void onLockedFinishMaster(LockedGameFinishMasterMessage data, Runnable finishAction) {
        super.onLockedFinishMaster(data, finishAction);
        stopTable();
        view.onMasterGameFinish(data);
    }

    @Override
    public void onLockedFinishViewer(LockedGameFinishViewerMessage data, Runnable finishAction) {
        super.onLockedFinishViewer(data, finishAction);
        stopTable();
        view.onViewerGameFinish(data);
    }

    @Override
    public void onLockedGameUsers(LockedGameUsersMessage data, Runnable finishAction) {
        super.onLockedGameUsers(data, finishAction);
        // Seat users are only updated once a join or start has set mySeat. finishAction runs in
        // either case so the message queue keeps moving.
        if (mySeat != null) {
            setUsers(data);
        }
        finishAction.run();
    }

    @Override
    public void onLockedDistribution(LockedGameDistributionMessage data, Runnable finishAction) {
        super.onLockedDistribution(data, finishAction);
        // Each new deal gives every seat 8 cards and clears the table. The turn label goes to the
        // seat the message names as moving.
        movingPlayerType = data.getMovingPlayerType();
        trump.setSuit(data.getTramp());
        table.clearCards();
        if (isPlayer()) {
            handSeat.setHand(deck.cardsByIndices(data.getCardIds()));
        } else {
            bottomSeat.setCardCount(8, data.getTrampPlayer(), data.isFirst(), data.getPlayerSuit(mySeat));
        }
        leftSeat.setCardCount(8, data.getTrampPlayer(), data.isFirst(), data.getPlayerSuit(leftSeat.getSeat()));
        frontSeat.setCardCount(8, data.getTrampPlayer(), data.isFirst(), data.getPlayerSuit(frontSeat.getSeat()));
        rightSeat.setCardCount(8, data.getTrampPlayer(), data.isFirst(), data.getPlayerSuit(rightSeat.getSeat()));
        updateSeat(movingPlayerType);
        finishAction.run();
    }

    @Override
    public void onLockedCanMove(LockedGameCanMoveMessage data, Runnable finishAction) {
        super.onLockedCanMove(data, finishAction);
        // Starts the own turn with only the cards the server allows and moves the turn label to
        // the bottom.
        handSeat.begin(deck.cardsByIndices(data.getCardIds()));
        updateSeat(mySeat);
        finishAction.run();
    }

    @Override
    public void onLockedCardMoved(LockedGameCardMovedMessage data, Runnable finishAction) {
        super.onLockedCardMoved(data, finishAction);
        // The card leaves the own hand for a player, or lowers a seat's count otherwise.
        // finishAction is handed to table.addCard so the next message waits for the card
        // animation. A seat matching none of the four sends the view back to the lobby without
        // running finishAction.
        SeatIndex t = data.getPlayerCardID().getPlayerType();
        Card c = deck.findByIndex(data.getPlayerCardID().getCardID());
        if (t == mySeat) {
            if (isPlayer()) {
                handSeat.finish(c);
            } else {
                bottomSeat.decrementCardCount();
            }
            table.addCard(TablePosition.USER, c, finishAction);
        } else if (t == leftSeat.getSeat()) {
            leftSeat.decrementCardCount();
            table.addCard(TablePosition.LEFT, c, finishAction);
        } else if (t == frontSeat.getSeat()) {
            frontSeat.decrementCardCount();
            table.addCard(TablePosition.FRONT, c, finishAction);
        } else if (t == rightSeat.getSeat()) {
            rightSeat.decrementCardCount();
            table.addCard(TablePosition.RIGHT, c, finishAction);
        } else {
            view.onLobbyReturn();
        }
    }

    @Override
    public void onLockedCardsTaken(LockedGameCardsTakenMessage data, Runnable finishAction) {
        super.onLockedCardsTaken(data, finishAction);
        // The trick animation carries finishAction. When the taker's seat is unknown, finishAction
        // is not run and the view returns to the lobby. The turn label moves to the taker either
        // way.
        TablePosition ts = positionOf(data.getPlayerType());
        if (ts != null) {
            table.completeTrick(ts, finishAction);
        }
        updateSeat(data.getPlayerType());
        if (ts == null) {
            view.onLobbyReturn();
        }
    }

    @Override
    public void onLockedPoint(LockedGamePointMessage data, Runnable finishAction) {
        super.onLockedPoint(data, finishAction);
        // finishAction reaches the view through teamScore, which calls onPoints below.
        teamScore.setPoints(data.getBlackTeamEyes(), data.getRedTeamEyes(),
                data.getBlackTeamPoints(), data.getRedTeamPoints(),
                data.isEggs(), finishAction);
    }

    /**
     * The remaining methods are model listener callbacks. Each one forwards its model change to
     * the matching view event.
     */
    @Override
    public void onEyesChanged(int black, int red, boolean eggs) {
        view.onEyesEggsEvent(black, red, eggs);
    }

    @Override
    public void onPoints(int eye1, int eye2, int point1, int point2, boolean eggs, Runnable finishAction) {
        view.onPointsEyesEggsEvent(eye1, eye2, point1, point2, eggs, finishAction);
    }

    @Override
    public void onSuitChanged(Suit s) {
        view.onTrampSuitEvent(s);
    }

    @Override
    public void onHandChanged(Deck hand, Map visible) {
        view.onTableInit(hand, visible);
    }

    @Override
    public void onTrickComplete(TablePosition winner, Runnable finishAction) {
        view.onCardsTakenEvent(winner, finishAction);
    }

    @Override
    public void onPlayedChanged(Map played) {
        view.onLastRoundEvent(played);
    }

    @Override
    public void onCardPlayed(TablePosition user, Card card, Runnable finishAction) {
        view.onCardMovedEvent(user, card, finishAction);
    }

    @Override
    public void onHandUpdate(Deck cards) {
        view.onUserInit(cards);
    }

    @Override
    public void onReady() {
        view.onTurnReady();
    }

    @Override
    public void onCardRemoved(Card card) {
        view.onCardRemovedEvent(card);
    }

    @Override
    public void onCardCountChanged(TablePosition ts, int cardCount) {
        view.onCardsCountEvent(ts, cardCount);
    }

    @Override
    public void onSuitChanged(TablePosition ts, Suit suit, boolean passed) {
        view.onSuitEvent(ts, suit, passed);
    }

    @Override
    public void onCardCountDecremented(TablePosition ts) {
        view.onTurnStartEvent(ts);
    }

    @Override
    public void onBotChanged(TablePosition ts, boolean bot) {
        view.onBotEvent(ts, bot);
    }

    @Override
    public void onNameChanged(TablePosition ts, String name) {
        // Seat names pass through translate, the same conversion applied to chat text, before they
        // are shown.
        view.onNameEvent(ts, translate(name));
    }

    /**
     * Events that GamePresenter sends to its screen. Methods that take a Runnable must run it when
     * their animation ends, or the game-message queue stalls.
     */
    public interface GameView extends BasePresenter.PresenterListener {
        void onGameError();

        void showChatMessage(ChatMessage message);

        void onEyesEggsEvent(int blackEyes, int redEyes, boolean eggs);

        void onViewerGameFinish(LockedGameFinishViewerMessage message);

        void onDisconnect();

        void onServerError();

        void onUserInit(Deck deck);

        void onTrampSuitEvent(Suit value);

        void onTableInit(Deck deck, Map cardsPlayed);

        void onTurnReady();

        void onPointsEyesEggsEvent(int blackEyes, int redEyes, int blackPoints, int redPoints, boolean eggs, Runnable finishAction);

        void onCardsTakenEvent(TablePosition position, Runnable runnable);

        void onSuitEvent(TablePosition position, Suit suit, boolean first);

        void onGameFinish(LockedGameFinishMessage message);

        void onBotEvent(TablePosition position, boolean playerBot);

        void onLastRoundEvent(Map cardsPlayed);

        void onRoleChanged(PlayerRole role);

        void onCardMovedEvent(TablePosition position, Card card, Runnable runnable);

        /**
         * updateSeat passes popupTime as 1 when the seat has cards and 0 when it has none.
         */
        void onTurnLabelEvent(TablePosition position, String msg, int popupTime, boolean player);

        void onTurnStartEvent(TablePosition position);

        void onCardsCountEvent(TablePosition position, int amount);

        void onCardRemovedEvent(Card card);

        void onNameEvent(TablePosition position, String nick);

        void onLobbyReturn();

        void onLockedJoin(LockedJoinMessage message);

        void onMasterGameFinish(LockedGameFinishMasterMessage message);

        /**
         * Receives the rule bit sum from join and start messages.
         */
        void onBitSumEvent(byte value);
    }
}
