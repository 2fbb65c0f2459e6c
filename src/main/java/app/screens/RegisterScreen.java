/*
 * Builds a two-column registration form and feeds each edited field to an AccountCreatePage. The
 * presenter's callbacks answer validation problems with toasts and return to the login screen once
 * an account is created. The constructor lays out the footer, the form and a corner agreement
 * button, and creates the presenter last. refreshScreen re-attaches the presenter and reloads the
 * visible text. Leaving by the back key fades out first, while a created account returns to login
 * at once with no pending action.
 */
package app.screens;

import app.core.MainGame;

import app.login.AccountCreatePage;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.util.WidgetFactory;

import beltabex.y.belkanet.views.InputButton;

public class RegisterScreen extends BaseGameScreen implements AccountCreatePage.AccountCreateCallbacks {

    /**
     * Each validation callback only shows a toast; nothing here clears the inputs, so the player
     * can correct one field and submit again.
     */
    @Override
    public void onLoginEmpty() {
        showToast(getStrings().loginEmptyMessage());
    }

    @Override
    public void onEmailEmpty() {
        showToast(getStrings().emailEmptyMessage());
    }

    @Override
    public void onEmailIncorrect() {
        showToast(getStrings().emailIncorrectMessage());
    }

    @Override
    public void onPasswordEmpty() {
        showToast(getStrings().passwordEmptyMessage());
    }

    @Override
    public void onPasswordShort() {
        showToast(getStrings().passwordShortMessage());
    }

    @Override
    public void onPasswordMismatch() {
        showToast(getStrings().passwordMismatchMessage());
    }

    @Override
    public void onPasswordRepeatEmpty() {
        showToast(getStrings().passwordRepeatEmptyMessage());
    }

    @Override
    public void onPasswordIncorrect() {
        showToast(getStrings().passwordIncorrectMessage());
    }

    /**
     * A login reported as too long gets the general registration-failed message.
     */
    @Override
    public void onLoginLong() {
        showToast(getStrings().registrationFailedMessage());
    }

    /**
     * Only a true flag shows the loading toast; false shows nothing.
     */
    @Override
    public void onFinished(boolean loading) {
        if (loading) {
            showToast(getStrings().loadingMessage());
        }
    }

    @Override
    public void onCreated() {
        // This switches at once, with no fade-out.
        returnToLogin();
    }

    private void returnToLogin() {
        // NONE makes LoginScreen's refresh skip both the disconnected toast and the reconnect
        // change.
        getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
    }

    @Override
    protected String getTitle() {
        return getStrings().registerTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::returnToLogin);
    }

    @Override
    protected boolean hasInputDialog() {
        return true;
    }

    /**
     * This label is built in its field initializer, which Java runs after super(game) returns and
     * before the constructor body, so getSkin() is ready here.
     */
    private final Label footerLabel = WidgetFactory.createDefaultLabel(getSkin());
    private final Table mainTable;
    private final Label emailLabel;
    private final Label loginLabel;
    private final InputButton emailField;
    private final InputButton loginField;
    private final Label passwordLabel;
    private final Label repeatPasswordLabel;
    private final InputButton passwordField;
    private final InputButton repeatPasswordField;
    private final TextButton submitButton;
    private final ImageButton agreementButton;
    private final AccountCreatePage controller;

    public RegisterScreen(MainGame game) {
        super(game);

        // The footer table is kept only as a local, so later fades act on footerLabel itself. The
        // label sits centred along the bottom edge, 10 units up.
        Table footerTable = new Table();
        footerTable.setFillParent(true);
        footerTable.bottom();
        footerTable.add(footerLabel).expandX().padBottom(10);
        getStage().addActor(footerTable);

        // Rows alternate labels and inputs: the email and login pair, then the password and
        // repeat-password pair, then the submit button across both columns.
        mainTable = new Table();
        mainTable.bottom();
        mainTable.padBottom(150);
        mainTable.setFillParent(true);
        getStage().addActor(mainTable);

        emailLabel = WidgetFactory.createDefaultLabel(getSkin());
        mainTable.add(emailLabel).size(emailLabel.getWidth(), emailLabel.getHeight());

        loginLabel = WidgetFactory.createDefaultLabel(getSkin());
        mainTable.add(loginLabel).size(loginLabel.getWidth(), loginLabel.getHeight());
        mainTable.row();

        emailField = WidgetFactory.createInputButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showInputDialog(emailField.getValue(), 32, false, input -> {
                    String email = input.toLowerCase();
                    controller.setEmail(email);
                    emailField.setValue(email);
                });
            }
        });
        mainTable.add(emailField).size(emailField.getWidth(), emailField.getHeight());

        loginField = WidgetFactory.createInputButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The login dialog passes 20 and true where the others pass 32 and false. The
                // field then shows controller.getLogin() rather than the raw input, so it displays
                // whatever the presenter kept.
                showInputDialog(loginField.getValue(), 20, true, input -> {
                    controller.setLogin(input);
                    loginField.setValue(controller.getLogin());
                });
            }
        });
        mainTable.add(loginField).size(loginField.getWidth(), loginField.getHeight());
        mainTable.row();

        passwordLabel = WidgetFactory.createDefaultLabel(getSkin());
        mainTable.add(passwordLabel).size(passwordLabel.getWidth(), passwordLabel.getHeight());

        repeatPasswordLabel = WidgetFactory.createDefaultLabel(getSkin());
        mainTable.add(repeatPasswordLabel).size(repeatPasswordLabel.getWidth(), repeatPasswordLabel.getHeight());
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
        // initPassword is applied to both password inputs and to neither the email nor the login
        // input.
        passwordField.initPassword();
        mainTable.add(passwordField).size(passwordField.getWidth(), passwordField.getHeight());

        repeatPasswordField = WidgetFactory.createInputButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showInputDialog(repeatPasswordField.getValue(), 32, false, input -> {
                    // The repeat is held apart from the password; a mismatch comes back through
                    // onPasswordMismatch.
                    controller.setPasswordRepeat(input);
                    repeatPasswordField.setValue(input);
                });
            }
        });
        repeatPasswordField.initPassword();
        mainTable.add(repeatPasswordField).size(repeatPasswordField.getWidth(), repeatPasswordField.getHeight());
        mainTable.row();

        submitButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Submit only hands control to the presenter, and the outcome arrives through the
                // callbacks above.
                controller.submit();
            }
        });
        // colspan(2) lets the button span both columns beneath the password pair.
        mainTable.add(submitButton).size(submitButton.getWidth(), submitButton.getHeight()).colspan(2);
        mainTable.row();
        mainTable.pack();

        agreementButton = WidgetFactory.agreementButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Opens the agreement screen directly, without the fade that the back key uses.
                getGame().showScreen(ScreenType.AGREEMENT);
            }
        });
        // Top-right corner with 20-unit margins. On the 1920 x 1080 stage and with a 100-unit
        // button, it lands at (1800, 960).
        agreementButton.setPosition(game.getStageWidth() - agreementButton.getWidth() - 20,
                game.getStageHeight() - agreementButton.getHeight() - 20);
        getStage().addActor(agreementButton);

        controller = new AccountCreatePage(game, this);
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();

        // The presenter is re-attached on every refresh, before the text is reloaded.
        controller.attach();

        // Each label sits above the field in its column: emailLabel above the email input,
        // loginLabel above the login input, passwordLabel and repeatPasswordLabel above the two password
        // inputs.
        footerLabel.setText(getStrings().registerFooterText());
        emailLabel.setText(getStrings().loginLabel());
        loginLabel.setText(getStrings().nameLabel());
        passwordLabel.setText(getStrings().passwordLabel());
        repeatPasswordLabel.setText(getStrings().repeatPasswordLabel());
        submitButton.setText(getStrings().registerButton());
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // All three widgets start from alpha 0 and fade in together over 0.5 s; the footer table
        // itself is not animated.
        mainTable.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f))
        );
        agreementButton.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f))
        );
        footerLabel.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f))
        );
    }

    @Override
    protected void fadeOutControls(Runnable action) {
        super.fadeOutControls(action);
        // Only footerLabel's sequence runs the action. All three fades last 0.5 s, so the action
        // runs as they end together.
        mainTable.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
        agreementButton.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
        footerLabel.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(action)
        ));
    }
}
