/*
 * Shows four card fans in a 2x2 grid, each made of the same ace, king, queen and jack, with its
 * row number passed to the card factory. Touching a fan stores that row number as the chosen cards
 * in the game state and opens the settings screen. A reconnect presenter is attached on every
 * refresh. When the presenter calls back through onReady, the screen switches to login with a
 * disconnect pending. Back fades the grid out and then opens settings.
 */
package app.screens;

import app.core.MainGame;
import app.login.ReconnectPresenter;
import app.model.Rank;
import app.model.Suit;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class SlotSelectScreen extends BaseGameScreen implements ReconnectPresenter.ReconnectListener {

    private final WidgetGroup group = new WidgetGroup();
    private final ReconnectPresenter reconnectPresenter;

    //region SETUP AND MEASURE
    public SlotSelectScreen(MainGame game) {
        super(game);
        // Row numbers 1 to 4 choose both the grid cell and the value saved on touch; createRow's
        // switch places no other number.
        group.addActor(createRow(1));
        group.addActor(createRow(2));
        group.addActor(createRow(3));
        group.addActor(createRow(4));
        getStage().addActor(group);
        // Created after the stage content, with this screen as its listener so that onReady is
        // called here.
        reconnectPresenter = new ReconnectPresenter(game, this);
    }

    private ImageButton createCard(Rank rank, Suit suit, int row) {
        ImageButton button = WidgetFactory.createCardButton(
            getGame().getCardTextures(), rank, suit, row
        );
        // Each rank sits 40 px right and 10 px up from the one before, so the four cards overlap
        // as a fan from (0,0) to (120,30); any other rank keeps the default origin.
        switch (rank) {
            case ACE:
                button.setPosition(0, 0);
                break;
            case KING:
                button.setPosition(40, 10);
                break;
            case QUEEN:
                button.setPosition(80, 20);
                break;
            case JACK:
                button.setPosition(120, 30);
                break;
        }
        return button;
    }

    private WidgetGroup createRow(final int row) {
        WidgetGroup widgetGroup = new WidgetGroup();
        widgetGroup.addActor(createCard(Rank.ACE, Suit.SPADES, row));
        widgetGroup.addActor(createCard(Rank.KING, Suit.DIAMONDS, row));
        widgetGroup.addActor(createCard(Rank.QUEEN, Suit.HEARTS, row));
        widgetGroup.addActor(createCard(Rank.JACK, Suit.CLUBS, row));
        // The listener is on the whole row group, so a touch on any of its four cards picks the
        // same row.
        widgetGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                getGame().getState().setCards(row);
                getGame().showScreen(ScreenType.SETTINGS);
                // Returning true marks the touch as handled by this group.
                return true;
            }
        });
        // Rows are laid out as a 2x2 grid around the stage centre
        switch (row) {
            case 1:
                // On a 1280x720 stage, rows 1 to 4 land at (320,360), (640,360), (320,0) and
                // (640,0), so each cell is 320 px wide and 360 px tall.
                widgetGroup.setPosition(
                    getStage().getWidth() / 2 - 320.0F, getStage().getHeight() / 2
                );
                break;
            case 2:
                widgetGroup.setPosition(
                    getStage().getWidth() / 2, getStage().getHeight() / 2
                );
                break;
            case 3:
                widgetGroup.setPosition(
                    getStage().getWidth() / 2 - 320.0F,
                    getStage().getHeight() / 2 - 360.0F
                );
                break;
            case 4:
                widgetGroup.setPosition(
                    getStage().getWidth() / 2,
                    getStage().getHeight() / 2 - 360.0F
                );
                break;
        }
        return widgetGroup;
    }
    //endregion

    //region UI CONTROL
    private void openSettings() {
        getGame().showScreen(ScreenType.SETTINGS);
    }
    //endregion

    //region ANIMATION
    @Override
    protected String getTitle() {
        return getState().getSlotTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::openSettings);
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // attach is called again on every refresh, not once in the constructor.
        reconnectPresenter.attach();
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        group.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5F)));
    }

    @Override
    protected void fadeOutControls(Runnable runnable) {
        super.fadeOutControls(runnable);
        // The runnable, openSettings on back, runs only after the grid's 0.5 s fade-out finishes.
        group.addAction(Actions.sequence(Actions.fadeOut(0.5F, Interpolation.exp5Out), Actions.run(runnable)));
    }
    //endregion

    @Override
    public void onReady() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }
}
