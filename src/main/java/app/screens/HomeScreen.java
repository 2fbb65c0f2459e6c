/*
 * Lays out the main menu: a rules button in the top-right corner, a bottom table with join and
 * locked-list buttons, a bottom row of four navigation buttons, a user button at the left edge and
 * a title label at the bottom centre. Nearly every button just asks MainGame to show another
 * screen, and join passes the presenter's ad-free flag along. The UserPresenter supplies the
 * current user's name and rating, pushes changes through onUserUpdated, and is asked for a room on
 * refresh unless setState has switched the screen to AUTHORIZE. Back leaves the game through the
 * presenter, fades everything out, then opens the login screen for a logout.
 */
package app.screens;

import app.core.MainGame;
import app.login.UserPresenter;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import beltabex.y.belkanet.net.models.User;
import beltabex.y.belkanet.views.UserButton;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class HomeScreen extends BaseGameScreen implements UserPresenter.UserView {

    private final Table bottomTable;
    private final TextButton joinButton, lockedListButton;
    private final UserButton userButton;
    private final UserPresenter presenter;
    private final ImageButton rulesButton;

    private final Table navTable;

    private final Label versionLabel;

    /**
     * Starts at NONE; only setState changes it, and only refreshScreen reads it.
     */
    private ScreenState state = ScreenState.NONE;

    public HomeScreen(final MainGame game) {
        super(game);
        rulesButton = WidgetFactory.rulesButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.RULES);
            }
        });
        // Top-right corner with a 20-unit margin; e.g. a 1080-wide stage and a 100-wide button
        // give x = 960.
        rulesButton.setPosition(
                game.getStageWidth() - rulesButton.getWidth() - 20f,
                game.getStageHeight() - rulesButton.getHeight() - 20f
        );
        getStage().addActor(rulesButton);

        bottomTable = new Table();
        bottomTable.bottom();
        bottomTable.padBottom(150f);
        bottomTable.setFillParent(true);
        getStage().addActor(bottomTable);

        joinButton = WidgetFactory.createWideTextButton(getSkin(),new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The ad-free flag is read at click time, so the menu gets the presenter's current
                // value.
                getGame().showMainMenu(presenter.isAdFree());
            }
        });
        bottomTable.add(joinButton).size(joinButton.getWidth(), joinButton.getHeight());
        bottomTable.row();
        lockedListButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.LOCKED_LIST);
            }
        });
        bottomTable.add(lockedListButton).size(lockedListButton.getWidth(),lockedListButton.getHeight());
        bottomTable.pack();

        navTable = new Table();
        navTable.bottom();
        navTable.padBottom(50f);
        // navTable is not fill-parent and its position is not set here, so it sits at the stage
        // origin with the stage's width; the fade animations below move it back to (0, 0).
        navTable.setWidth(getGame().getStageWidth());
        getStage().addActor(navTable);

        // Four cells: the outer two keep 50-unit side padding, and the middle two share the spare
        // width through expandX, one aligned left and one right.
        navTable.add(WidgetFactory.userButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.NAME_PASSWORD);
            }
        })).left().padLeft(50f);
        navTable.add(WidgetFactory.settingsButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.SETTINGS);
            }
        })).left().expandX();
        navTable.add(WidgetFactory.top100Button(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.TOP_LIST);
            }
        })).right().expandX();
        navTable.add(WidgetFactory.ignoreButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.IGNORE);
            }
        })).right().padRight(50f);
        navTable.row();

        // The id passed to onClick is not used. The dialog and the picture load both target
        // presenter.currentUser().
        userButton = WidgetFactory.createUserButton(getSkin(), new UserButton.UserButtonListener() {
            @Override
            public void onClick(int id) {
                showUserDialog(presenter.currentUser(),false,false);
                presenter.loadUserImage(presenter.currentUser());
            }
        });
        // The button is vertically centred: its y is half the stage height minus half its own
        // height.
        userButton.setPosition(50f, game.getStageHeight() / 2f - userButton.getHeight() / 2f);
        getStage().addActor(userButton);

        versionLabel = WidgetFactory.createDefaultLabel(getSkin());
        // The label shows the game's title, centred by its preferred width and placed 10 units
        // above the bottom edge.
        versionLabel.setText(getGame().getTitle());
        versionLabel.setPosition(game.getStageWidth() / 2f - versionLabel.getPrefWidth() / 2f, 10f);
        getStage().addActor(versionLabel);

        // Created last; the click listeners above read presenter only when they fire.
        presenter = new UserPresenter(game, this);
    }

    private void logout() {
        getGame().showLoginScreen(LoginScreen.PendingAction.LOGOUT);
    }

    @Override
    protected String getTitle() {
        return getState().homeTitle();
    }

    @Override
    protected void onBackPressed() {
        // The presenter leaves the game at once, while the logout waits for the fade-out to
        // finish.
        presenter.leaveGame();
        fadeOutControls(() -> logout());
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // attach comes before currentUserName and currentUser are read, so the button shows the
        // presenter's latest data.
        presenter.attach();
        joinButton.setText(getState().joinText());
        lockedListButton.setText(getState().lockedListText());
        userButton.set(presenter.currentUserName(),presenter.currentUser().getMmr());
        // The room is requested only in the NONE state. AUTHORIZE skips it.
        if (state == ScreenState.NONE){
            presenter.requestRoom();
        }
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();

        // Each control first jumps to alpha 0 so the 0.5-second fade starts from fully
        // transparent, even if an earlier fade-out stopped part way.
        bottomTable.addAction(sequence(alpha(0f), fadeIn(0.5f)));
        userButton.addAction(sequence(alpha(0f), fadeIn(0.5f)));
        rulesButton.addAction(sequence(alpha(0f), fadeIn(0.5f)));
        versionLabel.addAction(sequence(alpha(0f), fadeIn(0.5f)));

        // The navigation row also drops 20 units and then slides back to (0, 0) while fading in;
        // e.g. from y = -20 it rises to 0 over 0.5 seconds with exp5In easing.
        navTable.addAction(sequence(
                alpha(0f),
                moveBy(0f, -20f),
                parallel(
                        Actions.fadeIn(0.5f),
                        moveTo(0f,0f, 0.5f, Interpolation.exp5In)
                )
        ));
    }

    @Override
    protected void fadeOutControls(final Runnable callback) {
        super.fadeOutControls(callback);
        bottomTable.addAction(fadeOut(0.5f, Interpolation.exp5Out));
        userButton.addAction(fadeOut(0.5f, Interpolation.exp5Out));
        rulesButton.addAction(fadeOut(0.5f, Interpolation.exp5Out));
        versionLabel.addAction(fadeOut(0.5f, Interpolation.exp5Out));

        // Mirror of the fade-in: the row slides down 20 units while fading, and the callback runs
        // only after this sequence, the one chained to the navigation row.
        navTable.addAction(sequence(
                parallel(
                        fadeOut(0.5f, Interpolation.exp5Out),
                        moveTo(0f, -20f, 0.5f, Interpolation.exp5Out)
                ),
                run(callback)
        ));
    }

    @Override
    public void onDisconnect() {
        // A dropped connection sends the player to the login screen with a disconnect pending.
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    protected boolean hasUserDialog() {
        return true;
    }

    @Override
    public void onUserUpdated(User user) {
        // A null user is ignored, so the button keeps its last name and rating.
        if (user == null) return;
        // Emojis are filtered out of the name before it is shown.
        userButton.set(filterEmojis(user.getName()), user.getMmr());
    }

    public void setState(ScreenState state) {
        // Stores the mode only; it takes effect the next time refreshScreen runs.
        this.state = state;
    }

    public enum ScreenState {
        NONE,
        AUTHORIZE
    }
}
