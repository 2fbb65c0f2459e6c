/*
 * Offers three buttons, each of which switches the game's language and then opens the login screen
 * with PendingAction.NONE. The buttons sit in one centred table that fills the stage.
 * refreshScreen sets their labels from getState(), and the fade methods animate the whole table as
 * a unit. Back navigation fades the table out and then opens the login screen with NONE as well.
 */
package app.screens;

import app.core.MainGame;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class GameMenuScreen extends BaseGameScreen {
    /**
     * Kept as a field because the fade methods animate this table as a whole rather than each
     * button.
     */
    private final Table buttonTable = new Table();
    private final TextButton russianButton;
    private final TextButton englishButton;
    private final TextButton kazakhButton;

    public GameMenuScreen(MainGame game) {
        super(game);
        buttonTable.center();
        buttonTable.setFillParent(true);

        getStage().addActor(buttonTable);

        russianButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener()  {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The language is set first, and only then is the connection state set to
                // NONE. The other two buttons keep the same order.
                getGame().setRussian();
                getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
            }
        });
        buttonTable.add(russianButton).size(russianButton.getWidth(), russianButton.getHeight());
        buttonTable.row();

        englishButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener()  {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().setEnglish();
                getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
            }
        });
        buttonTable.add(englishButton).size(englishButton.getWidth(), englishButton.getHeight());
        buttonTable.row();

        kazakhButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener()  {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().setKazakh();
                getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
            }
        });
        buttonTable.add(kazakhButton).size(kazakhButton.getWidth(), kazakhButton.getHeight());
        buttonTable.row();
    }

    private void returnToLogin() {
        getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
    }

    @Override
    protected String getTitle() {
        return getState().gameMenuTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(() -> returnToLogin());
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // These accessors return language names: the LobbyTexts defaults of tableButtonText,
        // leaderboardButtonText and partiesButtonText resolve to langRussian(), langEnglish() and
        // langKazakh().
        russianButton.setText(getState().tableButtonText());
        englishButton.setText(getState().leaderboardButtonText());
        kazakhButton.setText(getState().partiesButtonText());
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        buttonTable.addAction(Actions.sequence(
                Actions.alpha(0.0f),
                Actions.fadeIn(0.5f)
        ));
    }

    @Override
    protected void fadeOutControls(Runnable callback) {
        super.fadeOutControls(callback);
        // Chaining the callback after the 0.5 s fade lets the login screen open only after the
        // table has faded out.
        buttonTable.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(callback)
        ));
    }
}
