/*
 * Edits the current user's login and password and shows their picture. Each input button opens an
 * input dialog, and the entered text goes to the LoginPage presenter; save calls presenter.submit,
 * and the presenter answers through the LoginCallbacks methods, which show toasts. The picture is
 * read from local files one second after a refresh or a finished download, with a draft file
 * taking precedence over the saved image. The folder button, which asks MainGame to pick an image,
 * is visible only on Android.
 */
package app.screens;

import com.badlogic.gdx.files.FileHandle;

import app.core.MainGame;
import app.login.LoginPage;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import beltabex.y.belkanet.views.InputButton;
import beltabex.y.belkanet.views.UserImageView;

import com.badlogic.gdx.Gdx;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class ProfileScreen extends BaseGameScreen implements LoginPage.LoginCallbacks {
    private final LoginPage presenter;
    private final Table contentTable;
    private final TextButton saveButton;
    private final InputButton loginInput, passwordInput;
    private final UserImageView userImageView;
    private final Label nameLabel, passwordLabel;
    private final ImageButton pickImageButton;

    public ProfileScreen(final MainGame game) {
        super(game);
        contentTable = new Table();
        contentTable.bottom();
        contentTable.padBottom(150f);
        contentTable.setFillParent(true);
        getStage().addActor(contentTable);

        nameLabel = WidgetFactory.createDefaultLabel(getSkin());
        contentTable.add(nameLabel)
                .size(nameLabel.getWidth(), nameLabel.getHeight());
        contentTable.row();

        loginInput = WidgetFactory.createInputButton(getSkin(), new ClickListener() {
            // The login field shows the value the presenter keeps after setLogin, read back with
            // getLogin, rather than the raw dialog text.
            private void applyDraft(String draft) {
                presenter.setLogin(draft);
                loginInput.setValue(presenter.getLogin());
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                showInputDialog(loginInput.getValue(), 20, true, draft -> {
                    applyDraft(draft);
                });
            }
        });

        contentTable.add(loginInput)
                .size(loginInput.getWidth(), loginInput.getHeight());
        contentTable.row();

        passwordLabel = WidgetFactory.createDefaultLabel(getSkin());
        contentTable.add(passwordLabel)
                .size(passwordLabel.getWidth(), passwordLabel.getHeight());
        contentTable.row();
        passwordInput = WidgetFactory.createInputButton(getSkin(), new ClickListener() {
            // Unlike the login, the password field shows the dialog text directly, not a value
            // read back from the presenter.
            private void applyPassword(String password) {
                presenter.setPassword(password);
                passwordInput.setValue(password);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                showInputDialog(passwordInput.getValue(), 20, false, password -> {
                    applyPassword(password);
                });
            }
        });
        passwordInput.initPassword();

        contentTable.add(passwordInput)
                .size(passwordInput.getWidth(), passwordInput.getHeight());
        contentTable.row();
        saveButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                presenter.submit();
            }
        });
        contentTable.add(saveButton)
                .size(saveButton.getWidth(), saveButton.getHeight());
        contentTable.row();
        contentTable.pack();

        userImageView = WidgetFactory.createUserImageView(getSkin());
        // Left edge 100 units in, vertically centred on the stage.
        userImageView.setPosition(100f, game.getStageHeight() / 2f - userImageView.getHeight() / 2f);
        getStage().addActor(userImageView);

        pickImageButton = WidgetFactory.folderButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGame().pickImage();
            }
        });
        // Places the folder button flush below the picture: its y is the picture's y minus the
        // button's height.
        pickImageButton.setPosition(100f, userImageView.getY() - pickImageButton.getHeight());
        getStage().addActor(pickImageButton);

        // Created after all listeners, which read presenter only when they fire.
        presenter = new LoginPage(game, this);
        // The image button stays visible only when this type check matches. Otherwise it is hidden.
        if (Gdx.app.getType() != com.badlogic.gdx.Application.ApplicationType.Android)
            pickImageButton.setVisible(false);
    }

    private void returnToMenu() {
        getGame().showHomeScreen(HomeScreen.ScreenState.NONE);
    }

    private void refreshUserImage() {
        // Stays null when local storage is unavailable or neither file exists.
        FileHandle userImage = null;
        if (Gdx.files.isLocalStorageAvailable()) {
            // A file under the draft name is used first; the saved image name is tried only when
            // no such file exists.
            String name = presenter.getCurrentUser().getDraftName();
            if (Gdx.files.local(name).exists())
                userImage = Gdx.files.local(name);
            else {
                String imageName = presenter.getCurrentUser().getImageName();
                if (Gdx.files.local(imageName).exists())
                    userImage = Gdx.files.local(imageName);
            }
        }

        userImageView.setUserImage(userImage);
    }

    @Override
    public void onPasswordIncorrect() {
        showToast(getState().passwordIncorrectText());
    }

    @Override
    public void onImageDownloaded(String text) {
        super.onImageDownloaded(text);
        // After a download the image is reloaded one second later.
        scheduleImageRefresh();
    }

    @Override
    public void onPasswordShort() {
        showToast(getState().passwordShortText());
    }

    @Override
    public void onLoginLong() {
        showToast(getState().loginEmptyText());
    }

    @Override
    protected String getTitle() {
        // The title is the presenter's saved login, not a text from the state.
        return presenter.getSavedLogin();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(() -> returnToMenu());
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // attach runs before the getters below fill the fields.
        presenter.attach();
        nameLabel.setText(getState().nameLabel());
        passwordLabel.setText(getState().passwordLabel());
        saveButton.setText(getState().saveText());
        loginInput.setValue(presenter.getLogin());
        passwordInput.setValue(presenter.getPassword());
        // The refresh is delayed one second, so the image lookup runs after selectCurrentUser and
        // cancel below have returned.
        scheduleImageRefresh();
        presenter.selectCurrentUser();
        presenter.cancel();
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        contentTable.addAction(sequence(alpha(0f), fadeIn(0.5f)));
        userImageView.addAction(sequence(alpha(0f), fadeIn(0.5f)));
        pickImageButton.addAction(sequence(alpha(0f), fadeIn(0.5f)));
    }

    @Override
    protected void fadeOutControls(final Runnable callback) {
        super.fadeOutControls(callback);
        contentTable.addAction(fadeOut(0.5f, Interpolation.exp5Out));
        pickImageButton.addAction(fadeOut(0.5f, Interpolation.exp5Out));
        // The callback is chained to the picture's fade, so returning to the menu waits for it.
        userImageView.addAction(sequence(fadeOut(0.5f, Interpolation.exp5Out), run(callback)));
    }

    @Override
    public void onVisibilityChanged() {
        // Losing visibility sends the player to the login screen with a disconnect pending.
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    public void onSubmitted() {
        showToast(getState().submittedText());
    }

    @Override
    protected boolean hasInputDialog() {
        return true;
    }

    /**
     * Each call adds its own action to the stage, so two calls within a second give two refreshes;
     * the stage waits one second and then runs refreshUserImage.
     */
    public void scheduleImageRefresh() {
        getStage().addAction(sequence(
                delay(1f),
                run(() -> refreshUserImage())
        ));
    }
}
