/*
 * Runs one four-seat card table. Server messages arrive through the on… callbacks inherited from
 * BasePresenter, are mapped from server seat indices to screen positions, and are fed into the
 * hand, three opponent seats, trick table, team score and trump models. Those models call back
 * through the listener interfaces this class implements, and the callbacks forward to the view.
 * startGame or restoreGame must seat us first: our index becomes USER, nextSeat LEFT, oppositeSeat
 * FRONT and previousSeat RIGHT. A rejoin runs onReset(true), then onAuthorized sending gameCode,
 * then onPartyGameReturn restoring the table, all guarded by gameStarted.
 */
package app.login;

import app.core.MainGame;
import app.model.Card;
import app.model.ChatMessage;
import app.model.Deck;
import app.model.HandController;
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
import beltabex.y.belkanet.net.models.PlayerCardID;
import beltabex.y.belkanet.net.models.User;
import beltabex.y.belkanet.net.models.UserIgnore;

/**
 * Игровой пресентер
 */
public class PartyGamePresenter extends BasePresenter implements PlayerSeat.SeatListener, HandController.HandListener, TrickBuilder.TrickBuilderListener, TeamScore.ScoreListener, SuitSelector.SuitListener {
    private final PartyGameView view;
    private final Deck deck;
    private final TrickBuilder table;
    private final TeamScore teamScore;
    private final SuitSelector trump; // козырь
    /**
     * Code taken from the last start or restore message, sent back by onAuthorized while a rejoin
     * is pending.
     */
    private int gameCode;
    private final HandController handSeat;
    private final PlayerSeat leftSeat;
    private final PlayerSeat frontSeat;
    private final PlayerSeat rightSeat;
    /**
     * Our server seat index. It is null until a start, restore or users message finds our user id,
     * and card and trick messages are matched against it by identity.
     */
    private SeatIndex myPlayerType;
    /**
     * Seat whose name updateSeat shows after a restore or a new deal.
     */
    private SeatIndex movingPlayerType;
    /**
     * Set by onReset(true) when a rejoin starts. It is cleared by the six error codes in
     * onErrorType, by onPartyGameReturn and by attach, so a second onReset(true) only hides the
     * dialog while a rejoin is pending.
     */
    private boolean gameStarted;

    public PartyGamePresenter(MainGame game, PartyGameView view) {
        super(game, view);
        this.view = view;
        deck = Deck.createDeck();
        table = new TrickBuilder();
        teamScore = new TeamScore();
        trump = new SuitSelector();
        gameCode = 0;
        handSeat = new HandController();
        leftSeat = new PlayerSeat(TablePosition.LEFT);
        frontSeat = new PlayerSeat(TablePosition.FRONT);
        rightSeat = new PlayerSeat(TablePosition.RIGHT);

        // Every model reports to this presenter, so each model change reaches the view only
        // through the listener methods below.
        table.setListener(this);
        teamScore.setListener(this);
        trump.setListener(this);
        leftSeat.setSeatListener(this);
        frontSeat.setSeatListener(this);
        rightSeat.setSeatListener(this);
        handSeat.setHandListener(this);
        gameStarted = false;
    }

    /**
     * Shows the name for the given seat, comparing seats by identity. Anything that matches no
     * opponent, including our own seat or null, falls back to our name. In that case the state
     * flag means our hand is not empty; for an opponent it means a positive card count.
     */
    private void updateSeat(SeatIndex seat) {
        String nickname = handSeat.getName();
        boolean state = handSeat.getHand().size() > 0;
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
        // The nickname passes through translate before display.
        view.setSeatName(ts, this.translate(nickname), state);
    }

    public Deck getDeck() {
        return deck;
    }

    /**
     * Отображение счёта.
     *
     * @param black Черные очки
     * @param red   Красные очки
     * @param eggs  Яйца
     */
    @Override
    public void onEyesChanged(int black, int red, boolean eggs) {
        view.showEyes(black,red,eggs);
    }

    /**
     * Получить позицию игрока по ID
     *
     * @param id ID игрока
     * @return Его позиция за столом
     */
    public TablePosition getSeatByUserId(int id) {
        // Any id no opponent holds, our own included, maps to USER.
        if (leftSeat.getId() == id) {
            return TablePosition.LEFT;
        }
        if (frontSeat.getId() == id) {
            return TablePosition.FRONT;
        }
        if (rightSeat.getId() == id) {
            return TablePosition.RIGHT;
        }
        return TablePosition.USER;
    }

    /**
     * Отображение колоды.
     *
     * @param cards Текущее положение колоды
     */
    @Override
    public void onHandUpdate(Deck cards) {
        view.showDeck(cards);
    }

    /**
     * Получить игрока по его позиции за столом.
     *
     * @param seat Позиция за столом
     * @return Игрок на этой позиции
     */
    public User getUserBySeat(TablePosition seat) {
        // USER and any value besides the three opponent positions fall to our own user; a null
        // seat throws in the switch.
        switch (seat) {
            case LEFT:
                return leftSeat.getUser();
            case FRONT:
                return frontSeat.getUser();
            case RIGHT:
                return rightSeat.getUser();
            default:
                return handSeat.getUser();
        }
    }

    /**
     * Установка числа карт для указанной позиции.
     *
     * @param ts   Позиция за столом
     * @param cardCount  Количество карт
     */
    @Override
    public void onCardCountChanged(TablePosition ts, int cardCount) {
        view.showCardCount(ts, cardCount);
    }

    public boolean isUserIgnored(int userId) {
        return getNet().isIgnored(userId);
    }

    /**
     * Повторный вход при первом вызове с true, иначе закрытие диалога.
     *
     * @param close true - выполнить повторный вход, если он ещё не выполнялся
     */
    @Override
    public void onReset(boolean close) {
        // The flag is set before authorize so the later onAuthorized knows to send gameCode.
        if (close && !gameStarted) {
            gameStarted = true;
            String login = getNet().getSavedEmail();
            String password = getNet().getSavedPassword();
            getNet().authorize(login, password);
        } else {
            view.hideDialog();
        }
    }

    /**
     * Активен ли ход игрока (HandController.isActive).
     *
     * @return true - если ход игрока
     */
    public boolean isTurnActive() {
        return handSeat.isActive();
    }

    public void requestRematch() {
        getNet().leaveParty();
    }

    /**
     * Обработка сообщения в groupchat'е.
     *
     * @param msg сообщение чата
     */
    @Override
    public void onPartyChat(PartyChatMessage msg) {
        super.onPartyChat(msg);
        // Our own id marks our messages. Our messages and those from senders at no opponent seat
        // both get the BOTTOM_LEFT anchor.
        int myId = getNet().getUser().getID();
        TablePosition seat = getSeatByUserId(msg.getUserId());
        ChatMessage.Anchor anchor;
        switch (seat) {
            case LEFT: anchor = ChatMessage.Anchor.TOP_LEFT; break;
            case FRONT: anchor = ChatMessage.Anchor.TOP; break;
            case RIGHT: anchor = ChatMessage.Anchor.TOP_RIGHT; break;
            default: anchor = ChatMessage.Anchor.BOTTOM_LEFT; break;
        }
        ChatMessage m = new ChatMessage(this.translate(msg.getUserName()), this.translate(msg.getMessage()), anchor,
                myId == msg.getUserId());
        view.addChatMessage(m);
    }

    /**
     * Обработка сообщения о возврате в игру.
     *
     * @param msg Объект DTO
     */
    public void restoreGame(PartyGameReturnMessage msg) {
        if (msg == null) {
            return;
        }
        // Every model is reset before the seat check, so a restore that does not seat us still
        // leaves the table cleared.
        handSeat.reset();
        leftSeat.reset();
        frontSeat.reset();
        rightSeat.reset();
        trump.resetSuit();

        table.reset();
        teamScore.reset();

        gameCode = msg.getCode();

        myPlayerType = msg.getPlayerTypeByUserID(getNet().getUser().getID());

        if (myPlayerType == null) {
            view.showNoSeat();
            return;
        }

        // Positions run round from our index, so the same server seat shows on a different side
        // for each player.
        handSeat.setSeat(myPlayerType);
        leftSeat.setSeat(myPlayerType.nextSeat());
        frontSeat.setSeat(myPlayerType.oppositeSeat());
        rightSeat.setSeat(myPlayerType.previousSeat());

        handSeat.updateUser(msg.getUserByPlayerType(handSeat.getSeat()));
        leftSeat.updateUser(msg.getUserByPlayerType(leftSeat.getSeat()));
        frontSeat.updateUser(msg.getUserByPlayerType(frontSeat.getSeat()));
        rightSeat.updateUser(msg.getUserByPlayerType(rightSeat.getSeat()));

        // The same bot sum goes to each opponent, and each seat reads its own part of it.
        leftSeat.updateFlags(msg.getBotSum());
        frontSeat.updateFlags(msg.getBotSum());
        rightSeat.updateFlags(msg.getBotSum());

        // Score, trump and hand are set without the animation path used during play;
        // setSuitQuietly is used instead of setSuit.
        teamScore.set(msg.getBlackTeamEyes(),msg.getRedTeamEyes(),msg.isEggs());

        trump.setSuitQuietly(msg.getTramp());
        movingPlayerType = msg.getMovingPlayerType();

        handSeat.setHand(deck.cardsByIndices(msg.getCardIds()));
        // Opponents only get a card count, never card identities.
        leftSeat.setCardCount(msg.getPlayerCardCount(leftSeat.getSeat()),msg.getTrampPlayer(),msg.isFirst(),msg.getPlayerSuit(leftSeat.getSeat()));
        frontSeat.setCardCount(msg.getPlayerCardCount(frontSeat.getSeat()),msg.getTrampPlayer(),msg.isFirst(),msg.getPlayerSuit(frontSeat.getSeat()));
        rightSeat.setCardCount(msg.getPlayerCardCount(rightSeat.getSeat()),msg.getTrampPlayer(),msg.isFirst(),msg.getPlayerSuit(rightSeat.getSeat()));

        // A card whose player matches none of the four seats still goes into dTable but gets no
        // position in mTable.
        Deck dTable = new Deck();
        Map<Card,TablePosition> mTable = new HashMap<>();
        // An empty list leaves the trick table in its reset state.
        if (msg.getCardsOnTable().size() > 0) {
            for (PlayerCardID pc : msg.getCardsOnTable()) {
                Card c = deck.findByIndex(pc.getCardID());
                dTable.add(c);
                if (pc.getPlayerType() == myPlayerType) {
                    mTable.put(c,TablePosition.USER);
                } else if (pc.getPlayerType() == leftSeat.getSeat()) {
                    mTable.put(c,TablePosition.LEFT);
                } else if (pc.getPlayerType() == frontSeat.getSeat()) {
                    mTable.put(c,TablePosition.FRONT);
                } else if (pc.getPlayerType() == rightSeat.getSeat()) {
                    mTable.put(c,TablePosition.RIGHT);
                }
            }
            table.restore(dTable, mTable);
        }

        // The previous trick is rebuilt keyed by position; if two cards share a position, the
        // later one wins.
        if (msg.getLastRoundCards().size() > 0) {
            Map<TablePosition, Card> played = new HashMap<>();
            for (PlayerCardID pc : msg.getLastRoundCards()) {
                Card c = deck.findByIndex(pc.getCardID());
                if (pc.getPlayerType() == myPlayerType) {
                    played.put(TablePosition.USER,c);
                } else if (pc.getPlayerType() == leftSeat.getSeat()) {
                    played.put(TablePosition.LEFT,c);
                } else if (pc.getPlayerType() == frontSeat.getSeat()) {
                    played.put(TablePosition.FRONT,c);
                } else if (pc.getPlayerType() == rightSeat.getSeat()) {
                    played.put(TablePosition.RIGHT,c);
                }
            }
            table.setTrick(played);
        }

        view.setRules(msg.getRuleBitSum());

        // A null moving seat matches no opponent, so our own name is shown.
        updateSeat(movingPlayerType);
    }

    /**
     * Обработка сообщения о начале игры.
     *
     * @param msg Объект DTO
     */
    public void startGame(PartyGameStartMessage msg) {
        if (msg == null) {
            return;
        }
        // The seat is checked before any reset, so a start that does not seat us leaves the
        // previous table as it was.
        myPlayerType = msg.getPlayerTypeByUserID(getNet().getUser().getID());

        if (myPlayerType == null) {
            view.showNoSeat();
            return;
        }
        // Only seats, users, bot flags and rules are set here; the hand and the opponents' card
        // counts come later from onPartyDistribution.
        handSeat.reset();
        leftSeat.reset();
        frontSeat.reset();
        rightSeat.reset();
        trump.resetSuit();

        table.reset();
        teamScore.reset();

        gameCode = msg.getCode();

        handSeat.setSeat(myPlayerType);
        leftSeat.setSeat(myPlayerType.nextSeat());
        frontSeat.setSeat(myPlayerType.oppositeSeat());
        rightSeat.setSeat(myPlayerType.previousSeat());

        handSeat.updateUser(msg.getUserByPlayerType(handSeat.getSeat()));
        leftSeat.updateUser(msg.getUserByPlayerType(leftSeat.getSeat()));
        frontSeat.updateUser(msg.getUserByPlayerType(frontSeat.getSeat()));
        rightSeat.updateUser(msg.getUserByPlayerType(rightSeat.getSeat()));

        leftSeat.updateFlags(msg.getBotSum());
        frontSeat.updateFlags(msg.getBotSum());
        rightSeat.updateFlags(msg.getBotSum());

        view.setRules(msg.getRuleBitSum());
    }

    public boolean tryPlayCard(int id) {
        // The card leaves the hand only when onPartyCardMoved echoes it back through
        // handSeat.finish. The result just tells the caller whether a request was sent.
        if (handSeat.isPlayable(id)) {
            getNet().sendPartyCard(id);
            return true;
        }
        return false;
    }

    /**
     * Отправить сообщение в чат игры
     *
     * @param text Текст сообщения
     */
    public void sendChatText(String text) {
        getNet().sendPartyChat(this.translateLabel(text));
    }

    public void removeIgnore(int userId) {
        // Ids of zero or below are not sent.
        if (userId > 0) {
            getNet().removeIgnore(userId);
        }
    }

    public void loadUserImage(User user) {
        getNet().loadUserImage(user);
    }

    @Override
    public void onPartyGameKick(CodeMessage data) {
        super.onPartyGameKick(data);
        // Clears the same models as onPartyGameFinish, but the view resets the table instead of
        // showing a result.
        handSeat.clearHand();
        leftSeat.resetState();
        frontSeat.resetState();
        rightSeat.resetState();
        trump.resetToDefault();
        table.clearSelection();
        teamScore.clear();
        view.resetTable();
    }

    @Override
    public void onErrorType(byte errorType) {
        super.onErrorType(errorType);
        // These six codes drop a pending rejoin, so onAuthorized sends no code and a later return
        // message is ignored. Codes not listed here are handled only by super.
        if (errorType == 2 || errorType == 3 || errorType == 4 || errorType == 11 || errorType == 12 || errorType == 90) {
            gameStarted = false;
            view.hideDialog();
        } else if (errorType == 89) {
            view.returnDraggedCard();
        } else if (errorType == 78) {
            view.resetTable();
        }
    }

    @Override
    public void onPartyGameFinish(PartyGameFinishMessage data, Runnable finishAction) {
        super.onPartyGameFinish(data, finishAction);
        handSeat.clearHand();
        leftSeat.resetState();
        frontSeat.resetState();
        rightSeat.resetState();
        trump.resetToDefault();
        table.clearSelection();
        teamScore.clear();
        view.showFinish(data);
    }

    @Override
    public void onAuthorized() {
        if (gameStarted) {
            // Authorization outside a rejoin does nothing here.
            getNet().confirmCode(gameCode);
        }
    }

    @Override
    public void onPartyGamePoint(PartyGamePointMessage data, Runnable finishAction) {
        super.onPartyGamePoint(data, finishAction);
        // finishAction goes to teamScore instead of being run here, so the caller's continuation
        // depends on the score model passing it on.
        teamScore.setPoints(data.getBlackTeamEyes(),data.getRedTeamEyes(),
                data.getBlackTeamPoints(),data.getRedTeamPoints(),
                data.isEggs(),finishAction);
    }

    @Override
    public void onIgnoreRemoved(int userId) {
        super.onIgnoreRemoved(userId);
        view.refreshIgnores();
    }

    @Override
    public void onSuitChanged(Suit s) {
        view.showSuit(s);
    }

    @Override
    public void onHandChanged(Deck hand, Map visible) {
        view.showHand(hand, visible);
    }

    @Override
    public void onReady() {
        view.refreshHand();
    }

    @Override
    public void onPoints(int eye1, int eye2, int point1, int point2, boolean eggs, Runnable finishAction) {
        view.showPoints(eye1, eye2, point1, point2, eggs, finishAction);
    }

    @Override
    public void onTrickComplete(TablePosition winner, Runnable finishAction) {
        view.collectTrick(winner, finishAction);
    }

    @Override
    public void onSuitChanged(TablePosition ts, Suit suit, boolean prise) {
        view.showBid(ts, suit, prise);
    }

    /**
     * Сброс компонентов стола.
     */
    @Override
    public void attach() {
        super.attach();
        // Every model is pushed to the view and the rejoin flag dropped before resumeDispatch.
        table.publish();
        teamScore.refresh();
        trump.notifyListener();
        leftSeat.refreshView();
        frontSeat.refreshView();
        rightSeat.refreshView();
        handSeat.refreshView();
        gameStarted = false;
        getNet().resumeDispatch();
    }

    @Override
    public void onBotChanged(TablePosition ts, boolean bot) {
        view.showBot(ts, bot);
    }

    @Override
    public void onPlayedChanged(Map played) {
        view.showPlayed(played);
    }

    @Override
    public void onPartyGameUsers(PartyGameUsersMessage data, Runnable finishAction) {
        super.onPartyGameUsers(data, finishAction);
        // Seats keep the positions set by the last start or restore; only users and bot sums
        // refresh. Nothing changes if we are not seated, and finishAction runs in every case.
        myPlayerType = data.getPlayerTypeByUserID(getNet().getUser().getID());
        // A null seat also skips the bot flags.
        if (myPlayerType != null) {
            handSeat.updateUser(data.getUserByPlayerType(handSeat.getSeat()));
            leftSeat.updateUser(data.getUserByPlayerType(leftSeat.getSeat()));
            frontSeat.updateUser(data.getUserByPlayerType(frontSeat.getSeat()));
            rightSeat.updateUser(data.getUserByPlayerType(rightSeat.getSeat()));
            leftSeat.updateFlags(data.getBotSum());
            frontSeat.updateFlags(data.getBotSum());
            rightSeat.updateFlags(data.getBotSum());
        }
        finishAction.run();
    }

    @Override
    public void onPartyGameBot(PartyGameBotMessage data, Runnable finishAction) {
        super.onPartyGameBot(data, finishAction);
        // Bot flags are updated even before we are seated, since no seat check is made here.
        leftSeat.updateFlags(data.getBotSum());
        frontSeat.updateFlags(data.getBotSum());
        rightSeat.updateFlags(data.getBotSum());
        finishAction.run();
    }

    @Override
    public void onCardPlayed(TablePosition user, Card card, Runnable finishAction) {
        view.playCard(user, card, finishAction);
    }

    @Override
    public void onPartyCanMove(PartyGameCanMoveMessage data, Runnable finishAction) {
        super.onPartyCanMove(data, finishAction);
        // The hand is told which of its cards are playable this turn. updateSeat with our own seat
        // then shows our name, with the state flag true while the hand is not empty.
        handSeat.begin(deck.cardsByIndices(data.getCardIds()));
        this.updateSeat(handSeat.getSeat());
        // finishAction runs straight away and does not wait on any view animation.
        finishAction.run();
    }

    @Override
    public void onCardCountDecremented(TablePosition ts) {
        view.highlightSeat(ts);
    }

    public void ignoreUserIfHuman(User user) {
        // Bots and empty seats are never sent to the ignore list.
        if (!user.isBot() && !user.isEmpty()) {
            getNet().ignoreUser(user);
        }
    }

    @Override
    public void onIgnoreAdded(UserIgnore u) {
        super.onIgnoreAdded(u);
        view.refreshIgnores();
    }

    @Override
    public void onCardRemoved(Card card) {
        view.removeCard(card);
    }

    @Override
    public void onNameChanged(TablePosition ts, String text) {
        view.setSeatText(ts, this.translate(text));
    }

    @Override
    public void onPartyGameReturn(PartyGameReturnMessage data) {
        super.onPartyGameReturn(data);
        // A return message is acted on only during a rejoin, and the flag is cleared first so a
        // repeated message is ignored. attach then republishes the rebuilt models and resumes
        // dispatch.
        if (gameStarted) {
            this.gameStarted = false;
            restoreGame(data);
            attach();
        }
    }

    @Override
    public void onPartyGameEnded(Runnable finishAction) {
        super.onPartyGameEnded(finishAction);
        view.showGameEnded();
        finishAction.run();
    }

    @Override
    public void onPartyDistribution(PartyGameDistributionMessage data, Runnable finishAction) {
        super.onPartyDistribution(data, finishAction);
        // Order matters: trump and the moving seat are set and the old trick cleared before the
        // new hand is dealt.
        movingPlayerType = data.getMovingPlayerType();
        trump.setSuit(data.getTramp());
        table.clearCards();
        handSeat.setHand(deck.cardsByIndices(data.getCardIds()));
        // Each opponent is given 8 cards on a new deal.
        leftSeat.setCardCount(8,data.getTrampPlayer(),data.isFirst(),data.getPlayerSuit(leftSeat.getSeat()));
        frontSeat.setCardCount(8,data.getTrampPlayer(),data.isFirst(),data.getPlayerSuit(frontSeat.getSeat()));
        rightSeat.setCardCount(8,data.getTrampPlayer(),data.isFirst(),data.getPlayerSuit(rightSeat.getSeat()));
        updateSeat(movingPlayerType);
        // finishAction runs here instead of waiting on the view.
        finishAction.run();
    }

    @Override
    public void onPartyCardMoved(PartyGameCardMovedMessage data, Runnable finishAction) {
        super.onPartyCardMoved(data, finishAction);
        SeatIndex t = data.getPlayerCardID().getPlayerType();
        Card c = deck.findByIndex(data.getPlayerCardID().getCardID());
        // For our own card, handSeat.finish removes it from the hand; for an opponent, the card
        // count drops by one. The table animates the card and is handed finishAction. A seat
        // matching no one resets the table view.
        if (t == myPlayerType) {
            handSeat.finish(c);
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
            view.resetTable();
        }
    }

    @Override
    public void onPartyCardsTaken(PartyGameCardsTakenMessage data, Runnable finishAction) {
        super.onPartyCardsTaken(data, finishAction);
        // f records whether the taker matched a seat. updateSeat runs either way, and an unmatched
        // taker also resets the table.
        boolean f = false;
        if (data.getPlayerType() == myPlayerType) {
            table.completeTrick(TablePosition.USER, finishAction);
            f = true;
        } else if (data.getPlayerType() == leftSeat.getSeat()) {
            table.completeTrick(TablePosition.LEFT, finishAction);
            f = true;
        } else if (data.getPlayerType() == frontSeat.getSeat()) {
            table.completeTrick(TablePosition.FRONT, finishAction);
            f = true;
        } else if (data.getPlayerType() == rightSeat.getSeat()) {
            table.completeTrick(TablePosition.RIGHT, finishAction);
            f = true;
        }
        this.updateSeat(data.getPlayerType());
        if (!f) {
            view.resetTable();
        }
    }

    public long getLastMessageTime() {
        return getNet().getLastMessageTime();
    }

    /**
     * Screen operations the presenter drives. Methods taking a Runnable receive the finishAction
     * passed down from server callbacks or models.
     */
    public interface PartyGameView extends BasePresenter.PresenterListener {

        void showEyes(int black, int red, boolean eggs);
        void showDeck(Deck cards);

        void showCardCount(TablePosition ts, int cnt);

        void showNoSeat();

        void addChatMessage(ChatMessage m);

        void hideDialog();

        void refreshIgnores();

        void showSuit(Suit suit);

        void showHand(Deck hand, Map visible);

        void refreshHand();

        void showPoints(int eye1, int eye2, int point1, int point2, boolean eggs, Runnable finishAction);

        void collectTrick(TablePosition winner, Runnable finishAction);

        void showGameEnded();

        void showBid(TablePosition user, Suit suit, boolean prise);

        void showBot(TablePosition user, boolean bot);

        void showPlayed(Map played);

        void playCard(TablePosition user, Card card, Runnable finishAction);

        void highlightSeat(TablePosition ts);

        void setSeatName(TablePosition ts, String text, boolean state);

        void removeCard(Card card);

        void setSeatText(TablePosition ts, String text);

        void resetTable();

        void returnDraggedCard();

        void setRules(byte o);

        void showFinish(PartyGameFinishMessage data);
    }
}
