/*
 * Renders the card table for a party game and turns touch gestures on the user's hand into card
 * plays. A PartyGamePresenter, created in the constructor, drives the screen through the
 * PartyGameView callbacks, and most of them forward to one of the layouts placed on the stage. The
 * stage listener and holdTimer share the drag fields and the PlayState value. A card can be picked
 * up only in USER_WAITING_MOVE, is carried in USER_MOVING, and is played either by dropping it
 * high enough or by holding it still. An accepted card is parked in returnCard until code 89
 * animates it back and reads the turn state from the presenter again.
 */
package app.screens;

import app.core.MainGame;

import app.login.PartyGamePresenter;

import app.model.Card;
import app.model.ChatMessage;
import app.model.Deck;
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

import beltabex.y.belkanet.net.models.PartyGameFinishMessage;
import beltabex.y.belkanet.net.models.PartyGameReturnMessage;
import beltabex.y.belkanet.net.models.PartyGameStartMessage;
import beltabex.y.belkanet.net.models.User;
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
import beltabex.y.belkanet.views.WaitMoveView;

public class GameTableScreen extends BaseGameScreen implements PartyGamePresenter.PartyGameView,
        PlayerViewLayout.OnPlayerViewLayoutListener, ChatMessageLayout.OnChatMessageLayoutListener {
    /**
     * Receives this screen as its view, calls back into it, and decides through tryPlayCard
     * whether a card may be played.
     */
    private final PartyGamePresenter presenter;
    /**
     * One large view per card of the presenter's deck, shared by the hand and table layouts;
     * smallCardViews holds the matching small views used by the last-round layout.
     */
    private final Map<Card, CardView> cardViews;
    private final Map<Card, SmallCardView> smallCardViews;

    /**
     * Card under the finger during a drag or hold; null when no gesture is running, or once the
     * card has been played or sent back.
     */
    private CardView dragCard;
    /**
     * Card the presenter accepted; it stays parked until code 89 animates it back and
     * clearReturnCard clears this field.
     */
    private CardView returnCard;
    /**
     * True from touchDown until the finger leaves the near area around touchStartX and
     * touchStartY; holdTimer acts only while it is true.
     */
    private boolean tapPending;
    private float touchStartX;
    private float touchStartY;
    /**
     * Set once holdTimer has acted on the gesture, so touchDragged stops moving the card and
     * touchUp skips its drop check.
     */
    private boolean timerFired;
    /**
     * True between touchDown and touchUp, so a hold released before 0.8 s leaves it false and
     * holdTimer does nothing.
     */
    private boolean touchHeld;

    /**
     * Starts in SYS_ACTIONS, so no card can be picked up until refreshHand, code 89 or
     * refreshScreen allows it.
     */
    private PlayState state = PlayState.SYS_ACTIONS;
    private final WaitMoveView waitView;
    private final RuleView ruleView;
    private final LastRoundLayout lastRoundLayout;
    private final UserCardsLayout userCards;
    private final TableCardsLayout tableCards;
    private final PointLayout pointLayout;
    private final TrampLayout trampLayout;
    private final FrontPlayerCardsLayout frontCards;
    private final LeftPlayerCardsLayout leftCards;
    private final RightPlayerCardsLayout rightCards;
    private final PlayerViewLayout playerView;
    private final ChatDialogLayout chatDialog;
    private final Label messageLabel;

    private final ImageButton menuButton;
    private final ImageButton chatButton;
    private boolean chatOpen;
    private final ChatMessageLayout chatLayout;

    /**
     * Runs 3 seconds after setSeatName hides the label and makes it visible again. messageLabel
     * is assigned in the constructor body after this field initializer runs, hence the null check.
     */
    private final Runnable showLabelTask = new Runnable() {
        @Override
        public void run() {
            if (messageLabel != null) {
                messageLabel.setVisible(true);
            }
        }
    };

    /**
     * Long press: fires 0.8 s after touchDown if the finger is still down and has not left the
     * start point. It plays the held card through tryPlayCard without a drop. timerFired makes the
     * later touchDragged and touchUp ignore the rest of that gesture.
     */
    private final Timer.Task holdTimer = new Timer.Task() {
        @Override
        public void run() {
            if (!touchHeld || !tapPending || timerFired) return;
            timerFired = true;
            // Unlike a drop in touchUp, this path does not move an accepted card to the table
            // position; it stays where the finger held it.
            if (dragCard != null && presenter.tryPlayCard(dragCard.getCard().getIndex())) {
                state = PlayState.SYS_ACTIONS;
                returnCard = dragCard;
                dragCard = null;
            } else if (dragCard != null) {
                // A card the presenter rejects goes back into the hand, as on a rejected drop.
                state = PlayState.USER_WAITING_MOVE;
                dragCard.animationReturn(userCards::updateZIndex);
                dragCard = null;
            }
        }
    };

    public GameTableScreen(MainGame game) {
        super(game);
        // Registered on the whole stage, so it sees touches on every actor and filters for
        // CardView targets itself; it reads presenter only when a touch arrives, after the
        // constructor has set it.
        getStage().addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (event.getTarget() != null && event.getTarget() instanceof CardView) {
                    CardView card = (CardView) event.getTarget();
                    // Only a card reporting canMove can be picked up, and only while it is the
                    // user's turn; any other touch changes nothing.
                    if (state == PlayState.USER_WAITING_MOVE && card.canMove()) {
                        dragCard = card;
                        dragCard.toFront();
                        state = PlayState.USER_MOVING;
                        touchHeld = true;
                        tapPending = true;
                        touchStartX = x;
                        touchStartY = y;
                        timerFired = false;
                        // Clearing the label's actions also cancels a reveal still queued by
                        // setSeatName.
                        messageLabel.setText("");
                        messageLabel.clearActions();
                        // Skips scheduling while the task is still pending from an earlier
                        // gesture, so only that earlier schedule fires.
                        if (!holdTimer.isScheduled()) {
                            Timer.schedule(holdTimer, 0.8f);
                        }
                    }
                }
                // Returning true for every touch, handled or not, makes scene2d deliver the later
                // touchDragged and touchUp of that pointer to this listener.
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (timerFired) return;
                if (state == PlayState.USER_MOVING && dragCard != null) {
                    // Leaving the near area turns the gesture into a drag: the hold can no longer
                    // fire, and the card just follows the finger.
                    if (tapPending && !GeometryUtils.isNear(x, y, touchStartX, touchStartY)) {
                        holdTimer.cancel();
                        tapPending = false;
                    }
                    dragCard.move(x, y);
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (state == PlayState.USER_MOVING && dragCard != null) {
                    touchHeld = false;
                    if (tapPending && !GeometryUtils.isNear(x, y, touchStartX, touchStartY)) {
                        tapPending = false;
                    }
                    // Cancelled on every release, so a hold shorter than 0.8 s never plays the
                    // card.
                    holdTimer.cancel();
                    if (!timerFired) {
                        // Stage y grows upwards, so only a release above y 360 counts as a drop on
                        // the table. Releasing at y 500 asks the presenter, while releasing at y
                        // 200 sends the card back without asking.
                        if (y > 360 && presenter.tryPlayCard(dragCard.getCard().getIndex())) {
                            state = PlayState.SYS_ACTIONS;
                            // Places the accepted card at a fixed spot; on a 1280 by 720 stage
                            // that is x 640 - 80 = 560 and y 360 - 240 = 120.
                            dragCard.setPosition(getGame().getStageWidth() / 2 - 80, getGame().getStageHeight() / 2 - 240);
                            returnCard = dragCard;
                        } else {
                            state = PlayState.USER_WAITING_MOVE;
                            dragCard.animationReturn(userCards::updateZIndex);
                        }
                    }
                    // Cleared in every branch, so the next touchDown starts a fresh gesture.
                    dragCard = null;
                }
            }
        });
        presenter = new PartyGamePresenter(game, this);

        cardViews = new HashMap<>();
        smallCardViews = new HashMap<>();
        // Each card of the deck gets its views once, here; the layouts look them up by Card, so a
        // card outside this deck has no view.
        for (Card card : presenter.getDeck()) {
            cardViews.put(card, new CardView(getGame().getCardTextures(), card));
            smallCardViews.put(card, new SmallCardView(getGame().getCardTextures(), card));
        }
        waitView = WidgetFactory.createWaitMoveView(getSkin());
        waitView.setPosition(getStage().getWidth() / 2 - waitView.getWidth() / 2,
                getStage().getHeight() / 2 - 240);
        ruleView = WidgetFactory.createRuleView(getSkin());
        // Offset from the top right; on a 1280 by 720 stage this gives x 1280 - 210 - 360 = 710
        // and y 630.
        ruleView.setPosition(getGame().getStageWidth() - 210 - 360,
                getGame().getStageHeight() - 90);
        lastRoundLayout = new LastRoundLayout(this, smallCardViews);
        tableCards = new TableCardsLayout(this, cardViews);
        pointLayout = new PointLayout(this);
        userCards = new UserCardsLayout(this, cardViews);
        leftCards = new LeftPlayerCardsLayout(this);
        frontCards = new FrontPlayerCardsLayout(this);
        rightCards = new RightPlayerCardsLayout(this);
        playerView = new PlayerViewLayout(this, false);
        trampLayout = new TrampLayout(this);
        chatDialog = new ChatDialogLayout(this);
        messageLabel = WidgetFactory.createUserLabel(getSkin());
        menuButton = WidgetFactory.settingsButton(getGame().getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                showSettingsDialog();
            }
        });
        menuButton.setPosition(0, 240);
        chatButton = WidgetFactory.chatButton(getGame().getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                openChat();
            }
        });
        chatButton.setPosition(getGame().getStageWidth() - 200, 240);
        chatLayout = new ChatMessageLayout(this, this);
        // In scene2d, the order of addActor is the drawing order, so later actors draw above
        // earlier ones. The user's hand therefore sits over the table cards and player views, and
        // chatDialog is drawn last.
        getStage().addActor(waitView);
        getStage().addActor(ruleView);
        getStage().addActor(messageLabel);
        getStage().addActor(pointLayout);
        getStage().addActor(lastRoundLayout);
        getStage().addActor(trampLayout);
        getStage().addActor(tableCards);
        getStage().addActor(leftCards);
        getStage().addActor(frontCards);
        getStage().addActor(rightCards);
        getStage().addActor(playerView);
        getStage().addActor(userCards);
        getStage().addActor(menuButton);
        getStage().addActor(chatButton);
        getStage().addActor(chatDialog);

        playerView.setListener(this);
    }

    /**
     * Completion callback for the parked card's return animation; it restores the hand's z order
     * before dropping the reference.
     */
    private void clearReturnCard() {
        userCards.updateZIndex();
        returnCard = null;
    }

    /**
     * Re-adding chatLayout puts it above every actor added in the constructor; chatOpen lets
     * canGoBack and refreshScreen take it off again.
     */
    private void openChat() {
        chatOpen = true;
        getStage().addActor(chatLayout);
        chatLayout.scrollUp();
    }

    @Override
    public void showEyes(int eyes, int eggs, boolean normalized) {
        pointLayout.onEyesEggsEvent(eyes, eggs, normalized);
    }

    @Override
    public void showDeck(Deck cards) {
        userCards.onUserInit(cards);
    }

    @Override
    public void showCardCount(TablePosition position, int cardCount) {
        // Positions other than LEFT, FRONT and RIGHT, such as USER, change nothing here.
        switch (position) {
            case LEFT:
                leftCards.onCardsEvent(cardCount);
                break;
            case FRONT:
                frontCards.onCardsEvent(cardCount);
                break;
            case RIGHT:
                rightCards.onCardsEvent(cardCount);
                break;
        }
    }

    @Override
    public void showNoSeat() {
        showToast(getState().getError());
        getGame().showScreen(ScreenType.PARTY_LIST);
    }

    public void handleReturnMessage(PartyGameReturnMessage message) {
        presenter.restoreGame(message);
    }

    public void handleStartMessage(PartyGameStartMessage message) {
        presenter.startGame(message);
    }

    @Override
    public void addChatMessage(ChatMessage message) {
        // A null message is dropped before it reaches either chat view.
        if (message == null) return;
        chatDialog.onChatMessage(message);
        chatLayout.onChatMessage(message);
    }

    @Override
    protected boolean canGoBack() {
        // The back key first closes an open chat and reports true; it returns false only when the
        // chat is already closed.
        if (chatOpen) {
            chatOpen = false;
            chatLayout.remove();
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
        // Confirming sends a rematch request and then leaves for the party list; declining keeps
        // the player at the table.
        showDialog(getState().getLeaveText(), new Dialog.OnDialogHandleListener() {
            @Override
            public void onYes() {
                presenter.requestRematch();
                fadeOutControls(this::returnToPartyList);
            }

            @Override
            public void onNo() {

            }

            private void returnToPartyList() {
                getGame().showScreen(ScreenType.PARTY_LIST);
            }
        });
    }

    @Override
    public void onCode(byte code) {
        super.onCode(code);
        // On code 89 the parked card animates back. The state is then taken from isTurnActive,
        // which tells whether the user's turn is active: true gives USER_WAITING_MOVE, otherwise
        // SYS_ACTIONS.
        if (code == 89) {
            if (returnCard != null) {
                returnCard.animationReturn(this::clearReturnCard);
            }
            if (presenter.isTurnActive()) {
                state = PlayState.USER_WAITING_MOVE;
            } else {
                state = PlayState.SYS_ACTIONS;
            }
        }
    }

    @Override
    public void refreshScreen() {
        super.refreshScreen();
        // Any gesture in progress is dropped when the screen is shown again, and the play state is
        // then taken from the presenter, as on code 89.
        dragCard = null;
        presenter.attach();
        if (presenter.isTurnActive()) {
            state = PlayState.USER_WAITING_MOVE;
        } else {
            state = PlayState.SYS_ACTIONS;
        }
        // Stops every card animation, including a return animation that was still running.
        for (CardView cardView : cardViews.values()) {
            cardView.clearActions();
        }
        // Face textures reload only when consumeCardsChanged reports a change; the backs used by
        // the opponents' layouts and the point layout follow consumeCardBackChanged below.
        if (getGame().getState().consumeCardsChanged()) {
            for (CardView cardView : cardViews.values()) {
                cardView.updateTexture(getGame().getCardTextures());
            }
        }
        if (getGame().getState().consumeCardBackChanged()) {
            leftCards.updateTextures(getGame().getCardTextures());
            frontCards.updateTextures(getGame().getCardTextures());
            rightCards.updateTextures(getGame().getCardTextures());
            pointLayout.updateTextures(getGame().getCardTextures());
        }
        chatDialog.setDialogsOff(getGame().getState().isDialogOff());
        lastRoundLayout.setLastRoundOff(getGame().getState().isLastRoundOff());
        // The chat history is emptied on every visit, and an open chat is closed.
        chatLayout.clearChat();
        if (chatOpen) {
            chatLayout.remove();
            chatOpen = false;
        }
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
    }

    @Override
    protected void fadeOutControls(Runnable onComplete) {
        // Calls onComplete itself right after the base method returns, so callers such as
        // onBackPressed switch screens without waiting for any fade in this class.
        super.fadeOutControls(onComplete);
        onComplete.run();
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void hideDialog() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    public void refreshIgnores() {
        showToast(getState().getServerError());
    }

    @Override
    public void showSuit(Suit suit) {
        trampLayout.onTrampSuitEvent(suit);
    }

    @Override
    public void showHand(Deck cards, Map scores) {
        tableCards.onTableInit(cards, scores);
    }

    @Override
    public void refreshHand() {
        // Opens the user's turn: cards can be picked up again, and waitView counts from the
        // presenter's last message time.
        state = PlayState.USER_WAITING_MOVE;
        waitView.start(presenter.getLastMessageTime());
    }

    @Override
    public void showPoints(int allScore1, int allScore2, int lastScore1, int lastScore2, boolean normalized, Runnable onComplete) {
        // The eggs sound plays only for normalized scores.
        if (normalized) {
            getGame().playEggsSound();
        }
        pointLayout.onPointsEyesEggsEvent(allScore1, allScore2, lastScore1, lastScore2, normalized, onComplete);
    }

    @Override
    public void collectTrick(TablePosition position, Runnable onComplete) {
        tableCards.onCardsTakenEvent(position, onComplete);
    }

    @Override
    public void showGameEnded() {
        showToast(getState().getGameNoticeText());
    }

    @Override
    public void showBid(TablePosition position, Suit suit, boolean fadeIn) {
        playerView.onSuitEvent(position, suit, fadeIn);
    }

    @Override
    protected boolean hasDialog() {
        return true;
    }

    @Override
    public void showBot(TablePosition position, boolean visible) {
        playerView.onBotEvent(position, visible);
    }

    @Override
    protected boolean hasInputDialog() {
        return true;
    }

    @Override
    public void showPlayed(Map cards) {
        lastRoundLayout.onLastRoundEvent(cards);
    }

    @Override
    public boolean keyDown(int keycode) {
        return super.keyDown(keycode);
    }

    @Override
    public void playCard(TablePosition position, Card card, Runnable onComplete) {
        getGame().playCardMoveSound();
        tableCards.onCardMovedEvent(position, card, onComplete);
    }

    @Override
    protected boolean hasSettingsDialog() {
        return true;
    }

    @Override
    public void highlightSeat(TablePosition position) {
        // A null seat is ignored; for USER or any seat without a case, the method only clears the
        // message and stops waitView.
        if (position == null) return;
        messageLabel.setText("");
        messageLabel.clearActions();
        waitView.stop();
        switch (position) {
            case LEFT:
                leftCards.onCardMovedEvent();
                break;
            case FRONT:
                frontCards.onCardMovedEvent();
                break;
            case RIGHT:
                rightCards.onCardMovedEvent();
                break;
        }
    }

    @Override
    protected boolean hasUserDialog() {
        return true;
    }

    @Override
    public void onChatClose() {
        chatLayout.remove();
        chatOpen = false;
    }

    @Override
    public void onChatMessageInput(String message) {
        presenter.sendChatText(message);
    }

    @Override
    public void onChatMessagePreInput() {
        // Opens the text input with an empty start value; the entered text goes through
        // onChatMessageInput to the presenter.
        showInputDialog("", 64, true, this::onChatMessageInput);
    }

    @Override
    public void onClicked(TablePosition position) {
        User user = presenter.getUserBySeat(position);
        // No dialog opens for an empty seat or a bot; for other users, the image is requested
        // after the dialog is shown.
        if (user == null || user.isEmpty() || user.isBot()) return;
        showUserDialog(user, true, presenter.isUserIgnored(user.getID()));
        presenter.loadUserImage(user);
    }

    @Override
    public void onSettingsDialogDialog() {
        super.onSettingsDialogDialog();
        // The toggle's result is used as the new dialogsOff value, both for the chat dialog and
        // for picking the toast.
        boolean dialogsOff = getGame().getState().toggleDialogOff();
        chatDialog.setDialogsOff(dialogsOff);
        showToast(dialogsOff ? getState().getDialogsOffMessage() : getState().getDialogsOnMessage());
    }

    @Override
    public void onSettingsDialogLastRound() {
        super.onSettingsDialogLastRound();
        boolean lastRoundOff = getGame().getState().toggleLastRoundOff();
        lastRoundLayout.setLastRoundOff(lastRoundOff);
        showToast(lastRoundOff ? getState().getLastRoundOffMessage() : getState().getLastRoundOnMessage());
    }

    @Override
    public void onSettingsDialogSound() {
        super.onSettingsDialogSound();
        // The result of toggleSoundOff is used as the new off flag, so it is negated to pick the
        // message.
        boolean soundOn = !getGame().getState().toggleSoundOff();
        showToast(soundOn ? getState().getSoundOnMessage() : getState().getSoundOffMessage());
    }

    @Override
    public void onUserDialogFromIgnore(int userId) {
        super.onUserDialogFromIgnore(userId);
        presenter.removeIgnore(userId);
    }

    @Override
    public void onUserDialogIgnore(User user) {
        super.onUserDialogIgnore(user);
        presenter.ignoreUserIfHuman(user);
    }

    @Override
    public void setSeatName(TablePosition position, String message, boolean show) {
        // show=true hides the label, sets its text and reveals it after 3 seconds through
        // showLabelTask. show=false clears the text and cancels that reveal.
        if (show) {
            messageLabel.setVisible(false);
            // The user's own seat always gets the fixed speech bubble text, whatever message
            // holds. Other seats show message after the prefix, or an arrow toward the seat when
            // message is empty.
            if (position == TablePosition.USER) {
                messageLabel.setText(getState().getUserSpeechBubble());
            } else if (message.length() > 0) {
                messageLabel.setText(getState().getSpeechPrefix() + message);
            } else {
                switch (position) {
                    case LEFT:
                        messageLabel.setText(getState().getSpeechPrefix() + " ◀");
                        break;
                    case FRONT:
                        messageLabel.setText(getState().getSpeechPrefix() + " ▲");
                        break;
                    case RIGHT:
                        messageLabel.setText(getState().getSpeechPrefix() + " ▶");
                        break;
                }
            }
            // Centres the label horizontally. For example, with getStageWidth() at 1280 and a
            // preferred width of 300, x is 640 - 150 = 490.
            messageLabel.setPosition(
                    getGame().getStageWidth() / 2 - messageLabel.getPrefWidth() / 2,
                    240);
            messageLabel.addAction(Actions.sequence(
                    Actions.delay(3.0f),
                    Actions.run(showLabelTask)));
        } else {
            messageLabel.setText("");
            messageLabel.clearActions();
        }
    }

    @Override
    public void removeCard(Card card) {
        // Clears the same message and wait timer as highlightSeat, then lets the hand layout
        // remove the card.
        messageLabel.setText("");
        messageLabel.clearActions();
        waitView.stop();
        userCards.onCardMovedEvent(card);
    }

    @Override
    public void setSeatText(TablePosition position, String name) {
        playerView.onNameEvent(position, name);
    }

    @Override
    public void resetTable() {
        getGame().showScreen(ScreenType.PARTY_LIST);
    }

    @Override
    public void returnDraggedCard() {
        // Sends back a card still under the finger; without an active drag, it does nothing.
        if (dragCard != null) {
            dragCard.animationReturn(userCards::updateZIndex);
            dragCard = null;
        }
    }

    @Override
    public void setRules(byte bits) {
        ruleView.setBitSum(bits);
    }

    @Override
    public void showFinish(PartyGameFinishMessage message) {
        getGame().onPartyGameFinish(message);
    }

    /**
     * The three states of the touch handling; touchDown, touchUp, holdTimer, onCode, refreshScreen
     * and refreshHand move between them.
     */
    public enum PlayState {
        /**
         * Waiting for a move and can move the cards.
         */
        USER_WAITING_MOVE,
        /**
         * User is currently dragging the card.
         */
        USER_MOVING,
        /**
         * Other events are displayed.
         */
        SYS_ACTIONS
    }
}
