/*
 * Shows a centered code-entry widget and passes each entered code to a JoinPresenter, which
 * answers through the JoinView callbacks on this screen. An accepted join is passed to the game.
 * The ready callback sends the player to the login screen with a disconnect action. Clearing and
 * refreshing both empty the entered code. Back fades the code table out and only then opens the
 * locked-game list.
 */
package app.screens;

import app.core.MainGame;

import app.login.JoinPresenter;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import beltabex.y.belkanet.net.models.LockedJoinMessage;
import beltabex.y.belkanet.views.CodeView;

public class CodeJoinView extends BaseGameScreen implements JoinPresenter.JoinView {
    private final JoinPresenter codePresenter;
    private final Table codeTable = new Table();
    private final CodeView codeView;

    public CodeJoinView(MainGame game) {
        super(game);
        codeTable.center();
        codeTable.setFillParent(true);
        getStage().addActor(codeTable);
        codeView = new CodeView(getSkin(), new CodeView.OnCodeListener() {
            @Override
            public void onEnter(int code) {
                // The listener reads codePresenter when a code is entered, not when it is created,
                // so it relies on no code being entered before the constructor assigns the field.
                codePresenter.requestJoin(code);
            }
        });
        codeTable.add(codeView);
        codeTable.pack();
        codePresenter = new JoinPresenter(game, this);
    }

    @Override
    public void onReady() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    public void onJoinAccepted(LockedJoinMessage message) {
        getGame().onLockedJoin(message);
    }

    @Override
    public void onCodeCleared() {
        codeView.clearCode();
    }

    @Override
    protected String getTitle() {
        return getState().getCodeTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::returnToLockedList);
    }

    @Override
    public void onCodeInfo() {
        showToast(getState().getCodeInfoText());
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // The presenter is attached again on each refresh, and then any code left from an earlier
        // visit is emptied.
        codePresenter.attach();
        codeView.clearCode();
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        codeTable.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5f)));
    }

    @Override
    protected void fadeOutControls(Runnable r) {
        super.fadeOutControls(r);
        // The table fades over half a second with exp5Out easing and only then runs r, so the
        // screen switch comes after the fade has finished.
        codeTable.addAction(Actions.sequence(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.run(r)));
    }

    private void returnToLockedList() {
        getGame().showScreen(ScreenType.LOCKED_LIST);
    }
}
