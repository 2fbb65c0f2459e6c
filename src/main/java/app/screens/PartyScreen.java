/*
 * Shows a four-seat party lobby with its rule flags, a chat log, and buttons to start, add bots,
 * chat and share the party code. It mirrors a PartyRoomPage controller that it creates itself and
 * that calls back into it. Controller callbacks redraw one seat, one seat's ready state or the
 * whole screen, and refreshScreen attaches the controller and rebuilds everything. For the party
 * master, a stage-wide listener turns a long press on a side seat into a drag. Dropping it on
 * another side seat or on the kick area becomes a swap or kick request, while dialog answers, chat
 * input and button clicks go back to the controller as requests.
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
import app.login.PartyRoomPage;
import app.util.GeometryUtils;
import app.util.NameTrimmer;
import app.util.WidgetFactory;

import beltabex.y.belkanet.net.models.PartyChatMessage;
import beltabex.y.belkanet.net.models.PartyGameFinishMessage;
import beltabex.y.belkanet.net.models.PartyGameStartMessage;
import beltabex.y.belkanet.net.models.PartyJoinMessage;
import beltabex.y.belkanet.net.models.User;
import beltabex.y.belkanet.views.Dialog;
import beltabex.y.belkanet.views.HiddenView;
import beltabex.y.belkanet.views.KickView;
import beltabex.y.belkanet.views.NotUseBotView;
import beltabex.y.belkanet.views.PlayerPlaceView;
import beltabex.y.belkanet.views.RuleView;
import beltabex.y.belkanet.views.UserButton;

public class PartyScreen extends BaseGameScreen implements PartyRoomPage.PartyRoomCallbacks {

    /**
     * Display-only rule widgets; they start with neutral values and refreshScreen sets them from
     * the controller.
     */
    private final RuleView ruleView;
    private final HiddenView hiddenView;
    private final NotUseBotView notUseBotView;
    /**
     * Drop targets shown only while a seat is dragged. Each sits at the same spot as seat button
     * 1, 2 or 3 (left 100,300, top 300,500, right 500,300), so dropping on one means taking that
     * seat.
     */
    private final PlayerPlaceView leftSlotView;
    private final PlayerPlaceView topSlotView;
    private final PlayerPlaceView rightSlotView;
    /**
     * Drop target at the top left; a drop there becomes a kick request for the dragged seat.
     */
    private final KickView kickView;

    /**
     * Seat buttons: seat 0 sits at the bottom and can only be tapped, while seats 1 to 3 are the
     * left, top and right seats that the master can drag.
     */
    private final UserButton userButton0;
    private final UserButton userButton1;
    private final UserButton userButton2;
    private final UserButton userButton3;

    /**
     * startButton and addBotButton share one spot; every seat change and every refresh recomputes
     * which of them is visible.
     */
    private final ImageButton startButton;
    private final ImageButton addBotButton;
    private final ImageButton chatButton;
    private final ImageButton shareButton;

    /**
     * Holds one name label per run of messages from the same sender plus one bubble per message;
     * each refresh clears it.
     */
    private final Table chatTable;
    private final ScrollPane chatScrollPane;
    private final ScrollToBottom scrollToBottom;
    /**
     * Assigned last in the constructor. The listeners and the timer task read it only when input
     * or a callback arrives, so nothing earlier in the constructor may call it.
     */
    private final PartyRoomPage controller;
    /**
     * Sender of the latest chat row, compared with each new message so a name label is added only
     * when the sender changes.
     */
    private int lastChatUserId;

    /**
     * Touch state for the master's long-press drag. pressedButton is the seat under the finger and
     * draggedButton the seat that follows it once the delay has passed. tapCandidate turns false
     * once the finger leaves its start point, touching spans touchDown to touchUp, and dragging is
     * set when the delay task runs.
     */
    private UserButton pressedButton;
    private UserButton draggedButton;
    private boolean tapCandidate;
    private float touchStartX;
    private float touchStartY;
    private boolean dragging;
    private boolean touching;

    // Fires after a long press on a seat; starts dragging that player and shows the drop targets.
    private final Timer.Task dragDelayAction = new Timer.Task() {
        @Override
        public void run() {
            // Runs 0.8 s after touchDown. It gives up if the player is not master, if the finger
            // was lifted or moved off its start point, or if a drag is already on.
            if (!controller.isMaster() || !touching || !tapCandidate || dragging) {
                return;
            }
            dragging = true;
            // Seat 0 still sets dragging, which makes the seat click handlers return early, but it
            // never becomes a drag source.
            if (pressedButton == null || pressedButton == userButton0) {
                return;
            }

            draggedButton = pressedButton;
            // Dims the dragged seat. For each side seat, the two other side seats are offered as
            // targets; for example, dragging seat 2 (top) shows the left and right slots.
            draggedButton.alpha();

            if (draggedButton == userButton1) {
                topSlotView.show();
                rightSlotView.show();
            } else if (draggedButton == userButton2) {
                leftSlotView.show();
                rightSlotView.show();
            } else if (draggedButton == userButton3) {
                leftSlotView.show();
                topSlotView.show();
            }
            kickView.show();
            pressedButton = null;
        }
    };

    /**
     * Builds every widget at fixed stage coordinates, wires click handlers to the controller,
     * installs the master's drag listener, and creates the controller last.
     */
    public PartyScreen(MainGame game) {
        super(game);

        ruleView = WidgetFactory.createRuleView(getSkin());
        ruleView.setBitSum((byte) 0);
        ruleView.setPosition(310, 750);

        hiddenView = WidgetFactory.createHiddenView(getSkin());
        hiddenView.setHidden(false);
        hiddenView.setPosition(240, 750);

        notUseBotView = WidgetFactory.createNotUseBotView(getSkin());
        notUseBotView.setNotUseBot(false);
        notUseBotView.setPosition(650, 750);

        leftSlotView = WidgetFactory.createPlayerPlaceView(getSkin());
        leftSlotView.setPosition(100, 300);
        // Hidden until a drag starts; every master touchUp hides them again.
        leftSlotView.hide();

        topSlotView = WidgetFactory.createPlayerPlaceView(getSkin());
        topSlotView.setPosition(300, 500);
        topSlotView.hide();

        rightSlotView = WidgetFactory.createPlayerPlaceView(getSkin());
        rightSlotView.setPosition(500, 300);
        rightSlotView.hide();

        kickView = WidgetFactory.createKickView(getSkin());
        kickView.setPosition(20, 600);
        kickView.hide();

        Group viewGroup = new Group();
        viewGroup.addActor(ruleView);
        viewGroup.addActor(hiddenView);
        viewGroup.addActor(notUseBotView);
        viewGroup.addActor(leftSlotView);
        viewGroup.addActor(topSlotView);
        viewGroup.addActor(rightSlotView);
        viewGroup.addActor(kickView);
        getStage().addActor(viewGroup);

        // A tap on a seat opens that player's user dialog and asks the controller to load their
        // picture; taps are ignored while dragging. Seat 0 skips the filled check that seats 1 to
        // 3 make.
        userButton0 = WidgetFactory.createUserButton(getSkin(), new UserButton.UserButtonListener() {
            @Override
            public void onClick(int id) {
                if (dragging) {
                    return;
                }
                showUserDialog(controller.getSeat0(), controller.isSeat0Kickable(), controller.isSeat0Ignored());
                controller.loadUserImage(controller.getSeat0());
            }
        });
        userButton0.setPosition(300, 100);
        userButton0.savePosition();

        userButton1 = WidgetFactory.createUserButton(getSkin(), new UserButton.UserButtonListener() {
            @Override
            public void onClick(int id) {
                if (dragging) {
                    return;
                }
                if (controller.isSeat1Filled()) {
                    showUserDialog(controller.getSeat1(), controller.isSeat1Kickable(), controller.isSeat1Ignored());
                    controller.loadUserImage(controller.getSeat1());
                }
            }
        });
        userButton1.setPosition(100, 300);
        userButton1.savePosition();

        userButton2 = WidgetFactory.createUserButton(getSkin(), new UserButton.UserButtonListener() {
            @Override
            public void onClick(int id) {
                if (dragging) {
                    return;
                }
                if (controller.isSeat2Filled()) {
                    showUserDialog(controller.getSeat2(), controller.isSeat2Kickable(), controller.isSeat2Ignored());
                    controller.loadUserImage(controller.getSeat2());
                }
            }
        });
        userButton2.setPosition(300, 500);
        userButton2.savePosition();

        userButton3 = WidgetFactory.createUserButton(getSkin(), new UserButton.UserButtonListener() {
            @Override
            public void onClick(int id) {
                if (dragging) {
                    return;
                }
                if (controller.isSeat3Filled()) {
                    showUserDialog(controller.getSeat3(), controller.isSeat3Kickable(), controller.isSeat3Ignored());
                    controller.loadUserImage(controller.getSeat3());
                }
            }
        });
        userButton3.setPosition(500, 300);
        userButton3.savePosition();

        // Added after viewGroup, so the seats draw above the slot and kick targets and are the
        // actors a touch hits.
        Group userGroup = new Group();
        userGroup.addActor(userButton0);
        userGroup.addActor(userButton1);
        userGroup.addActor(userButton2);
        userGroup.addActor(userButton3);
        getStage().addActor(userGroup);

        // Sends a start request; the seat and refresh handlers decide whether the button is
        // visible.
        startButton = WidgetFactory.yesButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                controller.requestStartGame();
            }
        });
        startButton.setPosition(20, 20);
        getStage().addActor(startButton);

        addBotButton = WidgetFactory.addBotButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                controller.requestBots();
            }
        });
        addBotButton.setPosition(20, 20);
        getStage().addActor(addBotButton);

        chatButton = WidgetFactory.chatButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Opens the input dialog with an empty text, 64 and true, and passes
                // controller::sendMessage as its handler.
                showInputDialog("", 64, true, controller::sendMessage);
            }
        });
        chatButton.setPosition(780, 20);
        getStage().addActor(chatButton);

        shareButton = WidgetFactory.shareButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Shares the party code through the game; refreshScreen shows this button to the
                // master only.
                getGame().shareGame(controller.getCode());
            }
        });
        // Places the button in the top right corner with a 20-pixel margin.
        shareButton.setPosition(getStage().getWidth() - shareButton.getWidth() - 20, getStage().getHeight() - shareButton.getHeight() - 20);
        getStage().addActor(shareButton);

        chatTable = new Table();
        chatScrollPane = new ScrollPane(chatTable);
        // One Runnable reused after every chat message.
        scrollToBottom = new ScrollToBottom(chatScrollPane);

        Table chatGroup = new Table();
        chatGroup.setWidth(800);
        chatGroup.setHeight(800);
        chatGroup.add(chatScrollPane).fill().expand();
        // An 800 by 800 chat area anchored 20 pixels from the stage's right and bottom edges.
        chatGroup.setPosition(getStage().getWidth() - 800 - 20, 20);
        getStage().addActor(chatGroup);

        // Listens on the whole stage, so a touch on any seat reaches it. touchDown returns true in
        // every case, so touchDragged and touchUp follow even for non-masters or touches off the
        // seats.
        getStage().addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Non-masters, and touches on anything other than a seat button, leave the drag
                // state unchanged.
                if (!controller.isMaster() || event.getTarget() == null || !(event.getTarget() instanceof UserButton)) {
                    return true;
                }
                pressedButton = (UserButton) event.getTarget();
                // toFront keeps the pressed seat drawn above the other seats while it moves.
                pressedButton.toFront();
                touching = true;
                tapCandidate = true;
                touchStartX = x;
                touchStartY = y;
                dragging = false;
                // A timer that is still pending is not rescheduled, so the delay keeps counting
                // from the first press.
                if (!dragDelayAction.isScheduled()) {
                    Timer.schedule(dragDelayAction, 0.8f);
                }
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (!controller.isMaster()) {
                    return;
                }
                // Moving beyond GeometryUtils.isNear's range before the delay ends stops the drag
                // from starting, because the task checks tapCandidate.
                if (tapCandidate && !GeometryUtils.isNear(x, y, touchStartX, touchStartY)) {
                    tapCandidate = false;
                }
                if (!dragging || draggedButton == null) {
                    return;
                }
                // The button follows the finger, and each target is handed the finger position
                // through checkSquare.
                draggedButton.move(x, y);

                leftSlotView.checkSquare(x, y);
                topSlotView.checkSquare(x, y);
                rightSlotView.checkSquare(x, y);
                kickView.checkSquare(x, y);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!controller.isMaster()) {
                    return;
                }
                touching = false;
                // Cancelling here keeps a press shorter than 0.8 s from ever becoming a drag.
                dragDelayAction.cancel();
                // Only a drag that the long-press task actually started is resolved here; a plain
                // tap skips to the cleanup below. Each pair of side seats maps to one request,
                // whichever of the two is dragged: seats 1 and 2 give swapSeats12, seats 2 and
                // 3 give swapSeats23, and seats 1 and 3 give swapSeats13.
                if (draggedButton != null && dragging) {
                    dragging = false;

                    if (draggedButton == userButton1) {
                        if (topSlotView.isInSquare(x, y)) {
                            controller.swapSeats12();
                        } else if (rightSlotView.isInSquare(x, y)) {
                            controller.swapSeats13();
                        } else if (kickView.isInSquare(x, y)) {
                            controller.kickSeat1();
                        }
                    } else if (draggedButton == userButton2) {
                        if (leftSlotView.isInSquare(x, y)) {
                            controller.swapSeats12();
                        } else if (rightSlotView.isInSquare(x, y)) {
                            controller.swapSeats23();
                        } else if (kickView.isInSquare(x, y)) {
                            controller.kickSeat2();
                        }
                    } else if (draggedButton == userButton3) {
                        if (leftSlotView.isInSquare(x, y)) {
                            controller.swapSeats13();
                        } else if (topSlotView.isInSquare(x, y)) {
                            controller.swapSeats23();
                        } else if (kickView.isInSquare(x, y)) {
                            controller.kickSeat3();
                        }
                    }
                    // The button animates back after every resolved drag, whether the drop hit a
                    // target or missed all of them.
                    draggedButton.animationReturn();
                }

                // Targets are hidden on every master touchUp, whether or not a drag happened.
                leftSlotView.hide();
                topSlotView.hide();
                rightSlotView.hide();
                kickView.hide();

                pressedButton = null;
                draggedButton = null;
            }
        });

        controller = new PartyRoomPage(game, this);
    }

    /**
     * Shows seat 0 with its name, getMmr value, id and ignore mark, or hides it when empty. Bit 0
     * of getSameIpSum sets its same-IP mark and seats 1, 2 and 3 test bits 1, 2 and 3, so a sum of
     * 6 marks seats 1 and 2.
     */
    private void updateSeat0() {
        if (controller.isSeat0Filled()) {
            userButton0.setVisible(true);
            userButton0.set(controller.getSeat0Name(), controller.getSeat0().getMmr());
            userButton0.setUserId(controller.getSeat0().getID());
            userButton0.setIgnore(controller.isSeat0Ignored());
            userButton0.setIP((controller.getSameIpSum() & 1) == 1);
        } else {
            userButton0.setVisible(false);
        }
    }

    private void updateSeat1() {
        if (controller.isSeat1Filled()) {
            userButton1.setVisible(true);
            userButton1.set(controller.getSeat1Name(), controller.getSeat1().getMmr());
            userButton1.setUserId(controller.getSeat1().getID());
            userButton1.setIgnore(controller.isSeat1Ignored());
            userButton1.setIP((controller.getSameIpSum() & 2) == 2);
        } else {
            userButton1.setVisible(false);
        }
    }

    private void updateSeat2() {
        if (controller.isSeat2Filled()) {
            userButton2.setVisible(true);
            userButton2.set(controller.getSeat2Name(), controller.getSeat2().getMmr());
            userButton2.setUserId(controller.getSeat2().getID());
            userButton2.setIgnore(controller.isSeat2Ignored());
            userButton2.setIP((controller.getSameIpSum() & 4) == 4);
        } else {
            userButton2.setVisible(false);
        }
    }

    private void updateSeat3() {
        if (controller.isSeat3Filled()) {
            userButton3.setVisible(true);
            userButton3.set(controller.getSeat3Name(), controller.getSeat3().getMmr());
            userButton3.setUserId(controller.getSeat3().getID());
            userButton3.setIgnore(controller.isSeat3Ignored());
            userButton3.setIP((controller.getSameIpSum() & 8) == 8);
        } else {
            userButton3.setVisible(false);
        }
    }

    /**
     * Maps the controller's seat state to the button's look. An empty seat, or any state other
     * than WAIT_READY, READY or NOT_READY, shows none.
     */
    private void updateSeatState0() {
        if (controller.isSeat0Filled()) {
            switch (controller.getSeatState0()) {
                case WAIT_READY:
                    userButton0.setStateWaitReady();
                    break;
                case READY:
                    userButton0.setStateReady();
                    break;
                case NOT_READY:
                    userButton0.setStateNotReady();
                    break;
                default:
                    userButton0.setStateNone();
                    break;
            }
        } else {
            userButton0.setStateNone();
        }
    }

    private void updateSeatState1() {
        if (controller.isSeat1Filled()) {
            switch (controller.getSeatState1()) {
                case WAIT_READY:
                    userButton1.setStateWaitReady();
                    break;
                case READY:
                    userButton1.setStateReady();
                    break;
                case NOT_READY:
                    userButton1.setStateNotReady();
                    break;
                default:
                    userButton1.setStateNone();
                    break;
            }
        } else {
            userButton1.setStateNone();
        }
    }

    private void updateSeatState2() {
        if (controller.isSeat2Filled()) {
            switch (controller.getSeatState2()) {
                case WAIT_READY:
                    userButton2.setStateWaitReady();
                    break;
                case READY:
                    userButton2.setStateReady();
                    break;
                case NOT_READY:
                    userButton2.setStateNotReady();
                    break;
                default:
                    userButton2.setStateNone();
                    break;
            }
        } else {
            userButton2.setStateNone();
        }
    }

    private void updateSeatState3() {
        if (controller.isSeat3Filled()) {
            switch (controller.getSeatState3()) {
                case WAIT_READY:
                    userButton3.setStateWaitReady();
                    break;
                case READY:
                    userButton3.setStateReady();
                    break;
                case NOT_READY:
                    userButton3.setStateNotReady();
                    break;
                default:
                    userButton3.setStateNone();
                    break;
            }
        } else {
            userButton3.setStateNone();
        }
    }

    private void openPartyList() {
        getGame().showScreen(ScreenType.PARTY_LIST);
    }

    /**
     * Recomputes the shared bot and start buttons before redrawing the seat. Start stays visible
     * while waiting for bots; otherwise it follows canStartGame.
     */
    @Override
    public void onSeat3Changed() {
        addBotButton.setVisible(controller.needsBots());
        if (controller.isWaitingForBots()) {
            startButton.setVisible(true);
        } else {
            startButton.setVisible(controller.canStartGame());
        }
        updateSeat3();
    }

    /**
     * Appends a chat entry: a name label when the sender differs from the previous one, then a
     * wrapped bubble, and finally a delayed scroll to the bottom. The local user's messages use
     * the right panel and right alignment, and everyone else's use the left.
     */
    @Override
    public void onChatMessage(PartyChatMessage message) {
        if (message == null) {
            return;
        }

        int align;
        if (controller.isMe(message.getUserId())) {
            align = Align.right;
        } else {
            align = Align.left;
        }
        if (lastChatUserId != message.getUserId()) {
            lastChatUserId = message.getUserId();
            Label nameLabel = WidgetFactory.createUserLabel(getSkin());
            nameLabel.setAlignment(align, align);
            String name = NameTrimmer.format(filterEmojis(message.getUserName()));
            nameLabel.setText(name);
            float textWidth = nameLabel.getPrefWidth();
            int loopCount = 0;
            // Shortens the name at most three times while its width exceeds 300; for example, a
            // name still 340 wide after three passes is shown as it is.
            while (textWidth > 300 && loopCount < 3) {
                name = NameTrimmer.shorten(name);
                nameLabel.setText(name);
                textWidth = nameLabel.getPrefWidth();
                loopCount++;
            }

            // padTop separates this sender's run of messages from the one before.
            chatTable.add(nameLabel).expandX().align(align).padTop(25);
            chatTable.row();
        }
        TextButton chatPanel;
        if (controller.isMe(message.getUserId())) {
            chatPanel = WidgetFactory.createChatRightPanel(getSkin());
        } else {
            chatPanel = WidgetFactory.createChatLeftPanel(getSkin());
        }
        String text = filterEmojis(message.getMessage());
        // Wrap the message every 12 characters.
        StringBuilder lineText = new StringBuilder();
        // For example, a 25-character text becomes lines of 12, 12 and 1 characters, since breaks
        // go before index 12 and index 24.
        for (int i = 0; i < text.length(); i++) {
            if (i > 0 && i % 12 == 0) {
                lineText.append("\n");
            }
            lineText.append(text.charAt(i));
        }
        chatPanel.setText(lineText.toString());
        chatTable.add(chatPanel).align(align);
        chatTable.row();

        // Queued on the pane 0.5 s later instead of run now, so the new rows are laid out before
        // the scroll height is read.
        chatScrollPane.addAction(Actions.delay(0.5f, Actions.run(scrollToBottom)));
    }

    /**
     * Same button logic as onSeat3Changed, then redraws seat 2.
     */
    @Override
    public void onSeat2Changed() {
        addBotButton.setVisible(controller.needsBots());
        if (controller.isWaitingForBots()) {
            startButton.setVisible(true);
        } else {
            startButton.setVisible(controller.canStartGame());
        }
        updateSeat2();
    }

    @Override
    public void onState2Changed() {
        updateSeatState2();
    }

    /**
     * Shows a toast only; no seat is redrawn.
     */
    @Override
    public void onNotReadyChecked() {
        showToast(getState().getNotReadyText());
    }

    @Override
    public void onState1Changed() {
        updateSeatState1();
    }

    @Override
    public void onState3Changed() {
        updateSeatState3();
    }

    /**
     * For example, the party title, a space, then the party code.
     */
    @Override
    protected String getTitle() {
        return getState().getPartyTitle() + " " + controller.getCode();
    }

    /**
     * Closes any open dialogs so the ready-check question stands alone. Yes asks the controller
     * for the next step, and No asks for a stop.
     */
    @Override
    public void onReadyChecked() {
        closeOpenDialogs();
        showDialog(getState().getReadyCheckQuestion(), new Dialog.OnDialogHandleListener() {
            @Override
            public void onNo() {
                controller.requestStop();
            }

            @Override
            public void onYes() {
                controller.requestNext();
            }
        });
    }

    /**
     * Asks before leaving. No does nothing; Yes sends the leave request at once and opens the
     * party list only after the fade-out.
     */
    @Override
    protected void onBackPressed() {
        showDialog(getState().getLeavePartyQuestion(), new Dialog.OnDialogHandleListener() {
            @Override
            public void onNo() {

            }

            @Override
            public void onYes() {
                controller.requestLeave();
                fadeOutControls(() -> openList());
            }

            private void openList() {
                getGame().showScreen(ScreenType.PARTY_LIST);
            }

        });
    }

    /**
     * Attaches the controller before reading any of its state. It then redraws the rules, the
     * master-only share button, the bot and start buttons, and all four seats with their states.
     */
    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        controller.attach();
        ruleView.setBitSum(controller.getRuleBitSum());
        hiddenView.setHidden(controller.isHidden());
        notUseBotView.setNotUseBot(controller.isNotUseBot());
        shareButton.setVisible(controller.isMaster());

        addBotButton.setVisible(controller.needsBots());
        if (controller.isWaitingForBots()) {
            startButton.setVisible(true);
        } else {
            startButton.setVisible(controller.canStartGame());
        }

        updateSeat0();
        updateSeat1();
        updateSeat2();
        updateSeat3();
        updateSeatState0();
        updateSeatState1();
        updateSeatState2();
        updateSeatState3();

        // The chat log starts empty on each refresh. Resetting lastChatUserId makes the next
        // message from any sender id other than 0 print its name.
        lastChatUserId = 0;
        chatTable.clearChildren();

        // A pending game result plays the win or lose sound and opens the finish dialog with the
        // MMR change and result flags; clearResult runs before those getters are read.
        if (controller.hasResult()) {
            controller.clearResult();
            if (controller.isWin()) {
                getGame().playWinSound();
            } else {
                getGame().playLoseSound();
            }
            showFinishDialog(controller.getDiffMmr(), controller.isWin(), controller.isNaked(), controller.isBlind(), controller.isStrike(), controller.getUserStrike());
        }
    }

    /**
     * After the base fade-in, fades the whole stage from transparent to opaque over 0.5 s.
     */
    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        getStage().addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.5f)));
    }

    /**
     * Passes the finish message on to the controller; nothing on screen changes here.
     */
    public void onGameFinished(PartyGameFinishMessage message) {
        controller.onGameFinish(message);
    }

    /**
     * Fades the stage out over 0.5 s with exp5Out, then runs afterRunnable, which callers here use
     * to switch screens.
     */
    @Override
    protected void fadeOutControls(Runnable afterRunnable) {
        super.fadeOutControls(afterRunnable);
        getStage().addAction(Actions.sequence(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.run(afterRunnable)));
    }

    /**
     * Passes the join message on to the controller; nothing is drawn here.
     */
    public void onPlayerJoined(PartyJoinMessage message) {
        controller.onJoin(message);
    }

    /**
     * Returns to the login screen with a pending disconnect.
     */
    @Override
    public void onVisibilityChanged() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    /**
     * Refreshes only the ignore marks of all four seats, then confirms with a toast.
     */
    @Override
    public void onSlotEvent() {
        userButton0.setIgnore(controller.isSeat0Ignored());
        userButton1.setIgnore(controller.isSeat1Ignored());
        userButton2.setIgnore(controller.isSeat2Ignored());
        userButton3.setIgnore(controller.isSeat3Ignored());
        showToast(getState().getIgnoreListUpdatedText());
    }

    /**
     * These four overrides return true; the screen uses showDialog, showFinishDialog,
     * showInputDialog and showUserDialog.
     */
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
     * Passes the start message on to the game object.
     */
    @Override
    public void onGameStartCallback(PartyGameStartMessage message) {
        getGame().onPartyGameStart(message);
    }

    @Override
    protected boolean hasUserDialog() {
        return true;
    }

    /**
     * Closes any dialog, then fades out before opening the party list.
     */
    @Override
    public void onRefresh() {
        hideDialog();
        fadeOutControls(() -> openPartyList());
    }

    /**
     * The base class handles the dialog first; then the controller removes the user from its
     * ignore list.
     */
    @Override
    public void onUserDialogFromIgnore(int userId) {
        super.onUserDialogFromIgnore(userId);
        controller.removeIgnore(userId);
    }

    /**
     * The base class handles the dialog first; then the controller adds the user to its ignore
     * list.
     */
    @Override
    public void onUserDialogIgnore(User user) {
        super.onUserDialogIgnore(user);
        controller.ignoreUser(user);
    }

    /**
     * Same button logic as onSeat3Changed, then redraws seat 1.
     */
    @Override
    public void onSeat1Changed() {
        addBotButton.setVisible(controller.needsBots());
        if (controller.isWaitingForBots()) {
            startButton.setVisible(true);
        } else {
            startButton.setVisible(controller.canStartGame());
        }
        updateSeat1();
    }

    /**
     * Hides whatever dialog is open.
     */
    @Override
    public void onReadyUnchecked() {
        hideDialog();
    }

    /**
     * Same button logic as onSeat3Changed, then redraws seat 0.
     */
    @Override
    public void onSeat0Changed() {
        addBotButton.setVisible(controller.needsBots());
        if (controller.isWaitingForBots()) {
            startButton.setVisible(true);
        } else {
            startButton.setVisible(controller.canStartGame());
        }
        updateSeat0();
    }

    @Override
    public void onState0Changed() {
        updateSeatState0();
    }

    /**
     * Scrolls the pane to the bottom by asking for a scroll equal to its preferred height, which
     * ScrollPane clamps to its maximum.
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
