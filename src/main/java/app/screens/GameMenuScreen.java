package app.screens;

import app.core.MainGame;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Menu with three buttons whose texts come from tableButtonText, leaderboardButtonText and
 * partiesButtonText.
 */
public class GameMenuScreen extends BaseGameScreen {
    /**
     * All buttons share this one table, so the fades below act on the table as a whole rather than
     * on each button.
     */
    private final Table buttonTable = new Table();
    private final TextButton firstButton;
    private final TextButton secondButton;
    private final TextButton thirdButton;

    public GameMenuScreen(MainGame game) {
        super(game);
        buttonTable.center();
        buttonTable.setFillParent(true);

        getStage().addActor(buttonTable);

        firstButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener()  {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The language is set first, and only then is the connection state set to
                // NONE. The other two buttons keep the same order.
                getGame().setRussian();
                getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
            }
        });
        buttonTable.add(firstButton).size(firstButton.getWidth(), firstButton.getHeight());
        buttonTable.row();

        secondButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener()  {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().setEnglish();
                getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
            }
        });
        buttonTable.add(secondButton).size(secondButton.getWidth(), secondButton.getHeight());
        buttonTable.row();

        thirdButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener()  {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().setKazakh();
                getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
            }
        });
        buttonTable.add(thirdButton).size(thirdButton.getWidth(), thirdButton.getHeight());
        buttonTable.row();
    }

    private void resetGameState() {
        getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
    }

    @Override
    protected String getTitle() {
        return getState().gameMenuTitle();
    }

    @Override
    protected void onBackPressed() {
        // Controls fade out first, and the connection state is reset to NONE only when the fade
        // ends.
        fadeOutControls(() -> resetGameState());
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        firstButton.setText(getState().tableButtonText());
        secondButton.setText(getState().leaderboardButtonText());
        thirdButton.setText(getState().partiesButtonText());
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // Alpha is set to 0 first, so the 0.5 s fade always starts from transparent.
        buttonTable.addAction(Actions.sequence(
                Actions.alpha(0.0f),
                Actions.fadeIn(0.5f)
        ));
    }

    @Override
    protected void fadeOutControls(Runnable callback) {
        super.fadeOutControls(callback);
        // The callback runs only after the 0.5 s fade-out completes. It is also handed to the base
        // class.
        buttonTable.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(callback)
        ));
    }
}
