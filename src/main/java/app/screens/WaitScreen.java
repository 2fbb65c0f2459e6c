/*
 * Shows a waiting message and, after a delay, shows an ad and opens the party list, unless the
 * player pressed back, which fades out and goes home instead. The leaving flag guards this:
 * refreshScreen clears it and queues the delayed leave, while onBackPressed sets it before the
 * fade starts. A ReconnectPresenter reports readiness through onReady, which sends the game to the
 * login screen.
 */
package app.screens;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.core.MainGame;
import app.login.ReconnectPresenter;
import app.util.WidgetFactory;

public class WaitScreen extends BaseGameScreen implements ReconnectPresenter.ReconnectListener {

    /**
     * True once a move away has begun; the delayed leave checks it.
     */
    private boolean leaving;

    private final Label messageLabel;

    private final ReconnectPresenter waitController;

    public WaitScreen(MainGame game) {
        super(game);
        messageLabel = WidgetFactory.createDefaultLabel(getSkin());
        Table table = new Table();
        table.center();
        table.setFillParent(true);
        table.add(messageLabel).expand();
        getStage().addActor(table);

        waitController = new ReconnectPresenter(getGame(), this);
    }

    private void returnToMenu() {
        // onBackPressed has already marked the screen as leaving when the fade began, so the
        // delayed leave queued in refreshScreen does nothing; this keeps the mark.
        leaving = true;

        getGame().showHomeScreen(HomeScreen.ScreenState.NONE);
    }

    private void leaveIfNotLeaving() {
        if (!leaving) {
            game.showAd();
            game.showScreen(ScreenType.PARTY_LIST);
        }
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected void onBackPressed() {
        // Set at once, so the delayed leave that is due during the fade does nothing.
        leaving = true;
        fadeOutControls(() -> returnToMenu());
    }

    /**
     * The delay is 1 s when the ad is loaded, has failed or was shown, and 5 s otherwise. The
     * action lives on messageLabel, so it runs as the stage acts.
     */
    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        messageLabel.setText(getState().getWaitText());
        waitController.attach();
        leaving = false;
        float seconds;
        if (getGame().isAdLoaded() || getGame().isAdFailed() || getGame().isAdShown()) {
            seconds = 1f;
        } else {
            seconds = 5f;
        }
        messageLabel.addAction(Actions.sequence(Actions.delay(seconds), Actions.run(() -> leaveIfNotLeaving())));
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        messageLabel.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.5f)));
    }

    @Override
    protected void fadeOutControls(Runnable afterRunnable) {
        super.fadeOutControls(afterRunnable);
        // Waits 1 s before the 0.5 s fade, so afterRunnable runs about 1.5 s after back is
        // pressed.
        messageLabel.addAction(Actions.sequence(Actions.delay(1f), Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.run(afterRunnable)));
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void onReady() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }
}
