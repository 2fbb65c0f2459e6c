/*
 * Drives a login form: the view sets the login and password, Validators checks them, and the
 * session receives at most one authorize request while one is pending. attach() preloads saved
 * credentials, onAuthorized stores them back and refreshes the view, and onReset or the listed
 * error codes clear the pending flag so login() can send again.
 */
package app.login;

import app.core.MainGame;

public class LoginPresenter extends BasePresenter {

    private final LoginView view;
    private String login;
    private String password;
    // set while a login request is pending
    private boolean attempted;

    /**
     * The same view serves as the base listener and as the typed LoginView used for form feedback.
     */
    public LoginPresenter(MainGame game, LoginView listener) {
        super(game, listener);
        this.view = listener;
    }

    /**
     * Shows a message only for EMPTY or INCORRECT; any other non-OK result returns false without
     * feedback.
     */
    private boolean validateLogin(String login) {
        Validators.LoginResult result = Validators.checkLogin(login);
        switch (result) {
            case EMPTY:
                view.showLoginEmpty();
                break;
            case INCORRECT:
                view.showLoginIncorrect();
                break;
            default:
                break;
        }
        return result == Validators.LoginResult.OK;
    }

    /**
     * Only an EMPTY result is rejected; every other password result passes.
     */
    private boolean validatePassword(String password) {
        if (Validators.checkPassword(password) == Validators.PasswordResult.EMPTY) {
            view.showPasswordEmpty();
            return false;
        }
        return true;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void onReset(boolean join) {
        super.onReset(join);
        // Busy stays on only when a request was pending and join is true; for example attempted
        // true with join false gives setBusy(false).
        view.setBusy(attempted && join);
        attempted = false;
    }

    public void disableReconnect() {
        getNet().disableReconnect();
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public void onErrorType(byte code) {
        // Calling super first forwards the code to the view before the flag is handled.
        super.onErrorType(code);
        // these error codes end the pending login attempt
        if (code == 2 || code == 3 || code == 4 || code == 11 || code == 12) {
            attempted = false;
        }
    }

    @Override
    public void onAuthorized() {
        super.onAuthorized();
        attempted = false;
        // The login goes to saveEmail and the password to savePassword, matching how attach() reads
        // them back; change both sides together.
        getNet().saveEmail(login);
        getNet().savePassword(password);
        view.fillFields();
    }

    @Override
    public void attach() {
        super.attach();
        // Overwrites any login or password set before attach with the saved values.
        login = getNet().getSavedEmail();
        password = getNet().getSavedPassword();
        attempted = false;
    }

    public void login() {
        // While a request is pending, repeated calls do nothing; the password is checked only once
        // the login passes, so at most one message is shown.
        if (!attempted) {
            if (!validateLogin(login)) {
                return;
            }
            if (!validatePassword(password)) {
                return;
            }
            // The flag is set before authorize so a second call during the request is ignored.
            attempted = true;
            getNet().authorize(login, password);
        }
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public interface LoginView extends BasePresenter.PresenterListener {
        void setBusy(boolean busy);

        void showLoginEmpty();
        void showLoginIncorrect();
        void showPasswordEmpty();
        void fillFields();
    }
}
