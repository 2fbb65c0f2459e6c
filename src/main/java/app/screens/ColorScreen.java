/*
 * Lets the player pick one of twelve card backs from a two-row grid. A tap stores the index in the
 * game state and opens the settings screen at once. It follows the same reconnect flow as the
 * avatar picker: the ReconnectPresenter built at the end of the constructor is re-attached on
 * every refreshScreen. The presenter's onReady callback sends the player to the login screen with
 * a DISCONNECT pending action. Back presses fade the grid for 0.5 s before navigating.
 */
package app.screens;

import app.core.MainGame;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.login.ReconnectPresenter;

import app.util.WidgetFactory;

public class ColorScreen extends BaseGameScreen implements ReconnectPresenter.ReconnectListener {
    @Override
    protected String getTitle() {
        return getStrings().colorTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::goToSettings);
    }

    private final Table gridTable = new Table();
    private final ReconnectPresenter controller;

    public ColorScreen(MainGame game) {
        super(game);

        gridTable.center();
        gridTable.setFillParent(true);
        getStage().addActor(gridTable);

        // Indices 1 to 12 map one to one onto buttons, six per row, with 10 units of padding
        // around each.
        gridTable.add(createColorButton(1)).pad(10);
        gridTable.add(createColorButton(2)).pad(10);
        gridTable.add(createColorButton(3)).pad(10);
        gridTable.add(createColorButton(4)).pad(10);
        gridTable.add(createColorButton(5)).pad(10);
        gridTable.add(createColorButton(6)).pad(10);
        gridTable.row();
        gridTable.add(createColorButton(7)).pad(10);
        gridTable.add(createColorButton(8)).pad(10);
        gridTable.add(createColorButton(9)).pad(10);
        gridTable.add(createColorButton(10)).pad(10);
        gridTable.add(createColorButton(11)).pad(10);
        gridTable.add(createColorButton(12)).pad(10);
        gridTable.row();

        controller = new ReconnectPresenter(game, this);
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // Attaching here instead of in the constructor hooks the presenter up again on every visit
        // to the screen.
        controller.attach();
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // Starting from alpha 0 makes each fade-in run the full 0.5 s from invisible, whatever
        // alpha the last fade-out left.
        gridTable.addAction(Actions.sequence(
                Actions.alpha(0f),
                Actions.fadeIn(0.5f)
        ));
    }

    @Override
    protected void fadeOutControls(Runnable action) {
        super.fadeOutControls(action);
        // The action passed in runs only after the fade ends, so the grid is invisible by the time
        // the screen changes.
        gridTable.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(action)
        ));
    }

    private void goToSettings() {
        getGame().showScreen(ScreenType.SETTINGS);
    }

    private ImageButton createColorButton(int index) {
        return WidgetFactory.createIndexedRegionButton(getGame().getCardTextures(), index, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The index becomes the state's card back; this path skips the fade-out that the
                // back key uses.
                getGame().getState().setCardBack(index);
                getGame().showScreen(ScreenType.SETTINGS);
            }
        });
    }

    @Override
    public void onReady() {
        // LoginScreen's refresh reacts to DISCONNECT by showing the disconnected toast once.
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }
}
