/*
 * Collects a numeric party code through a CodeView and passes it to a PartyCodePage, which answers
 * through the callbacks here. A join hands the message to the game, a rejected code empties the
 * input, and an invalid one shows a toast. Each refreshScreen re-attaches the presenter and clears
 * any code left from the last visit.
 */
package app.screens;

import app.core.MainGame;

import app.login.PartyCodePage;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import beltabex.y.belkanet.net.models.PartyJoinMessage;
import beltabex.y.belkanet.views.CodeView;

public class JoinPartyScreen extends BaseGameScreen implements PartyCodePage.PartyCodeCallbacks {

    private final Table table = new Table();
    private final CodeView codeView;
    private final PartyCodePage joinController;

    public JoinPartyScreen(MainGame game) {
        super(game);

        table.center();
        table.setFillParent(true);
        getStage().addActor(table);

        // The listener reads joinController when a code is entered, not when the listener is
        // built, so it relies on the assignment at the end of the constructor having run by then.
        codeView = new CodeView(getSkin(), new CodeView.OnCodeListener() {
            @Override
            public void onEnter(int code) {
                joinController.joinByCode(code);
            }
        });
        table.add(codeView);
        table.pack();

        joinController = new PartyCodePage(game, this);
    }

    @Override
    public void onVisibilityChanged() {
        // Any visibility change the presenter reports sends the player to the login screen with a
        // DISCONNECT pending action.
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    public void onJoin(PartyJoinMessage msg) {
        getGame().onPartyJoin(msg);
    }

    @Override
    public void onCodeRejected() {
        codeView.clearCode();
    }

    @Override
    protected String getTitle() {
        return getStrings().joinPartyTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::goToPartyList);
    }

    @Override
    public void onInvalidCode() {
        showToast(getStrings().invalidCodeMessage());
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        joinController.attach();
        // Clearing after attach means every visit starts with an empty code entry.
        codeView.clearCode();
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        table.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f))
        );
    }

    @Override
    protected void fadeOutControls(Runnable action) {
        super.fadeOutControls(action);
        // The screen goes back to the party list only after the 0.5 s fade completes.
        table.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(action)
        ));
    }

    private void goToPartyList() {
        getGame().showScreen(ScreenType.PARTY_LIST);
    }
}
