/*
 * Shows open parties in a scrollable column, with corner buttons to create a party, open search,
 * ask for the list through a confirmation dialog, and see the pending count. The PartyListPage
 * presenter pushes results back through onListChanged, which rebuilds the column, and through
 * onEventCallback, which updates the count; clicks on rows are passed back to it by code. While
 * the screen is shown, onSecond asks the presenter to resubscribe at a fixed interval, and
 * refreshScreen clears the column and restarts that interval. Back fades out and returns to the
 * home screen in the NONE state.
 */
package app.screens;

import app.core.MainGame;
import app.login.PartyListPage;
import app.model.PartyViewList;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import beltabex.y.belkanet.net.models.PartyGameReturnMessage;
import beltabex.y.belkanet.net.models.PartyJoinMessage;
import beltabex.y.belkanet.net.models.PartyView;
import beltabex.y.belkanet.views.Dialog;
import beltabex.y.belkanet.views.GameReturnButton;
import beltabex.y.belkanet.views.PartyButton;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class PartyListScreen extends BaseGameScreen implements
        PartyListPage.PartyListCallbacks, PartyButton.PartyButtonListener, GameReturnButton.GameReturnButtonListener {

    private final PartyListPage presenter;

    private final ImageButton createPartyButton, searchButton, leaveButton;
    private final TextButton countButton;

    /**
     * partyGroup sits inside partyScroll, the only cell of the content table; the list is rebuilt
     * by replacing partyGroup's children.
     */
    private final VerticalGroup partyGroup = new VerticalGroup();
    private final ScrollPane partyScroll = new ScrollPane(partyGroup);
    /**
     * Counts onSecond calls since the last resubscribe; it runs from 0 to 4 and refreshScreen
     * resets it to 0.
     */
    private int refreshCounter;

    public PartyListScreen(final MainGame game) {
        super(game);
        Table contentTable = new Table();
        contentTable.setWidth(1000f);
        contentTable.setHeight(getStage().getHeight() - 250f);
        contentTable.add(partyScroll).fill().expand();
        // Centres the 1000-wide table and keeps it 50 units above the bottom; e.g. on a 1920 by
        // 1080 stage x is 460, the table is 830 high and reaches up to y = 880.
        contentTable.setPosition(getStage().getWidth() / 2f - 500f, 50f);
        getStage().addActor(contentTable);

        createPartyButton = WidgetFactory.addButton(getSkin(),
                new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.PARTY_CREATE);
            }
        });
        createPartyButton.setPosition(
                game.getStageWidth() - createPartyButton.getWidth() - 20f,
                20f
        );
        getStage().addActor(createPartyButton);
        searchButton = WidgetFactory.searchButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.PARTY_SEARCH);
            }
        });
        // The search button sits directly above the create button: its y is its own height plus
        // 20, which lines up when both buttons have the same height.
        searchButton.setPosition(
                game.getStageWidth() - searchButton.getWidth() - 20f,
                searchButton.getHeight() + 20f
        );
        getStage().addActor(searchButton);
        leaveButton = WidgetFactory.randomSearchButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The dialog is skipped while the presenter reports a request as pending; onYes
                // then calls requestList and onNo does nothing.
                if (!presenter.isRequested())
                    showDialog(getState().leaveQuestion(), new Dialog.OnDialogHandleListener() {
                        @Override
                        public void onYes() {
                            presenter.requestList();
                        }

                        @Override
                        public void onNo() {

                        }
                    });
            }
        });
        leaveButton.setPosition(20f, 20f);
        getStage().addActor(leaveButton);

        countButton = WidgetFactory.createFindCountButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The toast reads the presenter's count at click time, not the button's label.
                showToast(getState().pendingCountText() + presenter.getPendingCount());
            }
        });
        countButton.setPosition(
                game.getStageWidth() - countButton.getWidth() - 20f,
                game.getStageHeight() - countButton.getHeight() - 20f
        );
        getStage().addActor(countButton);
        // Created last; the listeners above read presenter only when they fire.
        presenter = new PartyListPage(game, this);
    }

    private void returnToMenu() {
        getGame().showHomeScreen(HomeScreen.ScreenState.NONE);
    }

    @Override
    protected String getTitle() {
        return getState().partyListTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(() -> returnToMenu());
    }

    @Override
    protected void onSecond() {
        super.onSecond();
        // re-request the list on every fifth call
        if (refreshCounter >= 4) {
            // Trace after a refresh: the first four calls raise the counter from 0 to 4, and the
            // fifth finds 4, resets it and resubscribes.
            refreshCounter = 0;
            presenter.requestSubscribe();
        } else
            refreshCounter++;
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        presenter.attach();
        // Shows the pending count as plain text; onEventCallback overwrites it when a new count
        // arrives.
        countButton.setText(presenter.getPendingCount() + "");
        // Old rows are dropped, so nothing from the last visit shows until the presenter sends a
        // fresh list through onListChanged.
        partyGroup.clearChildren();
        refreshCounter = 0;
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        createPartyButton.addAction(sequence(alpha(0f), fadeIn(0.5f)));
        searchButton.addAction(sequence(alpha(0f), fadeIn(0.5f)));
        leaveButton.addAction(sequence(alpha(0f), fadeIn(0.5f)));
        countButton.addAction(sequence(alpha(0f), fadeIn(0.5f)));
        partyScroll.addAction(sequence(alpha(0f), fadeIn(0.5f)));
    }

    @Override
    protected void fadeOutControls(final Runnable callback) {
        super.fadeOutControls(callback);
        createPartyButton.addAction(fadeOut(0.5f, Interpolation.exp5Out));
        searchButton.addAction(fadeOut(0.5f, Interpolation.exp5Out));
        leaveButton.addAction(fadeOut(0.5f, Interpolation.exp5Out));
        countButton.addAction(fadeOut(0.5f, Interpolation.exp5Out));
        // The callback is chained to the scroll pane's fade, so navigation waits for the list to
        // vanish.
        partyScroll.addAction(sequence(fadeOut(0.5f, Interpolation.exp5Out), run(callback)));
    }

    @Override
    public void onVisibilityChanged() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    public void onListChanged(int code, PartyViewList list) {
        // Each update replaces every row: a return-to-game button first when code is positive,
        // then one party button per entry, in list order.
        partyGroup.clearChildren();
        // A code of 0 or below adds no return button.
        if (code > 0) {
            GameReturnButton button = WidgetFactory.createGameReturnButton(getSkin(), this);
            button.setCode(code);
            partyGroup.addActor(button);
        }

        // An empty list leaves only the return button, if there is one.
        if (list.size() > 0)
            for (PartyView cur : list) {
                PartyButton partyButton = WidgetFactory.createPartyButton(getSkin(), this);
                partyButton.setCode(cur.getCode());
                // Only the user name passes through filterEmojis; the other fields are copied as
                // given.
                partyButton.setName(filterEmojis(cur.getUserName()));
                partyButton.setRate(cur.getMinMmr());
                partyButton.setNotUseBot(cur.isNotUseBot());
                partyButton.setBitSumRules(cur.getRuleBitSum());
                partyButton.setCount(cur.getCount());
                partyGroup.addActor(partyButton);
            }
    }

    @Override
    public void onGameReturnCallback(PartyGameReturnMessage message) {
        getGame().onPartyGameReturn(message);
    }

    @Override
    protected boolean hasDialog() {
        return true;
    }

    @Override
    public void onEventCallback(int count) {
        countButton.setText(count + "");
    }

    @Override
    public void onJoin(PartyJoinMessage message) {
        getGame().onPartyJoin(message);
    }

    @Override
    public void onGameReturnButtonClick(int code) {
        // Only hands the clicked code to the presenter; no screen change happens here.
        presenter.setGameReturn(code);
    }

    @Override
    public void onPartyButtonClick(int code) {
        // Only hands the clicked party's code to the presenter; no screen change happens here.
        presenter.setPartyCode(code);
    }

}
