/*
 * Drives an edit form for the current user's name and password, filled on attach with the user's
 * name and an empty password. submit validates the login, then the password, and sends both in one
 * editNamePassword request. The reply in onNamePasswordEdited writes back the non-empty values
 * locally and raises onSubmitted. The remaining helpers forward straight to getNet() to read the
 * current user, load its image or fetch the saved email.
 */
package app.login;

import app.core.MainGame;
import beltabex.y.belkanet.net.models.User;

/**
 * Presenter for the login form. The submitted flag lets only one request be pending; reset,
 * the edit reply or one of the listed error codes clears it.
 */
public class LoginPage extends BasePresenter {
    public interface LoginCallbacks extends PresenterListener {
        void onPasswordIncorrect();

        void onPasswordShort();

        void onLoginLong();

        void onVisibilityChanged();

        void onSubmitted();
    }

    private final LoginCallbacks callbacks;

    private String login;
    private String password;
    private boolean submitted;

    public LoginPage(MainGame game, LoginCallbacks callback) {
        super(game, callback);
        this.callbacks = callback;
    }

    public String getLogin() {
        return translate(login);
    }

    public void setLogin(String login) {
        this.login = translateLabel(login);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void cancel() {
        getNet().validateDraftFile();
    }

    public void selectCurrentUser() {
        getNet().loadUserImage(getNet().getUser());
    }

    @Override
    public void onReset(boolean isShown) {
        super.onReset(isShown);
        callbacks.onVisibilityChanged();
        submitted = false;
    }

    public void submit() {
        if (submitted) return;

        // The login is checked first. A failing login leaves the password unchecked and
        // unreported.
        if (!validateLogin(login)) return;

        if (!validatePassword(password)) return;

        submitted = true;
        getNet().editNamePassword(login, password);
    }


    public User getCurrentUser() {
        return getNet().getUser();
    }

    @Override
    public void onErrorType(byte errorMessageCode) {
        super.onErrorType(errorMessageCode);
        switch (errorMessageCode) {
            case 2:
            case 3:
            case 4:
            case 26:
            case 27:
            case 28:
                submitted = false;
                break;
        }
    }

    @Override
    public void attach() {
        super.attach();
        // Replaces anything typed earlier with the current user's name, stored as is rather than
        // through translateLabel as setLogin does.
        login = getCurrentUser().getName();
        password = "";
        submitted = false;
    }

    @Override
    public void onNamePasswordEdited() {
        super.onNamePasswordEdited();
        submitted = false;
        // Empty fields are skipped, so a blank password leaves the saved password untouched.
        if (login.length() > 0) {
            getNet().setUserName(login);
        }

        if (password.length() > 0) {
            getNet().savePassword(password);
        }
        callbacks.onSubmitted();

    }

    /**
     * Only an OK result passes. LONG is reported, and any other non-OK result fails without a
     * callback.
     */
    private boolean validateLogin(String login) {
        Validators.LengthResult result = Validators.checkByteLength(login);
        if (result == Validators.LengthResult.LONG) {
            callbacks.onLoginLong();
        }
        return result == Validators.LengthResult.OK;
    }

    /**
     * Unlike validateLogin, only SHORT and INCORRECT fail here. OK and every other result,
     * including EMPTY, let submit go ahead.
     */
    private boolean validatePassword(String password) {
        Validators.PasswordResult result = Validators.checkPassword(password);
        switch (result) {
            case SHORT:
                callbacks.onPasswordShort();
                return false;
            case INCORRECT:
                callbacks.onPasswordIncorrect();
                return false;
            default:
                break;
        }
        return true;
    }

    /**
     * Returns the saved email, not the current login field.
     */
    public String getSavedLogin() {
        return getNet().getSavedEmail();
    }
}
