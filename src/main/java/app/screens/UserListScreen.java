/*
 * Shows a ranked grid of 100 user buttons inside a scroll pane, filled by a TopListPage presenter
 * for the given list mode. When the presenter reports an update, the screen copies names, ratings,
 * ids and ignore flags into the pre-built buttons. A click on a button goes back through the
 * presenter to open a user dialog and load that user's image. Only the CURRENT mode adds a help
 * button and two buttons that open the V1 and V2 lists. Going back from those lists returns to the
 * top list; from any other source it returns to the home screen.
 */
package app.screens;

import app.core.GameClientSession;
import app.core.MainGame;
import app.login.TopListPage;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import beltabex.y.belkanet.net.models.User;
import beltabex.y.belkanet.views.UserButton;

public class UserListScreen extends BaseGameScreen implements TopListPage.TopListCallbacks, UserButton.UserButtonListener {
    private final ImageButton helpButton;
    private final ImageButton topListV1Button;
    private final ImageButton topListV2Button;
    private final ScrollPane scrollPane;

    /**
     * Keyed by zero-based position 0 to 99, and the button at key i shows place i + 1.
     */
    private final Map<Integer, UserButton> userButtons;
    private final TopListPage presenter;

    public UserListScreen(MainGame game, GameClientSession.TopListType mode) {
        super(game);
        Table table = new Table();
        table.defaults().space(25);
        scrollPane = new ScrollPane(table);

        userButtons = new HashMap<>();
        int cnt = 0;
        // Place 1 gets its own centred row spanning three columns. The other 99 buttons fill 33
        // rows of three, with cnt counting cells in the current row.
        for (int i = 0; i < 100; ++i) {
            UserButton button = WidgetFactory.createUserButton(getSkin(), this);
            button.setPlace(i + 1);
            userButtons.put(i, button);
            if (i == 0) {
                table.add(button).colspan(3).align(Align.center);
                table.row();
            } else {
                table.add(button);
                cnt += 1;

                if (cnt >= 3) {
                    table.row();
                    cnt = 0;
                }
            }
        }
        table.pack();

        Table listTable = new Table();
        listTable.setWidth(getStage().getWidth());
        // The list takes the full stage width and all but the top 180 units of height, starting at
        // the bottom-left corner.
        listTable.setHeight(getStage().getHeight() - 180);
        listTable.add(scrollPane).fill().expand();
        listTable.setPosition(0, 0);
        getStage().addActor(listTable);

        helpButton = WidgetFactory.helpButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showMmrInfoDialog();
            }
        });
        // getStageWidth serves as the right edge and getStageHeight as the top edge; the
        // button sits 20 units in from that corner.
        helpButton.setPosition(game.getStageWidth() - helpButton.getWidth() - 20,
                game.getStageHeight() - helpButton.getHeight() - 20);
        // The help button is positioned in every mode but only added to the stage for the current
        // list.
        if (mode == GameClientSession.TopListType.CURRENT) {
            getStage().addActor(helpButton);
        }

        topListV1Button = WidgetFactory.topV1Button(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.TOP_LIST_V1);
            }
        });
        // Both year buttons use helpButton's width for their right inset, at y 220 and y 20.
        topListV1Button.setPosition(game.getStageWidth() - helpButton.getWidth() - 20, 220);
        if (mode == GameClientSession.TopListType.CURRENT) {
            getStage().addActor(topListV1Button);
        }

        topListV2Button = WidgetFactory.topV2Button(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.TOP_LIST_V2);
            }
        });
        topListV2Button.setPosition(game.getStageWidth() - helpButton.getWidth() - 20, 20);
        if (mode == GameClientSession.TopListType.CURRENT) {
            getStage().addActor(topListV2Button);
        }

        presenter = new TopListPage(game, mode, this);
    }

    private void openTopList(GameClientSession.TopListType type) {
        // Back from V1 or V2 returns to the TOP_LIST screen; from any other source it goes to the
        // home screen.
        if (type == GameClientSession.TopListType.V1 || type == GameClientSession.TopListType.V2) {
            getGame().showScreen(ScreenType.TOP_LIST);
        } else {
            getGame().showHomeScreen(HomeScreen.ScreenState.NONE);
        }
    }

    @Override
    public void onVisibilityChanged() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    protected String getTitle() {
        String title = getState().getTopListTitle();
        // V1 and V2 get a fixed parenthesised suffix, and other sources keep the plain title.
        switch (presenter.getSource()) {
            case V1:
                title = title + " (2017)";
                break;
            case V2:
                title = title + " (2018)";
                break;
        }
        return title;
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // Each refresh scrolls back to place 1 before the presenter is attached.
        scrollPane.setScrollY(0);
        presenter.attach();
    }

    @Override
    protected void onBackPressed() {
        // The source is read before the fade starts and captured by the lambda that runs once the
        // fade finishes.
        GameClientSession.TopListType type = presenter.getSource();
        fadeOutControls(() -> openTopList(type));
    }

    @Override
    protected boolean hasMmrInfoDialog() {
        return true;
    }

    @Override
    protected boolean hasUserDialog() {
        return true;
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        helpButton.addAction(
                Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f)
        ));

        // The list-switch buttons fade in one second after the rest, and only on the current list.
        if (presenter.getSource() == GameClientSession.TopListType.CURRENT) {
            topListV1Button.addAction(
                    Actions.sequence(
                    Actions.alpha(0),
                    Actions.delay(1),
                    Actions.fadeIn(0.5f, Interpolation.exp5Out)
            ));
            topListV2Button.addAction(Actions.sequence(
                    Actions.alpha(0),
                    Actions.delay(1),
                    Actions.fadeIn(0.5f, Interpolation.exp5Out)
            ));
        }

        scrollPane.addAction(
                Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f)
        ));
    }

    @Override
    protected void fadeOutControls(Runnable runnable) {
        super.fadeOutControls(runnable);
        // Clearing first cancels any unfinished delayed fade-in, which would otherwise run after
        // the fade-out below and bring the buttons back.
        if (topListV1Button.hasActions()) {
            topListV1Button.clearActions();
        }
        if (topListV2Button.hasActions()) {
            topListV2Button.clearActions();
        }
        helpButton.addAction(
                Actions.fadeOut(0.5f, Interpolation.exp5Out));
        topListV1Button.addAction(
                Actions.fadeOut(0.5f, Interpolation.exp5Out));
        topListV2Button.addAction(
                Actions.fadeOut(0.5f, Interpolation.exp5Out));
        // Only the scroll pane's sequence runs the runnable, after its 0.5-second fade.
        scrollPane.addAction(
                Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(runnable)
        ));
    }

    @Override
    public void onClick(int index) {
        User user = presenter.getUser(index);
        // A null user from the presenter opens no dialog and loads no image.
        if (user != null) {
            showUserDialog(user, false, presenter.isUserIgnored(index));
            presenter.loadUserImage(user);
        }
    }

    @Override
    public void onListUpdated(List users, List blackList) {
        // Both lists are needed, so an update with either one null is ignored.
        if (users == null || blackList == null)
            return;

        // The list is applied only when it has exactly as many entries as there are buttons, 100;
        // any other length leaves the buttons unchanged.
        if (userButtons.size() == users.size()) {
            int i = 0;
            for (User user : (List<User>) users) {
                UserButton button = userButtons.get(i);
                button.set(filterEmojis(user.getName()), user.getMmr());
                button.setUserId(user.getID());
                // A user is marked ignored when the blacklist contains their id.
                button.setIgnore(blackList.contains(user.getID()));
                button.setPlace(i + 1);
                i++;
            }
        }
    }
}
