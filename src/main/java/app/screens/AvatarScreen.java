/*
 * Shows a grid of twelve image buttons. A tap passes the button's number to the game's backgrounds
 * and returns to the settings screen. The constructor builds the grid and then a
 * ReconnectPresenter, and each refreshScreen re-attaches that presenter. When the presenter
 * reports onReady, the game switches to the login screen with a DISCONNECT pending action. The
 * back key fades the grid out before it opens settings, while a button tap switches screens at
 * once.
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

public class AvatarScreen extends BaseGameScreen implements ReconnectPresenter.ReconnectListener {

    @Override
    public void onReady() {
        // LoginScreen.refreshScreen turns a DISCONNECT pending action into a single disconnected
        // toast and then resets it to NONE.
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    protected String getTitle() {
        return getStrings().avatarTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::goToSettings);
    }

    protected final Table gridTable = new Table();
    private final ReconnectPresenter controller;

    public AvatarScreen(MainGame game) {
        super(game);

        gridTable.center();
        gridTable.setFillParent(true);
        getStage().addActor(gridTable);

        // Two rows of six buttons, ids 1 to 6 and then 7 to 12, each cell padded 10 units on every
        // side; row() closes each row.
        gridTable.add(createAvatarButton(1)).pad(10);
        gridTable.add(createAvatarButton(2)).pad(10);
        gridTable.add(createAvatarButton(3)).pad(10);
        gridTable.add(createAvatarButton(4)).pad(10);
        gridTable.add(createAvatarButton(5)).pad(10);
        gridTable.add(createAvatarButton(6)).pad(10);
        gridTable.row();
        gridTable.add(createAvatarButton(7)).pad(10);
        gridTable.add(createAvatarButton(8)).pad(10);
        gridTable.add(createAvatarButton(9)).pad(10);
        gridTable.add(createAvatarButton(10)).pad(10);
        gridTable.add(createAvatarButton(11)).pad(10);
        gridTable.add(createAvatarButton(12)).pad(10);
        gridTable.row();

        controller = new ReconnectPresenter(game, this);
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // The presenter is attached on every refresh rather than once in the constructor, so it is
        // hooked up again each time the screen returns.
        controller.attach();
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // Alpha is set to 0 first so the 0.5 s fade always starts from fully transparent, even if
        // an earlier fade-out left the grid partly visible.
        gridTable.addAction(Actions.sequence(
                Actions.alpha(0f),
                Actions.fadeIn(0.5f)
        ));
    }

    @Override
    protected void fadeOutControls(Runnable action) {
        super.fadeOutControls(action);
        // The navigation action is queued behind the 0.5 s fade, so the screen changes only once
        // the grid has faded out.
        gridTable.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(action)
        ));
    }

    private void goToSettings() {
        getGame().showScreen(ScreenType.SETTINGS);
    }

    private ImageButton createAvatarButton(int avatarId) {
        return WidgetFactory.createRegionButton(getGame().getCardTextures(), avatarId, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The avatar id goes straight to the backgrounds, and unlike the back key this
                // path skips the fade-out.
                getGame().getBackgrounds().setBackground(avatarId);
                getGame().showScreen(ScreenType.SETTINGS);
            }
        });
    }
}
