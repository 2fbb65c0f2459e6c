/*
 * Builds the sign-in form and a footer of navigation buttons. Field edits and the login tap go to
 * a LoginPresenter, which reports back through the LoginView methods. The pendingAction field
 * carries a request set before the screen is shown: refreshScreen acts on DISCONNECT or LOGOUT
 * once and resets it to NONE, and setBusy also clears it. Each refresh re-attaches the presenter,
 * reloads all visible text from getStrings() and refills both inputs from the presenter's stored
 * values.
 */
package app.screens;

import app.core.MainGame;

import app.login.LoginPresenter;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.util.WidgetFactory;

import beltabex.y.belkanet.views.InputButton;

public class LoginScreen extends BaseGameScreen implements LoginPresenter.LoginView {

    /**
     * Starts as NONE so a refresh does nothing extra until setPendingAction is called before the
     * screen is refreshed.
     */
    private PendingAction pendingAction = PendingAction.NONE;

    public LoginScreen(MainGame game) {
        super(game);

        // The form is anchored to the bottom, so its rows stack upward from 150 units above the
        // stage's lower edge.
        mainTable.bottom();
        mainTable.padBottom(150);
        mainTable.setFillParent(true);
        getStage().addActor(mainTable);

        nameLabel = WidgetFactory.createDefaultLabel(getSkin());
        // Every cell takes its widget's own width and height, so the factory's preset sizes decide
        // the layout.
        mainTable.add(nameLabel).size(nameLabel.getWidth(), nameLabel.getHeight());
        mainTable.row();

        loginField = WidgetFactory.createInputButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showInputDialog(loginField.getValue(), 32, false, input -> {
                    // Logins are lowercased before they reach the presenter, and the field shows
                    // that same lowercased text, so typing "Bob" stores and displays "bob". The
                    // password handler below keeps the input's case.
                    String login = input.toLowerCase();
                    controller.setLogin(login);
                    loginField.setValue(login);
                });
            }
        });
        mainTable.add(loginField).size(loginField.getWidth(), loginField.getHeight());
        mainTable.row();

        passwordLabel = WidgetFactory.createDefaultLabel(getSkin());
        mainTable.add(passwordLabel).size(passwordLabel.getWidth(), passwordLabel.getHeight());
        mainTable.row();

        passwordField = WidgetFactory.createInputButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showInputDialog(passwordField.getValue(), 32, false, input -> {
                    controller.setPassword(input);
                    passwordField.setValue(input);
                });
            }
        });
        passwordField.initPassword();
        mainTable.add(passwordField).size(passwordField.getWidth(), passwordField.getHeight());
        mainTable.row();

        loginButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                controller.login();
            }
        });
        mainTable.add(loginButton).size(loginButton.getWidth(), loginButton.getHeight());
        mainTable.row();

        mainTable.pack();

        footerTable = new Table();
        footerTable.bottom();
        footerTable.pad(50);
        footerTable.setWidth(getStage().getWidth());
        getStage().addActor(footerTable);

        // Of the four footer cells only restore and language expand, so they split the spare
        // width. Signup and restore cluster on the left, and language and email on the right.
        footerTable.add(WidgetFactory.signupButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.REGISTER);
            }
        })).left();

        footerTable.add(WidgetFactory.restoreButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.RESTORE);
            }
        })).left().expandX();

        footerTable.add(WidgetFactory.languageButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.LANGUAGE);
            }
        })).right().expandX();

        footerTable.add(WidgetFactory.emailButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().showScreen(ScreenType.FEEDBACK);
            }
        })).right();

        versionLabel = WidgetFactory.createDefaultLabel(getSkin());
        versionLabel.setText(getGame().getTitle());
        // The text is set first so getPrefWidth is current. This centres the label on
        // getStageWidth()/2: with 1080 and a 200-wide label, x = 440, 10 units above the bottom.
        versionLabel.setPosition(game.getStageWidth() / 2 - versionLabel.getPrefWidth() / 2, 10);
        getStage().addActor(versionLabel);

        controller = new LoginPresenter(game, this);
    }

    @Override
    protected String getTitle() {
        return getStrings().loginTitle();
    }

    @Override
    protected void onBackPressed() {
        // This screen shows no back button, and the back key exits through Gdx.app.
        Gdx.app.exit();
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();

        controller.attach();

        // Each handled case resets to NONE so the toast or the reconnect change happens once, not
        // again on later refreshes.
        switch (pendingAction) {
            case DISCONNECT:
                showToast(getStrings().disconnectedMessage());
                pendingAction = PendingAction.NONE;
                break;

            case LOGOUT:
                // LOGOUT asks the presenter to stop reconnecting rather than showing a message.
                controller.disableReconnect();
                pendingAction = PendingAction.NONE;
                break;

            default:
                break;
        }

        // Text is re-read from getStrings() on every refresh instead of being fixed in the
        // constructor.
        nameLabel.setText(getStrings().loginLabel());
        passwordLabel.setText(getStrings().passwordLabel());
        loginButton.setText(getStrings().loginButton());
        // The inputs are refilled from the presenter, so they show whatever values it currently
        // holds.
        loginField.setValue(controller.getLogin());
        passwordField.setValue(controller.getPassword());
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        mainTable.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f))
        );
        versionLabel.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f))
        );
        // The footer drops 20 units and then slides to (0, 0) while fading in. moveTo is absolute,
        // so a footer at (0, 0) goes to (0, -20) and back up over 0.5 s, easing with exp5In.
        footerTable.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.moveBy(0, -20),
                Actions.parallel(
                        Actions.fadeIn(0.5f),
                        Actions.moveTo(0, 0, 0.5f, Interpolation.exp5In))
        ));
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void setBusy(boolean busy) {
        if (busy) {
            showToast(getStrings().loadingMessage());
        }
        // pendingAction is cleared whether busy is true or false; only true shows the loading
        // toast.
        pendingAction = PendingAction.NONE;
    }

    @Override
    public void fillFields() {
        // When the presenter calls this, the game opens the home screen in its AUTHORIZE state.
        getGame().showHomeScreen(HomeScreen.ScreenState.AUTHORIZE);
    }

    @Override
    protected boolean hasInputDialog() {
        return true;
    }

    @Override
    public void showLoginIncorrect() {
        showToast(getStrings().emailIncorrectMessage());
    }

    @Override
    public void showLoginEmpty() {
        showToast(getStrings().emailEmptyMessage());
    }

    @Override
    public void showPasswordEmpty() {
        showToast(getStrings().passwordEmptyMessage());
    }

    public void setPendingAction(PendingAction action) {
        pendingAction = action;
    }

    private final Table mainTable = new Table();
    private final Label nameLabel;
    private final InputButton loginField;
    private final Label passwordLabel;
    private final InputButton passwordField;
    private final TextButton loginButton;
    private final Table footerTable;
    private final Label versionLabel;
    private final LoginPresenter controller;

    /**
     * NONE adds no step to refreshScreen, LOGOUT disables reconnecting, and DISCONNECT shows the
     * disconnected toast.
     */
    public enum PendingAction {
        NONE,
        LOGOUT,
        DISCONNECT
    }
}
