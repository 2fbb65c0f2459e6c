/*
 * Shows locked games as buttons in a scrolling column, with corner buttons that open the create,
 * search and help screens. A ListPresenter created in the constructor with this screen as its view
 * fills the column through showViews, and clicks on any list button are passed back to it as a
 * code. The screen asks the presenter for a fresh list every eighth onSecond tick. refreshScreen
 * re-attaches the presenter, empties the list and shows a result toast when a game-over flag is
 * pending. Leaving fades every control out before the home screen is shown.
 */
package app.screens;

import app.core.MainGame;
import app.login.ListPresenter;
import app.model.LockedViewList;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import beltabex.y.belkanet.net.models.LockedGameFinishViewerMessage;
import beltabex.y.belkanet.net.models.LockedGameJoinMessage;
import beltabex.y.belkanet.net.models.LockedView;
import beltabex.y.belkanet.views.GameReturnButton;
import beltabex.y.belkanet.views.LockedButton;

public class LockedGamesScreen extends BaseGameScreen implements ListPresenter.ListView,
        LockedButton.LockedButtonListener, GameReturnButton.GameReturnButtonListener {

    /**
     * Counts onSecond ticks since the last list request. It stays in 0..7 and is reset to 0 after
     * each request and in refreshScreen.
     */
    private int refreshCounter;

    private final VerticalGroup listGroup;
    private final ScrollPane scrollPane;

    private final ImageButton createButton;
    private final ImageButton searchButton;
    private final ImageButton helpButton;

    private final ListPresenter presenter;

    public LockedGamesScreen(MainGame game) {
        super(game);

        listGroup = new VerticalGroup();
        scrollPane = new ScrollPane(listGroup);

        // The table is 1000 wide and is centred by placing its left edge at half the stage width
        // minus 500. It starts 50 above the bottom and is 250 shorter than the stage, which leaves
        // 200 free at the top.
        Table table = new Table();
        table.setWidth(1000f);
        table.setHeight(getStage().getHeight() - 250f);

        table.add(scrollPane).fill().expand();
        table.setPosition(getStage().getWidth()/2f - 500f, 50f);

        getStage().addActor(table);

        createButton = WidgetFactory.addButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.LOCKED_CREATE);
            }
        });
        // Create sits in the bottom-right corner, 20 in from the right edge and the bottom edge.
        createButton.setPosition(game.getStageWidth() - createButton.getWidth() - 20f, 20f);
        getStage().addActor(createButton);

        searchButton = WidgetFactory.searchButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.LOCKED_SEARCH);
            }
        });
        // Search is raised by its own height plus 20, so it stacks directly above create when the
        // two buttons are the same height.
        searchButton.setPosition(game.getStageWidth() - searchButton.getWidth() - 20f, searchButton.getHeight() + 20f);
        getStage().addActor(searchButton);

        helpButton = WidgetFactory.helpButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.LOCKED_HELP);
            }
        });
        // Help is placed in the top-right corner with the same 20 margin.
        helpButton.setPosition(game.getStageWidth() - helpButton.getWidth() - 20f, game.getStageHeight() - helpButton.getHeight() -20f);
        getStage().addActor(helpButton);

        presenter = new ListPresenter(game, this);
    }

    private void leaveLockedMenu() {
        getGame().showHomeScreen(HomeScreen.ScreenState.NONE);
    }

    @Override
    public void showViews(int returnCode, LockedViewList views) {
        // Clearing first makes each call replace the list instead of appending to it.
        listGroup.clearChildren();

        // Only a positive code adds a return button, and it is added before the game buttons so it
        // heads the list.
        if (returnCode > 0) {
            GameReturnButton button = WidgetFactory.createGameReturnButton(getSkin(), this);
            button.setCode(returnCode);
            listGroup.addActor(button);
        }

        if (views.size() > 0) {
            for (LockedView item : views) {
                LockedButton button = WidgetFactory.createLockedButton(getSkin(), this);
                button.setCode(item.getCode());
                // The user name is passed through filterEmojis before it is displayed, and the
                // duration is formatted with the current state.
                button.setName(filterEmojis(item.getUserName()));
                button.setDuration(item.getDuration(), getState());
                button.setCount(item.getViewers());
                listGroup.addActor(button);
            }
        }
    }

    @Override
    protected String getTitle() {
        return getState().getLockedGamesTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(() -> leaveLockedMenu());
    }

    @Override
    protected void onSecond() {
        super.onSecond();

        // Request a fresh list on every eighth tick
        if (refreshCounter >= 7) {
            // Starting from 0, ticks one through seven raise the counter to 7, and tick eight
            // sends the request and resets it.
            refreshCounter = 0;
            presenter.requestList();
        } else {
            refreshCounter++;
        }
    }


    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // Re-attaches the presenter when the screen refreshes. The list is emptied until new views
        // arrive, and the next request waits eight ticks.
        presenter.attach();
        listGroup.clearChildren();
        refreshCounter = 0;

        if (presenter.isGameOverFlag()) {
            // The flag is cleared before the toast, so a later refresh does not show the same
            // result again.
            presenter.clearGameOver();
            getGame().playFindSound();
            showToast(getState().getGameResultLabel() + ": " + presenter.getWinner0() + ", " + presenter.getWinner1());
        }
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // Setting alpha to 0 first makes each fade start from fully hidden, whatever alpha the
        // control was left at.
        createButton.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5f)));
        searchButton.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5f)));
        helpButton.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5f)));

        scrollPane.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5f)));
    }

    @Override
    protected void fadeOutControls(Runnable action) {
        super.fadeOutControls(action);
        createButton.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
        searchButton.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
        helpButton.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));

        // The action is chained after the scroll pane's 0.5 second fade, so it runs only once that
        // fade has ended.
        scrollPane.addAction(Actions.sequence(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.run(action)));
    }

    @Override
    public void onDisconnect() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    public void onGameReturnButtonClick(int code) {
        // Return buttons and game buttons both hand their code to the presenter in the same way.
        presenter.selectCode(code);
    }

    @Override
    public void onLockedButtonClick(int code) {
        presenter.selectCode(code);
    }

    @Override
    public void onLockedGameJoin(LockedGameJoinMessage message) {
        getGame().onLockedGameJoin(message);
    }

    public void onFinishViewer(LockedGameFinishViewerMessage message) {
        // Passes the finish-viewer message to the presenter, which applies it.
        presenter.applyFinish(message);
    }
}
