/*
 * Runs the card-table screen: it builds every table widget once, forwards each
 * GamePresenter.GameView callback to the layout that owns that part of the table, and turns
 * touches on the user's cards into play requests. A three-value GameState decides when a card may
 * be picked up, and it is shared by the stage listener, longPressTimer, onCode, onTurnReady and
 * refreshScreen. A card is played in one of two ways: by dragging it above the hand area and
 * releasing it, or by holding it still until longPressTimer fires. In both cases
 * presenter.tryPlayCard decides, and a rejected card animates back into the hand. Role changes
 * swap between the user's own hand and the bottom seat layout, and move the button row to match.
 */
package app.screens;

import app.core.MainGame;

import app.login.GamePresenter;

import app.model.Card;
import app.model.ChatMessage;
import app.model.Deck;
import app.model.PlayerRole;
import app.model.Suit;
import app.model.TablePosition;

import app.util.GeometryUtils;
import app.util.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;

import java.util.HashMap;
import java.util.Map;

import beltabex.y.belkanet.net.models.LockedGameFinishMasterMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishViewerMessage;
import beltabex.y.belkanet.net.models.LockedGameJoinMessage;
import beltabex.y.belkanet.net.models.LockedGameStartMessage;
import beltabex.y.belkanet.net.models.LockedJoinMessage;
import beltabex.y.belkanet.net.models.User;
import beltabex.y.belkanet.views.BottomPlayerCardsLayout;
import beltabex.y.belkanet.views.CardView;
import beltabex.y.belkanet.views.ChatDialogLayout;
import beltabex.y.belkanet.views.ChatMessageLayout;
import beltabex.y.belkanet.views.Dialog;
import beltabex.y.belkanet.views.FrontPlayerCardsLayout;
import beltabex.y.belkanet.views.LastRoundLayout;
import beltabex.y.belkanet.views.LeftPlayerCardsLayout;
import beltabex.y.belkanet.views.PlayerViewLayout;
import beltabex.y.belkanet.views.PointLayout;
import beltabex.y.belkanet.views.RightPlayerCardsLayout;
import beltabex.y.belkanet.views.RuleView;
import beltabex.y.belkanet.views.SmallCardView;
import beltabex.y.belkanet.views.TableCardsLayout;
import beltabex.y.belkanet.views.TrampLayout;
import beltabex.y.belkanet.views.UserCardsLayout;

public class GameScreen extends BaseGameScreen implements GamePresenter.GameView, PlayerViewLayout.OnPlayerViewLayoutListener, ChatMessageLayout.OnChatMessageLayoutListener {

    /**
     * Drag gate: only USER_WAITING_MOVE lets touchDown pick up a card. USER_MOVING marks a card
     * held under the pointer, and SYS_ACTIONS blocks card input. The constructor starts in
     * SYS_ACTIONS.
     */
    public enum GameState {
        USER_WAITING_MOVE,
        USER_MOVING,
        SYS_ACTIONS
    }

    /**
     * onTurnLabelEvent schedules this three seconds after each label update to make the label
     * visible again; it does nothing while statusLabel is null.
     */
    private final Runnable showStatusRunnable = new Runnable() {
        @Override
        public void run() {
            if (statusLabel != null) {
                statusLabel.setVisible(true);
            }
        }
    };

    private GameState state;
    /**
     * Card currently under the pointer. touchDown sets it, and touchUp or longPressTimer clears it
     * once the card is settled.
     */
    private CardView draggedCard;
    /**
     * Card most recently accepted by tryPlayCard. On code 108, onCode animates it back, and
     * resetDraggedCard then clears it.
     */
    private CardView lastDroppedCard;

    private final GamePresenter presenter;

    /**
     * One full-size view and one small view per card of presenter.getDeck(), created once in the
     * constructor. TableCardsLayout and UserCardsLayout receive the same tableCards map, so both
     * work with the same CardView object for a given card.
     */
    private final Map<Card, CardView> tableCards;
    private final Map<Card, SmallCardView> smallTableCards;

    private final RuleView ruleView;
    private final LastRoundLayout lastRoundLayout;
    private final TableCardsLayout tableCardsLayout;
    private final PointLayout pointLayout;

    private final UserCardsLayout userCardsLayout;
    private final LeftPlayerCardsLayout leftPlayerCardsLayout;
    private final FrontPlayerCardsLayout frontPlayerCardsLayout;
    private final RightPlayerCardsLayout rightPlayerCardsLayout;
    private final BottomPlayerCardsLayout bottomPlayerCardsLayout;
    private final PlayerViewLayout playerViewLayout;
    private final TrampLayout trampLayout;

    private final ChatDialogLayout chatDialogLayout;

    private final Label statusLabel;
    private final ImageButton menuButton;
    private final ImageButton leaveButton;
    private final ImageButton chatButton;
    private final ChatMessageLayout chatMessageLayout;

    /**
     * True while chatMessageLayout is on the stage. openChat sets it, and canGoBack, onChatClose
     * and refreshScreen remove the panel and clear it.
     */
    private boolean chatOpen;

    /**
     * Long-press bookkeeping: pressTimerArmed is true from touchDown to touchUp. tapCandidate
     * stays true until GeometryUtils.isNear says the pointer has left touchDownX/touchDownY.
     * longPressFired records that longPressTimer has already played or returned the card for this
     * press.
     */
    private boolean pressTimerArmed;
    private boolean tapCandidate;
    private float touchDownX;
    private float touchDownY;

    private boolean longPressFired;

    public GameScreen(MainGame game) {
        super(game);

        state = GameState.SYS_ACTIONS;
        // The listener is attached to the stage rather than to each card, so one listener sees
        // every touch; it changes nothing unless the touched target is a CardView.
        getStage().addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (event.getTarget() != null && event.getTarget() instanceof CardView) {
                    CardView cardView = (CardView) event.getTarget();
                    // A press starts a drag only when the user may move and the card reports
                    // canMove(). toFront draws the dragged card above its neighbours, and clearing
                    // the status label drops any pending reveal of the turn prompt.
                    if (state == GameState.USER_WAITING_MOVE && cardView.canMove()) {
                        draggedCard = cardView;
                        draggedCard.toFront();
                        state = GameState.USER_MOVING;
                        pressTimerArmed = true;
                        tapCandidate = true;
                        touchDownX = x;
                        touchDownY = y;
                        longPressFired = false;
                        statusLabel.setText("");
                        statusLabel.clearActions();
                        // The isScheduled check keeps a second press from stacking another run of
                        // the same task. The task fires 0.8 seconds later unless touchDragged or
                        // touchUp cancels it first.
                        if (!longPressTimer.isScheduled()) {
                            Timer.schedule(longPressTimer, 0.8f);
                        }
                    }
                }
                // Returning true for every press, not only card presses, makes scene2d deliver the
                // following touchDragged and touchUp calls for that pointer to this listener.
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // After a long press the card has already been played or sent back, so drag events
                // are ignored until the next touchDown resets longPressFired.
                if (longPressFired) return;
                if (state == GameState.USER_MOVING) {
                    if (draggedCard != null) {
                        // The first move out of the isNear range cancels the pending long press
                        // for good. Small jitter near the touch-down point keeps it alive while
                        // the card still follows the pointer.
                        if (tapCandidate && !GeometryUtils.isNear(x, y, touchDownX, touchDownY)) {
                            longPressTimer.cancel();
                            tapCandidate = false;
                        }
                        draggedCard.move(x, y);
                    }
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (state == GameState.USER_MOVING) {
                    if (draggedCard != null) {
                        // Disarming and cancelling here keep the long-press task from acting on a
                        // card that has been released.
                        pressTimerArmed = false;
                        if (tapCandidate && !GeometryUtils.isNear(x, y, touchDownX, touchDownY)) {
                            tapCandidate = false;
                        }
                        longPressTimer.cancel();

                        // If the long press already fired, the timer has settled the card, and
                        // only draggedCard is cleared below.
                        if (!longPressFired) {
                            // A card released above the hand area is played, otherwise it returns to the hand
                            if (y > 360 && presenter.tryPlayCard(draggedCard.getCard().getIndex())) {
                                state = GameState.SYS_ACTIONS;
                                // An accepted card is parked near the table centre. On a 1920 by
                                // 1080 stage it lands at x = 960 - 80 = 880, y = 540 - 240 = 300.
                                // It is kept in lastDroppedCard so code 108 can send it back.
                                draggedCard.setPosition(getGame().getStageWidth() / 2.0f - 80, getGame().getStageHeight() / 2.0f - 240);
                                lastDroppedCard = draggedCard;
                            } else {
                                state = GameState.USER_WAITING_MOVE;
                                // userCardsLayout::updateZIndex runs as the callback once the card
                                // is back, restoring the hand's draw order.
                                draggedCard.animationReturn(userCardsLayout::updateZIndex);
                            }
                        }

                        draggedCard = null;
                    }
                }
            }
        });

        // The presenter must exist before the loop below, because the card views are built from
        // presenter.getDeck().
        presenter = new GamePresenter(game, this);

        tableCards = new HashMap<>();
        smallTableCards = new HashMap<>();
        for (Card card : presenter.getDeck()) {
            tableCards.put(card, new CardView(getGame().getCardTextures(), card));
            smallTableCards.put(card, new SmallCardView(getGame().getCardTextures(), card));
        }

        ruleView = WidgetFactory.createRuleView(getSkin());
        // This places the rule view 570 units left of the stage's right edge and 90 below its top;
        // for a 1920 by 1080 stage that is (1350, 990).
        ruleView.setPosition(getGame().getStageWidth() - 210 - 360, getGame().getStageHeight() - 90);

        lastRoundLayout = new LastRoundLayout(this, smallTableCards);
        tableCardsLayout = new TableCardsLayout(this, tableCards);
        pointLayout = new PointLayout(this);

        userCardsLayout = new UserCardsLayout(this, tableCards);
        leftPlayerCardsLayout = new LeftPlayerCardsLayout(this);
        frontPlayerCardsLayout = new FrontPlayerCardsLayout(this);
        rightPlayerCardsLayout = new RightPlayerCardsLayout(this);
        bottomPlayerCardsLayout = new BottomPlayerCardsLayout(this);
        playerViewLayout = new PlayerViewLayout(this, true);
        trampLayout = new TrampLayout(this);
        chatDialogLayout = new ChatDialogLayout(this);

        statusLabel = WidgetFactory.createUserLabel(getSkin());

        menuButton = WidgetFactory.settingsButton(getGame().getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                showSettingsDialog();
            }
        });

        // The button row starts at y = 240, above the user's hand; onRoleChanged moves it to y = 0
        // for the roles that do not show the hand.
        menuButton.setPosition(0, 240);

        leaveButton = WidgetFactory.closeButton(getGame().getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Confirming calls presenter.requestStart(); declining does nothing.
                showDialog(getState().getCloseGameText(), new Dialog.OnDialogHandleListener() {
                    @Override
                    public void onYes() {
                        presenter.requestStart();
                    }

                    @Override
                    public void onNo() {

                    }
                });

            }
        });

        leaveButton.setPosition(200, 240);

        chatButton = WidgetFactory.chatButton(getGame().getSkin(), new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                openChat();
            }
        });

        chatButton.setPosition(getGame().getStageWidth() - 200, 240);

        // The chat panel is built here but added to the stage only by openChat.
        chatMessageLayout = new ChatMessageLayout(this, this);

        // scene2d draws actors in the order they are added. The table and status widgets therefore
        // sit lowest, the user's hand sits above the other seats, the buttons above that, and
        // chatDialogLayout on top. openChat later adds chatMessageLayout above all of them.
        getStage().addActor(ruleView);
        getStage().addActor(statusLabel);
        getStage().addActor(pointLayout);
        getStage().addActor(lastRoundLayout);
        getStage().addActor(trampLayout);
        getStage().addActor(tableCardsLayout);

        getStage().addActor(leftPlayerCardsLayout);
        getStage().addActor(frontPlayerCardsLayout);
        getStage().addActor(rightPlayerCardsLayout);
        getStage().addActor(bottomPlayerCardsLayout);
        getStage().addActor(playerViewLayout);

        getStage().addActor(userCardsLayout);

        getStage().addActor(menuButton);
        getStage().addActor(leaveButton);
        getStage().addActor(chatButton);

        getStage().addActor(chatDialogLayout);

        // From here on, seat clicks in playerViewLayout reach onClicked.
        playerViewLayout.setListener(this);
    }

    // Plays the pressed card when it is held in place long enough without being dragged away
    private final Timer.Task longPressTimer = new Timer.Task() {
        @Override
        public void run() {
            // The task acts only while the press is still held and has stayed near its start
            // point. Because longPressFired is set first, it acts at most once per press.
            if (pressTimerArmed && tapCandidate && !longPressFired) {
                longPressFired = true;
                // Unlike a release, there is no y check and no repositioning: the held card is
                // offered to the presenter where it is.
                if (draggedCard != null && presenter.tryPlayCard(draggedCard.getCard().getIndex())) {
                    state = GameState.SYS_ACTIONS;
                    lastDroppedCard = draggedCard;
                    draggedCard = null;
                } else if (draggedCard != null) {
                    // A card the presenter rejects goes back into the hand, as on a rejected drop.
                    state = GameState.USER_WAITING_MOVE;
                    draggedCard.animationReturn(userCardsLayout::updateZIndex);
                    draggedCard = null;
                }
            }
        }
    };

    /**
     * Callback for the return animation started in onCode. It restores the hand's draw order and
     * forgets the played card, so a later code 108 does not animate it again.
     */
    private void resetDraggedCard() {
        userCardsLayout.updateZIndex();
        lastDroppedCard = null;
    }

    /**
     * Each open adds the panel to the stage again and calls scrollUp; canGoBack, onChatClose and
     * refreshScreen take it off.
     */
    private void openChat() {
        chatOpen = true;
        getStage().addActor(chatMessageLayout);
        chatMessageLayout.scrollUp();
    }

    @Override
    public void onGameError() {
        showToast(getState().getError());
        getGame().showScreen(ScreenType.LOCKED_LIST);
    }

    public void joinLockedGame(LockedGameJoinMessage message) {
        presenter.applyGameJoin(message);
    }

    public void startLockedGame(LockedGameStartMessage message) {
        presenter.applyGameStart(message);
    }

    @Override
    public void showChatMessage(ChatMessage message) {
        // A null message is dropped. Any other message goes to both chatDialogLayout and the chat
        // panel, whether or not the panel is open.
        if (message == null) return;
        chatDialogLayout.onChatMessage(message);
        chatMessageLayout.onChatMessage(message);
    }

    @Override
    protected boolean canGoBack() {
        // Returns true only when it has just closed an open chat panel, and false otherwise.
        if (chatOpen) {
            chatOpen = false;
            chatMessageLayout.remove();
            return true;
        }
        return false;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected void onBackPressed() {
        // Confirming asks the presenter for a new game and then switches to the locked-game list
        // through fadeOutControls; declining does nothing.
        showDialog(getState().getExitGameText(), new Dialog.OnDialogHandleListener() {
            @Override
            public void onYes() {
                presenter.requestNewGame();
                fadeOutControls(this::showLockedList);
            }

            @Override
            public void onNo() {

            }

            private void showLockedList() {
                getGame().showScreen(ScreenType.LOCKED_LIST);
            }
        });
    }

    @Override
    public void onCode(byte code) {
        // For code 108, a card that was played is animated back into the hand, and the turn state
        // is recomputed from presenter.isTurnActive().
        super.onCode(code);
        if (code == 108) {
            // lastDroppedCard is null when no card has been accepted since the last reset; in that
            // case only the state is recomputed.
            if (lastDroppedCard != null) {
                lastDroppedCard.animationReturn(this::resetDraggedCard);
            }
            if (presenter.isTurnActive()) {
                state = GameState.USER_WAITING_MOVE;
            } else {
                state = GameState.SYS_ACTIONS;
            }
        }
    }

    @Override
    public void refreshScreen() {
        super.refreshScreen();
        // Any unfinished drag from before the refresh is dropped. The presenter is attached before
        // isTurnActive() is read to set the drag gate.
        draggedCard = null;
        presenter.attach();

        if (presenter.isTurnActive()) {
            state = GameState.USER_WAITING_MOVE;
        } else {
            state = GameState.SYS_ACTIONS;
        }

        // Clearing actions stops any card animation still running, including a pending
        // animationReturn and its callback.
        for (CardView cardView : tableCards.values()) {
            cardView.clearActions();
        }

        // Textures are reloaded only when consumeCardFacesChanged or consumeCardBacksChanged
        // reports a change. Faces go to the full-size card views; backs go to the four seat
        // layouts and pointLayout.
        if (getGame().getState().consumeCardFacesChanged()) {
            for (CardView cardView : tableCards.values()) {
                cardView.updateTexture(getGame().getCardTextures());
            }
        }
        if (getGame().getState().consumeCardBacksChanged()) {
            leftPlayerCardsLayout.updateTextures(getGame().getCardTextures());
            frontPlayerCardsLayout.updateTextures(getGame().getCardTextures());
            rightPlayerCardsLayout.updateTextures(getGame().getCardTextures());
            bottomPlayerCardsLayout.updateTextures(getGame().getCardTextures());
            pointLayout.updateTextures(getGame().getCardTextures());
        }
        chatDialogLayout.setDialogsOff(getGame().getState().isDialogOff());
        lastRoundLayout.setLastRoundOff(getGame().getState().isLastRoundOff());

        // The chat panel is emptied on every refresh and closed if it was open.
        chatMessageLayout.clearChat();
        if (chatOpen) {
            chatMessageLayout.remove();
            chatOpen = false;
        }
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
    }

    @Override
    public void onEyesEggsEvent(int maxEyes, int maxEggs, boolean player) {
        pointLayout.onEyesEggsEvent(maxEyes, maxEggs, player);
    }

    @Override
    protected void fadeOutControls(Runnable runnable) {
        // The runnable runs as soon as super.fadeOutControls returns; this override adds no
        // animation of its own before it.
        super.fadeOutControls(runnable);
        runnable.run();
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void onViewerGameFinish(LockedGameFinishViewerMessage message) {
        getGame().onLockedGameFinishViewer(message);
    }

    @Override
    public void onDisconnect() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    public void onServerError() {
        showToast(getState().getServerErrorText());
    }

    @Override
    public void onUserInit(Deck deck) {
        userCardsLayout.onUserInit(deck);
    }

    @Override
    public void onTrampSuitEvent(Suit suit) {
        trampLayout.onTrampSuitEvent(suit);
    }

    @Override
    public void onTableInit(Deck deck, Map cardsPlayed) {
        tableCardsLayout.onTableInit(deck, cardsPlayed);
    }

    @Override
    public void onTurnReady() {
        // Opens the drag gate for the user's next card.
        state = GameState.USER_WAITING_MOVE;
    }

    @Override
    public void onPointsEyesEggsEvent(int num, int currentEyes, int eggs, int totalEggs, boolean player, Runnable runnable) {
        // The eggs sound plays only when player is true; the runnable is handed on to pointLayout
        // unchanged.
        if (player) {
            getGame().playEggsSound();
        }
        pointLayout.onPointsEyesEggsEvent(num, currentEyes, eggs, totalEggs, player, runnable);
    }

    @Override
    public void onCardsTakenEvent(TablePosition position, Runnable runnable) {
        tableCardsLayout.onCardsTakenEvent(position, runnable);
    }

    @Override
    public void onSuitEvent(TablePosition position, Suit suit, boolean first) {
        playerViewLayout.onSuitEvent(position, suit, first);
    }

    @Override
    public void onGameFinish(LockedGameFinishMessage message) {
        getGame().onLockedGameFinish(message);
    }

    @Override
    protected boolean hasDialog() {
        return true;
    }

    @Override
    public void onBotEvent(TablePosition position, boolean playerBot) {
        playerViewLayout.onBotEvent(position, playerBot);
    }

    @Override
    protected boolean hasInputDialog() {
        return true;
    }

    @Override
    public void onLastRoundEvent(Map cardsPlayed) {
        lastRoundLayout.onLastRoundEvent(cardsPlayed);
    }

    @Override
    public boolean keyDown(int keycode) {
        return super.keyDown(keycode);
    }

    @Override
    public void onRoleChanged(PlayerRole role) {
        // A null role changes nothing.
        if (role == null) return;
        switch (role) {
            // MASTER and VIEWER both hide the user's hand in favour of the bottom seat layout and
            // move the buttons down to y = 0. They differ only in that MASTER shows the leave and
            // chat buttons, while VIEWER hides both.
            case MASTER: {
                userCardsLayout.setVisible(false);
                bottomPlayerCardsLayout.setVisible(true);
                playerViewLayout.showBottom();
                menuButton.setPosition(0, 0);
                leaveButton.setPosition(200, 0);
                chatButton.setPosition(getGame().getStageWidth() - 200, 0);
                leaveButton.setVisible(true);
                chatButton.setVisible(true);
                break;
            }
            case PLAYER: {
                // PLAYER is the only role that shows its own hand. The buttons return to y = 240
                // above it, the leave button is hidden, and chat stays visible.
                userCardsLayout.setVisible(true);
                bottomPlayerCardsLayout.setVisible(false);
                playerViewLayout.hideBottom();
                menuButton.setPosition(0, 240);
                leaveButton.setPosition(200, 240);
                chatButton.setPosition(getGame().getStageWidth() - 200, 240);
                leaveButton.setVisible(false);
                chatButton.setVisible(true);
                break;
            }
            case VIEWER: {
                userCardsLayout.setVisible(false);
                bottomPlayerCardsLayout.setVisible(true);
                playerViewLayout.showBottom();
                menuButton.setPosition(0, 0);
                leaveButton.setPosition(200, 0);
                chatButton.setPosition(getGame().getStageWidth() - 200, 0);
                leaveButton.setVisible(false);
                chatButton.setVisible(false);
                break;
            }
        }
    }

    @Override
    public void onCardMovedEvent(TablePosition position, Card card, Runnable runnable) {
        // The move sound plays for every moved card, whichever seat played it.
        getGame().playCardMoveSound();
        tableCardsLayout.onCardMovedEvent(position, card, runnable);
    }

    @Override
    public void onTurnLabelEvent(TablePosition position, String msg, int popupTime, boolean player) {
        // Only the sign of popupTime is used. A positive value hides the label and sets new text;
        // zero or less clears the text and its actions. With player false, msg must be non-null,
        // and with msg empty, position must be non-null, since switching on a null enum throws
        // NullPointerException.
        if (popupTime > 0) {
            statusLabel.setVisible(false);
            if (player) {
                statusLabel.setText(getState().getYourTurnText());
            } else if (msg.length() > 0) {
                statusLabel.setText(getState().getTurnText() + msg);
            } else {
                // With no message, a fixed symbol per seat is appended to getTurnText(); a
                // position outside these four cases keeps the previous text.
                switch (position) {
                    case LEFT: {
                        statusLabel.setText(getState().getTurnText() + " \u25c0");
                        break;
                    }
                    case FRONT: {
                        statusLabel.setText(getState().getTurnText() + " \u25b2");
                        break;
                    }
                    case RIGHT: {
                        statusLabel.setText(getState().getTurnText() + " \u25b6");
                        break;
                    }
                    case USER: {
                        statusLabel.setText(getState().getTurnText() + " \u25bc");
                        break;
                    }
                }
            }
        } else {
            statusLabel.setText("");
            statusLabel.clearActions();
        }

        // The label is centred on getStageWidth() / 2 using its new preferred width. For example,
        // 1920 with a width of 300 gives x = 960 - 150 = 810.
        statusLabel.setPosition(getGame().getStageWidth() / 2.0f - statusLabel.getPrefWidth() / 2.0f, 240);
        // The delayed reveal is queued after every update, including a clear. clearActions in
        // touchDown, onTurnStartEvent or onCardRemovedEvent drops a reveal that is still pending.
        statusLabel.addAction(Actions.sequence(Actions.delay(3.0f), Actions.run(showStatusRunnable)));
    }

    @Override
    protected boolean hasSettingsDialog() {
        return true;
    }

    @Override
    public void onTurnStartEvent(TablePosition position) {
        // Null positions are ignored. The status text and any pending reveal are cleared, then the
        // layout of that seat is notified; USER goes to bottomPlayerCardsLayout, not to the user's
        // own hand.
        if (position == null) return;
        statusLabel.setText("");
        statusLabel.clearActions();
        switch (position) {
            case FRONT: {
                frontPlayerCardsLayout.onCardMovedEvent();
                break;
            }
            case LEFT: {
                leftPlayerCardsLayout.onCardMovedEvent();
                break;
            }
            case RIGHT: {
                rightPlayerCardsLayout.onCardMovedEvent();
                break;
            }
            case USER: {
                bottomPlayerCardsLayout.onCardMovedEvent();
                break;
            }
        }
    }

    @Override
    protected boolean hasUserDialog() {
        return true;
    }

    @Override
    public void onChatClose() {
        chatMessageLayout.remove();
        chatOpen = false;
    }

    @Override
    public void onChatMessageInput(String message) {
        presenter.sendChat(message);
    }

    @Override
    public void onChatMessagePreInput() {
        // Opens an empty input dialog; its result goes through onChatMessageInput to
        // presenter.sendChat.
        showInputDialog("", 64, true, this::onChatMessageInput);
    }

    @Override
    public void onClicked(TablePosition position) {
        final User user = presenter.userAtSeat(position);
        // Empty seats, empty users and bots open no user dialog and load no picture.
        if (user == null || user.isEmpty() || user.isBot()) return;
        showUserDialog(user, true, presenter.isUserIgnored(user.getID()));
        presenter.loadUserImage(user);
    }

    @Override
    public void onSettingsDialogDialog() {
        super.onSettingsDialogDialog();
        // toggleDialogOff returns the new setting, which is applied to chatDialogLayout and
        // reported in a toast; the last-round and sound toggles below follow the same pattern.
        final boolean dialogsOff = getGame().getState().toggleDialogOff();
        chatDialogLayout.setDialogsOff(dialogsOff);
        showToast(dialogsOff ? getState().getDialogsOffText() : getState().getDialogsOnText());
    }

    @Override
    public void onSettingsDialogLastRound() {
        super.onSettingsDialogLastRound();
        final boolean lastRoundOff = getGame().getState().toggleLastRoundOff();
        lastRoundLayout.setLastRoundOff(lastRoundOff);
        showToast(lastRoundOff ? getState().getLastRoundOffText() : getState().getLastRoundOnText());
    }

    @Override
    public void onSettingsDialogSound() {
        super.onSettingsDialogSound();
        showToast(getGame().getState().toggleSoundOff() ? getState().getSoundOffText() : getState().getSoundOnText());
    }

    @Override
    public void onUserDialogFromIgnore(int userId) {
        super.onUserDialogFromIgnore(userId);
        // The base dialog handling runs first, then the presenter removes the user from its ignore
        // list.
        presenter.removeIgnore(userId);
    }

    @Override
    public void onUserDialogIgnore(User selected) {
        super.onUserDialogIgnore(selected);
        presenter.ignoreUser(selected);
    }

    @Override
    public void onCardsCountEvent(TablePosition position, int amount) {
        // Null positions are ignored. The count goes to the layout of that seat, with USER mapped
        // to bottomPlayerCardsLayout as in onTurnStartEvent.
        if (position == null) return;
        switch (position) {
            case FRONT: {
                frontPlayerCardsLayout.onCardsEvent(amount);
                break;
            }
            case LEFT: {
                leftPlayerCardsLayout.onCardsEvent(amount);
                break;
            }
            case RIGHT: {
                rightPlayerCardsLayout.onCardsEvent(amount);
                break;
            }
            case USER: {
                bottomPlayerCardsLayout.onCardsEvent(amount);
                break;
            }
        }
    }

    @Override
    public void onCardRemovedEvent(Card card) {
        // A card leaving the user's hand clears the status text and its pending reveal before
        // userCardsLayout handles the card.
        statusLabel.setText("");
        statusLabel.clearActions();
        userCardsLayout.onCardMovedEvent(card);
    }

    @Override
    public void onNameEvent(TablePosition position, String nick) {
        playerViewLayout.onNameEvent(position, nick);
    }

    @Override
    public void onLobbyReturn() {
        getGame().showScreen(ScreenType.LOCKED_LIST);
    }

    @Override
    public void onLockedJoin(LockedJoinMessage message) {
        getGame().onLockedJoin(message);
    }

    @Override
    public void onMasterGameFinish(LockedGameFinishMasterMessage message) {
        getGame().onLockedGameFinishMaster(message);
    }

    @Override
    public void onBitSumEvent(byte value) {
        ruleView.setBitSum(value);
    }
}
