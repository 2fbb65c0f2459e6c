/*
 * Lobby screen where the player toggles readiness, views and edits room rules, and sends room
 * settings, with the controls stacked in a bottom-anchored table. A RoomSettingsPresenter holds
 * the ready flag and the rule settings. The screen pushes user input into the presenter and, on
 * each refresh, attaches it and copies its state back into the widgets. The presenter calls back
 * through the view interface when the room changes or a locked join arrives. Back navigation fades
 * the controls out before switching to the locked list.
 */
package app.screens;

import app.core.MainGame;
import app.login.RoomSettingsPresenter;
import app.model.BitMask;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import beltabex.y.belkanet.net.models.LockedJoinMessage;
import beltabex.y.belkanet.views.RulesButton;

public class LobbyScreen extends BaseGameScreen implements RoomSettingsPresenter.RoomSettingsView {
    private final Table root = new Table();

    private final TextButton sendButton;
    private final RulesButton rulesButton;
    private final ImageButton readyButton;

    private final RoomSettingsPresenter presenter;

    private final Label statusLabel;

    public LobbyScreen(MainGame game) {
        super(game);

        // Anchors the stacked rows to the bottom of the stage, 150 units above its lower edge, and
        // the table fills its parent.
        root.bottom();
        root.padBottom(150);
        root.setFillParent(true);
        getStage().addActor(root);

        readyButton = WidgetFactory.visibleButton(getSkin());
        readyButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The ready flag comes from the toggle's checked state, but the toast below is
                // chosen from presenter.isReady(), so it shows whatever state the presenter holds
                // after this call.
                presenter.setReady(readyButton.isChecked());
                if (presenter.isReady()) {
                    showToast(getState().getReadyOnText());
                } else {
                    showToast(getState().getReadyOffText());
                }
            }
        });
        // Each cell is pinned to the widget's current width and height, and row() puts the next
        // widget beneath it.
        root.add(readyButton).size(readyButton.getWidth(), readyButton.getHeight());
        root.row();

        statusLabel = WidgetFactory.createDefaultLabel(getSkin());
        root.add(statusLabel).size(statusLabel.getWidth(), statusLabel.getHeight()).expandX();
        root.row();

        rulesButton = WidgetFactory.createRulesButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showRulesDialog(presenter.getSettings());
            }
        });
        root.add(rulesButton).size(rulesButton.getWidth(), rulesButton.getHeight());
        root.row();

        sendButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                presenter.sendSettings();
            }
        });
        root.add(sendButton).size(sendButton.getWidth(), sendButton.getHeight());

        // The presenter is created after the widgets. The click listeners above read presenter
        // only when clicked, and by then this assignment has run.
        presenter = new RoomSettingsPresenter(game, this);
    }

    private void openLockedList() {
        getGame().showScreen(ScreenType.LOCKED_LIST);
    }

    @Override
    public void onRoomChanged() {
        // A room change sends the player back to login with a pending disconnect.
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    protected String getTitle() {
        return getState().getLobbyTitle();
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // Attaching comes before the widgets read isReady and getSettings, so they show the
        // presenter's state after attaching.
        presenter.attach();
        statusLabel.setText(getState().getLobbyStatusText());
        sendButton.setText(getState().getSendSettingsText());
        readyButton.setChecked(presenter.isReady());
        rulesButton.set(presenter.getSettings());
    }

    @Override
    protected void onBackPressed() {
        // Navigation waits for the fade-out, because openLockedList runs as the last step of the
        // root's fade sequence.
        fadeOutControls(() -> openLockedList());
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        readyButton.addAction(
                Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f)
        ));
        root.addAction(
                Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f)
        ));
    }

    @Override
    protected void fadeOutControls(Runnable runnable) {
        super.fadeOutControls(runnable);

        readyButton.addAction(
                Actions.fadeOut(0.5f, Interpolation.exp5Out));
        // Only the root's sequence carries the runnable, so it fires once, after the 0.5-second
        // fade ends.
        root.addAction(
                Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(runnable)
        ));
    }

    @Override
    protected boolean hasRulesDialog() {
        return true;
    }

    @Override
    public void onRulesDialogOk(BitMask rules) {
        super.onRulesDialogOk(rules);
        // The presenter takes the confirmed rules first, then the rules button is updated to show
        // the same mask.
        presenter.applySettings(rules);
        rulesButton.set(rules);
    }

    @Override
    public void onJoinReceived(LockedJoinMessage message) {
        getGame().onLockedJoin(message);
    }
}
