/*
 * Shows a menu of three stacked buttons that open the card, card-back and background screens
 * through getGame().showScreen. The constructor builds only the layout; refreshScreen fills the
 * labels from getState(), so they follow whatever language that state holds at refresh time. The
 * fade methods animate the buttons, and back navigation fades them out before returning to the
 * home screen. A ReconnectPresenter, attached on each refresh, calls onReady, which opens the
 * login screen with the DISCONNECT action.
 */
package app.screens;

import app.core.MainGame;
import app.login.ReconnectPresenter;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class AppearanceMenuScreen extends BaseGameScreen implements ReconnectPresenter.ReconnectListener {
    private final TextButton cardsButton;
    private final TextButton cardBackButton;
    private final TextButton backgroundButton;
    private final ReconnectPresenter menuController;

    public AppearanceMenuScreen(MainGame game) {
        super(game);
        // The table fills the stage and centres its rows. Each cell is sized to its button's own
        // width and height, so the table does not stretch the buttons.
        Table table = new Table();
        table.center();
        table.setFillParent(true);
        getStage().addActor(table);

        cardsButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener()  {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.CARDS);
            }
        });
        table.add(cardsButton).size(cardsButton.getWidth(), cardsButton.getHeight());
        table.row();

        cardBackButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener()  {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.CARD_BACK);
            }
        });
        table.add(cardBackButton).size(cardBackButton.getWidth(), cardBackButton.getHeight());
        table.row();

        backgroundButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener()  {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.BACKGROUND);
            }
        });
        table.add(backgroundButton)
                .size(backgroundButton.getWidth(), backgroundButton.getHeight());
        table.row();

        menuController = new ReconnectPresenter(game, this);
    }

    private void returnToMenu() {
        getGame().showHomeScreen(HomeScreen.ScreenState.NONE);
    }

    @Override
    protected String getTitle() {
        return getState().appearanceMenuTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(() -> returnToMenu());
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // attach runs on every refresh, before the labels are set. The labels are read again each
        // time, so a language change shows up on the next refresh.
        menuController.attach();
        cardsButton.setText(getState().cardsButtonText());
        cardBackButton.setText(getState().cardBackButtonText());
        backgroundButton.setText(getState().backgroundButtonText());
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // Each button is first made fully transparent and then faded in over 0.5 s, so the fade
        // starts from invisible whatever alpha the button was left at.
        cardsButton.addAction(Actions.sequence(
                Actions.alpha(0.0f),
                Actions.fadeIn(0.5f)
        ));
        cardBackButton.addAction(Actions.sequence(
                Actions.alpha(0.0f),
                Actions.fadeIn(0.5f)
        ));
        backgroundButton.addAction(Actions.sequence(
                Actions.alpha(0.0f),
                Actions.fadeIn(0.5f)
        ));
    }

    @Override
    protected void fadeOutControls(Runnable callback) {
        super.fadeOutControls(callback);
        backgroundButton.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
        cardBackButton.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
        // The callback is chained after the cards button's 0.5 s fade. The other two buttons fade
        // for the same time, so all three are faded out when this chained callback fires.
        cardsButton.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(callback)
        ));
    }

    @Override
    public void onReady() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }
}
