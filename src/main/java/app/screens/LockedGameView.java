/*
 * Renders a four-seat game room and keeps it in step with a GameRoomPresenter. The presenter
 * drives the seat, slot-state, chat, ready and finish callbacks, and the view sends user actions
 * back through it. Seats map as bottom to user and slot 0, left to 1, top to 2 and right to 3. For
 * the room master, a stage-level touch listener and a delayed timer task turn a long press on a
 * seat into a drag, and dropping the seat on another seat's place or on the kick area sends one
 * presenter command. refreshScreen attaches the presenter again, redraws every widget from its
 * state, clears chat and shows pending finish results.
 */
package app.screens;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import app.core.MainGame;
import app.login.GameRoomPresenter;
import app.util.GeometryUtils;
import app.util.NameTrimmer;
import app.util.WidgetFactory;

import beltabex.y.belkanet.net.models.LockedChatMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishMasterMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishMessage;
import beltabex.y.belkanet.net.models.LockedGameStartMessage;
import beltabex.y.belkanet.net.models.LockedJoinMessage;
import beltabex.y.belkanet.net.models.User;
import beltabex.y.belkanet.views.Dialog;
import beltabex.y.belkanet.views.HiddenView;
import beltabex.y.belkanet.views.KickView;
import beltabex.y.belkanet.views.PlayerPlaceView;
import beltabex.y.belkanet.views.RuleView;
import beltabex.y.belkanet.views.UserButton;

public class LockedGameView extends BaseGameScreen implements GameRoomPresenter.GameRoomView {
    private final GameRoomPresenter presenter;
    private final TextButton masterButton = WidgetFactory.createMasterButton(getSkin());
    private final Table chatTable;
    private final ScrollPane chatScroll;
    private final ScrollToBottom scrollToBottom;
    private final ImageButton startButton;
    private final ImageButton chatButton;
    private final ImageButton shareButton;
    private final UserButton bottomSeat;
    private final UserButton leftSeat;
    private final UserButton topSeat;
    private final UserButton rightSeat;
    private final RuleView ruleView;
    private final HiddenView hiddenView;
    private final PlayerPlaceView topPlace;
    private final PlayerPlaceView bottomPlace;
    private final PlayerPlaceView rightPlace;
    private final PlayerPlaceView leftPlace;
    private final KickView kickView;
    /**
     * Id of the author of the last chat row. A new name label is added only when the author
     * changes, and refreshScreen resets this to 0 along with the table.
     */
    private int lastChatUserId;
    /**
     * Where the current seat press began, used to tell a held tap from a moving finger.
     */
    private float touchStartX;
    private float touchStartY;
    /**
     * touching is true between touchDown on a seat and touchUp. tapping stays true until the
     * finger leaves the start point. dragging is set by dragTimer and cleared on touchUp.
     */
    private boolean touching;
    private boolean tapping;
    private boolean dragging;
    // After a long press on a seat the master starts dragging it to another place or to the kick area.
    private final Timer.Task dragTimer = new Timer.Task() {
        @Override
        public void run() {
            // Acts only if the same press is still down and has not moved away, because
            // touchDragged clears tapping on movement and touchUp cancels the task.
            if(presenter.isMaster() && touching && tapping && !dragging) {
                dragging = true;
                if(pressedButton != null) {
                    draggedButton = pressedButton;
                    draggedButton.alpha();
                    // Shows drop targets for the three other seats, never the dragged seat's own
                    // place, and after that the kick area.
                    if(draggedButton == bottomSeat) {
                        leftPlace.show();
                        topPlace.show();
                        rightPlace.show();
                    } else if(draggedButton == leftSeat) {
                        bottomPlace.show();
                        topPlace.show();
                        rightPlace.show();
                    } else if(draggedButton == topSeat) {
                        bottomPlace.show();
                        leftPlace.show();
                        rightPlace.show();
                    } else if(draggedButton == rightSeat) {
                        bottomPlace.show();
                        leftPlace.show();
                        topPlace.show();
                    }
                    kickView.show();
                    // The press is handed over to draggedButton, so from here on touchUp works
                    // only from draggedButton.
                    pressedButton = null;
                }
            }
        }
    };
    /**
     * Seat touched by the master in touchDown. It is set before dragTimer fires and cleared on
     * release.
     */
    private UserButton pressedButton;
    /**
     * Seat being moved. It is non-null only between a timer-started drag and the next touchUp.
     */
    private UserButton draggedButton;

    public LockedGameView(MainGame game) {
        super(game);
        masterButton.setSize(420, 75);
        masterButton.setPosition(240, 820);
        masterButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Opens the user dialog for the master and asks the presenter to load that user's
                // image.
                showUserDialog(presenter.getMasterUser(),
                        presenter.hasForeignMaster(),
                        presenter.isMasterIgnored());
                presenter.loadUserImage(presenter.getMasterUser());
            }
        });
        ruleView = WidgetFactory.createRuleView(getSkin());
        // Starts with a zero rule sum and a visible hidden flag. refreshScreen replaces both from
        // the presenter.
        ruleView.setBitSum((byte) 0);
        ruleView.setPosition(310, 710);
        hiddenView = WidgetFactory.createHiddenView(getSkin());
        hiddenView.setHidden(false);
        hiddenView.setPosition(240, 710);
        bottomPlace = WidgetFactory.createPlayerPlaceView(getSkin());
        // Each place view uses the same coordinates as its seat button, so a drop target appears
        // exactly where that seat is drawn.
        bottomPlace.setPosition(300, 100);
        bottomPlace.hide();
        leftPlace = WidgetFactory.createPlayerPlaceView(getSkin());
        leftPlace.setPosition(100, 300);
        leftPlace.hide();
        topPlace = WidgetFactory.createPlayerPlaceView(getSkin());
        topPlace.setPosition(300, 500);
        topPlace.hide();
        rightPlace = WidgetFactory.createPlayerPlaceView(getSkin());
        rightPlace.setPosition(500, 300);
        rightPlace.hide();
        kickView = WidgetFactory.createKickView(getSkin());
        kickView.setPosition(20, 600);
        kickView.hide();
        // Places and the kick area go into a group added to the stage before the seat group, so
        // seats are drawn above them and a dragged seat stays visible over the targets.
        Group placeGroup = new Group();
        placeGroup.addActor(ruleView);
        placeGroup.addActor(hiddenView);
        placeGroup.addActor(bottomPlace);
        placeGroup.addActor(leftPlace);
        placeGroup.addActor(topPlace);
        placeGroup.addActor(rightPlace);
        placeGroup.addActor(kickView);
        getStage().addActor(placeGroup);
        bottomSeat = WidgetFactory.createUserButton(getSkin(), new UserButton.UserButtonListener() {
            @Override
            public void onClick(int pos) {
                // Clicks are ignored while a seat drag is in progress.
                if(dragging) {
                    return;
                }
                showUserDialog(presenter.getUser0(),
                        presenter.hasForeignUser0(),
                        presenter.isUser0Ignored());
                presenter.loadUserImage(presenter.getUser0());
            }
        });
        bottomSeat.setPosition(300, 100);
        bottomSeat.savePosition();
        leftSeat = WidgetFactory.createUserButton(getSkin(), new UserButton.UserButtonListener() {
            @Override
            public void onClick(int pos) {
                if(dragging) {
                    return;
                }
                // Empty side seats ignore clicks, and only an occupied seat opens a dialog.
                if(presenter.hasUser1()) {
                    showUserDialog(presenter.getUser1(),
                            presenter.hasForeignUser1(),
                            presenter.isUser1Ignored());
                    presenter.loadUserImage(presenter.getUser1());
                }
            }
        });
        leftSeat.setPosition(100, 300);
        leftSeat.savePosition();
        topSeat = WidgetFactory.createUserButton(getSkin(), new UserButton.UserButtonListener() {
            @Override
            public void onClick(int pos) {
                if(dragging) {
                    return;
                }
                if(presenter.hasUser2()) {
                    showUserDialog(presenter.getUser2(),
                            presenter.hasForeignUser2(),
                            presenter.isUser2Ignored());
                    presenter.loadUserImage(presenter.getUser2());
                }
            }
        });
        topSeat.setPosition(300, 500);
        topSeat.savePosition();
        rightSeat = WidgetFactory.createUserButton(getSkin(), new UserButton.UserButtonListener() {
            @Override
            public void onClick(int pos) {
                if(dragging) {
                    return;
                }
                if(presenter.hasUser3()) {
                    showUserDialog(presenter.getUser3(),
                            presenter.hasForeignUser3(),
                            presenter.isUser3Ignored());
                    presenter.loadUserImage(presenter.getUser3());
                }
            }
        });
        rightSeat.setPosition(500, 300);
        rightSeat.savePosition();
        Group seatGroup = new Group();
        seatGroup.addActor(bottomSeat);
        seatGroup.addActor(leftSeat);
        seatGroup.addActor(topSeat);
        seatGroup.addActor(rightSeat);
        getStage().addActor(seatGroup);
        startButton = WidgetFactory.yesButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                presenter.tryStartGame();
            }
        });
        startButton.setPosition(20, 20);
        getStage().addActor(startButton);
        chatButton = WidgetFactory.chatButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Opens a text input with an empty initial value and passes presenter.sendChat as
                // the handler for the entered text.
                showInputDialog("", 64, true, presenter::sendChat);
            }
        });
        chatButton.setPosition(780, 20);
        getStage().addActor(chatButton);
        shareButton = WidgetFactory.shareButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().shareTournament(presenter.getCode());
            }
        });
        // Anchors the share button 20 units from the top-right corner of the stage.
        shareButton.setPosition(getStage().getWidth() - shareButton.getWidth() - 20, getStage().getHeight() - shareButton.getHeight() - 20);
        getStage().addActor(shareButton);
        getStage().addActor(masterButton);
        chatTable = new Table();
        chatScroll = new ScrollPane(chatTable);
        scrollToBottom = new ScrollToBottom(chatScroll);
        Table chatFrame = new Table();
        chatFrame.setWidth(800);
        chatFrame.setHeight(800);
        chatFrame.add(chatScroll).fill().expand();
        // The 800 by 800 chat frame sits 20 units from the right and bottom edges, since its x is
        // the stage width minus 800 minus 20.
        chatFrame.setPosition(getStage().getWidth() - 820, 20);
        getStage().addActor(chatFrame);
        // A stage-level listener sees touches on every actor, so one handler covers all four
        // seats. Non-masters are filtered out at the start of each method.
        getStage().addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!presenter.isMaster()) {
                    // Returning true still claims the touch, so touchDragged and touchUp also
                    // arrive and then return early for non-masters.
                    return true;
                }
                if(event.getTarget() != null) {
                    // Tracking starts only when the hit actor is the UserButton itself. toFront
                    // draws that seat above the other three while it moves.
                    if(event.getTarget() instanceof UserButton) {
                        pressedButton = (UserButton) event.getTarget();
                        pressedButton.toFront();
                        touching = true;
                        tapping = true;
                        touchStartX = x;
                        touchStartY = y;
                        dragging = false;
                        // Only one timer is pending at a time. A second touchDown before it fires
                        // resets the start point but keeps the first 0.8 second deadline.
                        if(!dragTimer.isScheduled()) {
                            Timer.schedule(dragTimer, 0.8f);
                        }
                    }
                }
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if(!presenter.isMaster()) {
                    return;
                }
                // Moving outside GeometryUtils.isNear of the start point turns this press into a
                // plain move, so a later timer run does nothing.
                if(tapping && !GeometryUtils.isNear(x, y, touchStartX, touchStartY)) {
                    tapping = false;
                }
                if(dragging && draggedButton != null) {
                    // Each target checks the pointer against its square on every move. The final
                    // decision is made again in touchUp with isInSquare.
                    draggedButton.move(x, y);
                    bottomPlace.checkSquare(x, y);
                    leftPlace.checkSquare(x, y);
                    topPlace.checkSquare(x, y);
                    rightPlace.checkSquare(x, y);
                    kickView.checkSquare(x, y);
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(!presenter.isMaster()) {
                    return;
                }
                touching = false;
                dragTimer.cancel();
                // A drop is acted on only for a drag started by the timer. A short tap just
                // cancels the timer.
                if(draggedButton != null && dragging) {
                    dragging = false;
                    // Each pair of seats maps to one option whichever seat of the pair is dragged:
                    // bottom-left 1, bottom-top 2, bottom-right 3, left-top 4, left-right 5,
                    // top-right 6. The kick area sends sendSeat with the dragged seat's index. For
                    // example, dragging the right seat onto the top place sends sendOption6, and
                    // so does dragging top onto right.
                    if(draggedButton == bottomSeat) {
                        if(leftPlace.isInSquare(x, y)) {
                            presenter.sendOption1();
                        } else if(topPlace.isInSquare(x, y)) {
                            presenter.sendOption2();
                        } else if(rightPlace.isInSquare(x, y)) {
                            presenter.sendOption3();
                        } else if(kickView.isInSquare(x, y)) {
                            presenter.sendSeat0();
                        }
                    } else if(draggedButton == leftSeat) {
                        if(bottomPlace.isInSquare(x, y)) {
                            presenter.sendOption1();
                        } else if(topPlace.isInSquare(x, y)) {
                            presenter.sendOption4();
                        } else if(rightPlace.isInSquare(x, y)) {
                            presenter.sendOption5();
                        } else if(kickView.isInSquare(x, y)) {
                            presenter.sendSeat1();
                        }
                    } else if(draggedButton == topSeat) {
                        if(bottomPlace.isInSquare(x, y)) {
                            presenter.sendOption2();
                        } else if(leftPlace.isInSquare(x, y)) {
                            presenter.sendOption4();
                        } else if(rightPlace.isInSquare(x, y)) {
                            presenter.sendOption6();
                        } else if(kickView.isInSquare(x, y)) {
                            presenter.sendSeat2();
                        }
                    } else if(draggedButton == rightSeat) {
                        if(bottomPlace.isInSquare(x, y)) {
                            presenter.sendOption3();
                        } else if(leftPlace.isInSquare(x, y)) {
                            presenter.sendOption5();
                        } else if(topPlace.isInSquare(x, y)) {
                            presenter.sendOption6();
                        } else if(kickView.isInSquare(x, y)) {
                            presenter.sendSeat3();
                        }
                    }
                    // The seat animates back after every drag, whether it was dropped on a target
                    // or outside all of them.
                    draggedButton.animationReturn();
                }
                // Targets are hidden and both seat references are cleared on every master release,
                // whether or not a drag took place.
                bottomPlace.hide();
                leftPlace.hide();
                topPlace.hide();
                rightPlace.hide();
                kickView.hide();
                pressedButton = null;
                draggedButton = null;
            }
        });
        // The presenter is created last. The listeners above read the field only when events
        // arrive.
        presenter = new GameRoomPresenter(game, this);
    }

    @Override
    public void onUser0Changed() {
        // A seat change can change whether the game may start, so start button visibility is
        // computed again before the seat is redrawn.
        startButton.setVisible(presenter.isStartable());
        updateBottomSeat();
    }

    @Override
    public void onUser1Changed() {
        startButton.setVisible(presenter.isStartable());
        updateLeftSeat();
    }

    @Override
    public void onUser2Changed() {
        startButton.setVisible(presenter.isStartable());
        updateTopSeat();
    }

    @Override
    public void onUser3Changed() {
        startButton.setVisible(presenter.isStartable());
        updateRightSeat();
    }

    @Override
    public void onStartBlocked() {
        showToast(getState().getStartBlockedText());
    }

    @Override
    public void onSlot0Changed() {
        updateBottomSeatState();
    }

    @Override
    public void onSlot1Changed() {
        updateLeftSeatState();
    }

    @Override
    public void onSlot2Changed() {
        updateTopSeatState();
    }

    @Override
    public void onSlot3Changed() {
        updateRightSeatState();
    }

    @Override
    public void onReadyRequested() {
        // Yes sends sendReady and No sends sendPing. Closing the dialog any other way sends
        // neither.
        showDialog(getState().getReadyRequestText(), new Dialog.OnDialogHandleListener() {
            @Override
            public void onYes() {
                presenter.sendReady();
            }

            @Override
            public void onNo() {
                presenter.sendPing();
            }
        });
    }

    private void updateMasterButton() {
        masterButton.setText(presenter.getMasterName());
    }

    private void updateBottomSeat() {
        // An empty seat is hidden. An occupied seat shows its name, mmr, id, ignore flag and a
        // same-IP flag.
        if(presenter.hasUser0()) {
            bottomSeat.setVisible(true);
            bottomSeat.set(presenter.getUser0Name(), presenter.getUser0().getMmr());
            bottomSeat.setUserId(presenter.getUser0().getID());
            bottomSeat.setIgnore(presenter.isUser0Ignored());
            // getSameIPSum is a per-seat bit mask: 1 bottom, 2 left, 4 top, 8 right. For example,
            // a sum of 5 flags the bottom and top seats.
            bottomSeat.setIP((presenter.getSameIPSum() & 1) == 1);
        } else {
            bottomSeat.setVisible(false);
        }
    }

    private void updateLeftSeat() {
        if(presenter.hasUser1()) {
            leftSeat.setVisible(true);
            leftSeat.set(presenter.getUser1Name(), presenter.getUser1().getMmr());
            leftSeat.setUserId(presenter.getUser1().getID());
            leftSeat.setIgnore(presenter.isUser1Ignored());
            leftSeat.setIP((presenter.getSameIPSum() & 2) == 2);
        } else {
            leftSeat.setVisible(false);
        }
    }

    private void updateTopSeat() {
        if(presenter.hasUser2()) {
            topSeat.setVisible(true);
            topSeat.set(presenter.getUser2Name(), presenter.getUser2().getMmr());
            topSeat.setUserId(presenter.getUser2().getID());
            topSeat.setIgnore(presenter.isUser2Ignored());
            topSeat.setIP((presenter.getSameIPSum() & 4) == 4);
        } else {
            topSeat.setVisible(false);
        }
    }

    private void updateRightSeat() {
        if(presenter.hasUser3()) {
            rightSeat.setVisible(true);
            rightSeat.set(presenter.getUser3Name(), presenter.getUser3().getMmr());
            rightSeat.setUserId(presenter.getUser3().getID());
            rightSeat.setIgnore(presenter.isUser3Ignored());
            rightSeat.setIP((presenter.getSameIPSum() & 8) == 8);
        } else {
            rightSeat.setVisible(false);
        }
    }

    private void updateBottomSeatState() {
        if(presenter.hasUser0()) {
            // An empty seat, or any slot state other than the three listed, shows no state.
            switch(presenter.getSlot0State()) {
                case WAIT_READY:
                    bottomSeat.setStateWaitReady();
                    break;
                case READY:
                    bottomSeat.setStateReady();
                    break;
                case NOT_READY:
                    bottomSeat.setStateNotReady();
                    break;
                default:
                    bottomSeat.setStateNone();
                    break;
            }
        } else {
            bottomSeat.setStateNone();
        }
    }

    private void updateLeftSeatState() {
        if(presenter.hasUser1()) {
            switch(presenter.getSlot1State()) {
                case WAIT_READY:
                    leftSeat.setStateWaitReady();
                    break;
                case READY:
                    leftSeat.setStateReady();
                    break;
                case NOT_READY:
                    leftSeat.setStateNotReady();
                    break;
                default:
                    leftSeat.setStateNone();
                    break;
            }
        } else {
            leftSeat.setStateNone();
        }
    }

    private void updateTopSeatState() {
        if(presenter.hasUser2()) {
            switch(presenter.getSlot2State()) {
                case WAIT_READY:
                    topSeat.setStateWaitReady();
                    break;
                case READY:
                    topSeat.setStateReady();
                    break;
                case NOT_READY:
                    topSeat.setStateNotReady();
                    break;
                default:
                    topSeat.setStateNone();
                    break;
            }
        } else {
            topSeat.setStateNone();
        }
    }

    private void updateRightSeatState() {
        if(presenter.hasUser3()) {
            switch(presenter.getSlot3State()) {
                case WAIT_READY:
                    rightSeat.setStateWaitReady();
                    break;
                case READY:
                    rightSeat.setStateReady();
                    break;
                case NOT_READY:
                    rightSeat.setStateNotReady();
                    break;
                default:
                    rightSeat.setStateNone();
                    break;
            }
        } else {
            rightSeat.setStateNone();
        }
    }

    @Override
    protected String getTitle() {
        return getState().getRoomTitle() + " " + presenter.getCode();
    }

    @Override
    protected void onBackPressed() {
        // Only Yes acts. It sends the leave first, then fades the stage out and opens the
        // locked-game list after the fade.
        showDialog(getState().getLeaveConfirmText(), new Dialog.OnDialogHandleListener() {
            @Override
            public void onNo() {

            }

            @Override
            public void onYes() {
                presenter.sendLeave();
                fadeOutControls(this::goToLockedList);
            }

            private void goToLockedList() {
                getGame().showScreen(ScreenType.LOCKED_LIST);
            }

        });
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // The presenter is attached before any read, and then every widget is rebuilt from its
        // state, with seat contents updated before seat states.
        presenter.attach();
        ruleView.setBitSum(presenter.getRuleBitSum());
        hiddenView.setHidden(presenter.isNoViewer());
        shareButton.setVisible(presenter.isMaster());
        startButton.setVisible(presenter.isStartable());
        updateMasterButton();
        updateBottomSeat();
        updateLeftSeat();
        updateTopSeat();
        updateRightSeat();
        updateBottomSeatState();
        updateLeftSeatState();
        updateTopSeatState();
        updateRightSeatState();
        // Chat history is dropped on each refresh. Resetting lastChatUserId makes the next message
        // start with a name label.
        lastChatUserId = 0;
        chatTable.clearChildren();
        // A PLAYER role plays a win or lose sound and shows the finish dialog with the presenter's
        // results. A MASTER role plays the win sound and shows a toast naming both winners. Each
        // branch calls resetRole first, and other roles show nothing.
        switch(presenter.getRole()) {
            case PLAYER:
                presenter.resetRole();
                if(presenter.isWin()) {
                    getGame().playWinSound();
                } else {
                    getGame().playLoseSound();
                }
                showFinishDialog(presenter.getDiffMmr(),
                        presenter.isWin(),
                        presenter.isNaked(),
                        presenter.isBlind(),
                        presenter.isStrike(),
                        presenter.getUserStrike());
                break;
            case MASTER:
                presenter.resetRole();
                getGame().playWinSound();
                showToast(getState().getWinnersLabel() + ": " + presenter.getWinner0() + ", " + presenter.getWinner1());
                break;
        }
    }

    @Override
    public void onCommandReceived() {
        // Open dialogs are closed before the fade, so none stays over the screen while it returns
        // to the locked list.
        closeOpenDialogs();
        fadeOutControls(this::returnToLockedList);
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // The whole stage fades rather than one table, because the seats, chat and buttons are
        // direct stage children.
        getStage().addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5f)));
    }

    @Override
    protected void fadeOutControls(Runnable r) {
        super.fadeOutControls(r);
        // r runs after the 0.5 second exp5Out fade of the stage has finished.
        getStage().addAction(Actions.sequence(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.run(r)));
    }

    private void returnToLockedList() {
        getGame().showScreen(ScreenType.LOCKED_LIST);
    }

    @Override
    public void onGameStarted(LockedGameStartMessage message) {
        getGame().onLockedGameStart(message);
    }

    /**
     * Finish and join messages are applied to the presenter's state instead of being handled here.
     */
    public void onGameFinishMaster(LockedGameFinishMasterMessage message) {
        presenter.applyMasterFinish(message);
    }

    public void onGameFinish(LockedGameFinishMessage message) {
        presenter.applyPlayerFinish(message);
    }

    @Override
    public void onRoomChanged() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    public void onJoin(LockedJoinMessage message) {
        presenter.applyJoin(message);
    }

    @Override
    public void onReadyCleared() {
        closeOpenDialogs();
    }

    @Override
    public void onCountChanged() {
        // Ignore flags are refreshed on all four seats, occupied or not.
        bottomSeat.setIgnore(presenter.isUser0Ignored());
        leftSeat.setIgnore(presenter.isUser1Ignored());
        topSeat.setIgnore(presenter.isUser2Ignored());
        rightSeat.setIgnore(presenter.isUser3Ignored());
        showToast(getState().getCountChangedText());
    }

    @Override
    public void onChatReceived(LockedChatMessage message) {
        int align;
        // Own messages are right-aligned and others left-aligned. The same test picks the panel
        // style below.
        if(presenter.isMe(message.getUserId())) {
            align = Align.right;
        } else {
            align = Align.left;
        }
        // Consecutive messages from one author share a single name label.
        if(lastChatUserId != message.getUserId()) {
            lastChatUserId = message.getUserId();
            Label userLabel = WidgetFactory.createUserLabel(getSkin());
            userLabel.setAlignment(align, align);
            String name = NameTrimmer.prepare(filterEmojis(message.getUserName()));
            userLabel.setText(name);
            float textWidth = userLabel.getPrefWidth();
            int shortenCount = 0;
            // Shortens the name at most three times while it is wider than 300. A name still too
            // wide after three passes is kept as it is.
            while(textWidth > 300 && shortenCount < 3) {
                name = NameTrimmer.shorten(name);
                userLabel.setText(name);
                textWidth = userLabel.getPrefWidth();
                shortenCount++;
            }
            chatTable.add(userLabel).expandX().align(align).padTop(25);
            chatTable.row();
        }

        TextButton chatPanel;
        if(presenter.isMe(message.getUserId())) {
            chatPanel = WidgetFactory.createChatRightPanel(getSkin());
        } else {
            chatPanel = WidgetFactory.createChatLeftPanel(getSkin());
        }
        String text = filterEmojis(message.getMessage());
        // Wrap the message every 12 characters.
        StringBuilder sb = new StringBuilder();
        // A newline goes before each index that is a nonzero multiple of 12, so a 26-character
        // text becomes lines of 12, 12 and 2 characters.
        for(int i = 0; i < text.length(); i++) {
            if(i > 0 && i % 12 == 0) {
                sb.append("\n");
            }
            sb.append(text.charAt(i));
        }
        chatPanel.setText(sb.toString());
        chatTable.add(chatPanel).align(align);
        chatTable.row();
        // The scroll runs half a second later, so it happens after the added rows are laid out.
        chatScroll.addAction(Actions.delay(0.5f, Actions.run(scrollToBottom)));
    }

    /**
     * These has*Dialog overrides return true, and this screen calls showUserDialog, showDialog,
     * showFinishDialog and showInputDialog.
     */
    @Override
    protected boolean hasUserDialog() {
        return true;
    }

    @Override
    public void onUserDialogIgnore(User user) {
        // Base handling runs first, then the presenter records the ignored user.
        super.onUserDialogIgnore(user);
        presenter.ignoreUser(user);
    }

    @Override
    public void onUserDialogFromIgnore(int userId) {
        super.onUserDialogFromIgnore(userId);
        presenter.removeIgnore(userId);
    }

    @Override
    protected boolean hasDialog() {
        return true;
    }

    @Override
    protected boolean hasFinishDialog() {
        return true;
    }

    @Override
    protected boolean hasInputDialog() {
        return true;
    }

    /**
     * One reusable Runnable holds the pane, so every chat message schedules the same instance. It
     * scrolls to the pane's preferred height, which grows as chat rows are added.
     */
    private static class ScrollToBottom implements Runnable {
        private final ScrollPane scrollPane;

        private ScrollToBottom(ScrollPane scrollPane) {
            this.scrollPane = scrollPane;
        }

        @Override
        public void run() {
            scrollPane.setScrollY(scrollPane.getPrefHeight());
        }
    }
}
