/*
 * Builds the menu as a centred two-row table plus a store button near the bottom right of the
 * stage. In the first row, the button and the label both start a feedback mail. In the second row,
 * both open a page, and the store button opens the store page. The label texts are filled in
 * refreshScreen, not in the constructor. Back fades the table and the store button out over half a
 * second, and the table's fade then returns to the login screen with no pending action.
 */
package app.screens;

import app.core.MainGame;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MenuScreen extends BaseGameScreen {

    private final Label emailLabel;
    private final Label telegramLabel;
    private final ImageButton storeButton;
    /**
     * Holds both contact rows; fill-parent with centre alignment keeps the packed rows in the
     * middle of the stage.
     */
    private final Table table = new Table();

    //region SETUP AND MEASURE
    public MenuScreen(MainGame game) {
        super(game);
        table.center();
        table.setFillParent(true);
        getStage().addActor(table);
        // Both items in the first row call sendFeedbackMail.
        Actor emailContactButton = WidgetFactory.emailContactButton(getSkin(),
            new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    getGame().sendFeedbackMail();
                }
            }
        );
        // The cell is fixed to the button's width and height as they are now, so later size
        // changes of the button do not change the row layout.
        table.add(emailContactButton).size(
            emailContactButton.getWidth(), emailContactButton.getHeight()
        );
        emailLabel = WidgetFactory.createTitleLabel(getSkin());
        emailLabel.addListener(
            new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    getGame().sendFeedbackMail();
                }
            });
        // The cell is sized from the label before any text is set, and setText in refreshScreen
        // does not resize it.
        table.add(emailLabel).size(emailLabel.getWidth(), emailLabel.getHeight());
        table.row();
        Actor telegramContactButton = WidgetFactory.telegramContactButton(getSkin(),
            new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Both items in the second row call openPage.
                    getGame().openPage();
                }
            }
        );
        table.add(telegramContactButton).size(
            telegramContactButton.getWidth(), telegramContactButton.getHeight()
        );
        telegramLabel = WidgetFactory.createTitleLabel(getSkin());
        telegramLabel.addListener(
            new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    getGame().openPage();
                }
            });

        table.add(telegramLabel).size(telegramLabel.getWidth(), telegramLabel.getHeight());
        // Packing runs after both rows are added, so the table's size covers both rows.
        table.pack();
        storeButton = WidgetFactory.shareButton(
            getSkin(),
            new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    getGame().openStorePage();
                }
            }
        );
        // Placed 250 px left of getStageWidth() and 50 px up. A value of 1280 puts the button at
        // (1030, 50).
        storeButton.setPosition(getGame().getStageWidth() - 200.0F - 50.0F,
            50.0F
        );
        getStage().addActor(storeButton);
    }
    //endregion

    //region UI CONTROL
    private void returnToLogin() {
        // NONE asks the login screen for no follow-up action, unlike the DISCONNECT sent from the
        // slot screen.
        getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
    }
    //endregion

    //region ANIMATION

    @Override
    protected String getTitle() {
        return getState().getMenuTitle();
    }

    @Override
    protected void onBackPressed() {
        // Back fades the controls out and only then calls returnToLogin.
        fadeOutControls(this::returnToLogin);
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // Both texts are read again from the shared text source on every refresh, so new texts
        // appear whenever the screen refreshes rather than being fixed at construction.
        emailLabel.setText(getState().getPlayText());
        telegramLabel.setText(getState().getOptionsText());
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // alpha(0) comes first so the fade always starts from fully transparent, even if an
        // earlier fade-out left the actor partway.
        storeButton.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5F)));
        table.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5F)));
    }

    @Override
    protected void fadeOutControls(Runnable runnable) {
        super.fadeOutControls(runnable);
        // The store button fades with no callback; only the table's sequence runs the runnable,
        // once its 0.5 s fade has ended.
        storeButton.addAction(Actions.fadeOut(0.5F, Interpolation.exp5Out));
        table.addAction(
            Actions.sequence(Actions.fadeOut(0.5F, Interpolation.exp5Out), Actions.run(runnable))
        );
    }
    //endregion
}
