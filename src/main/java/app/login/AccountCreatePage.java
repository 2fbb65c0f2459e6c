/*
 * Drives an account registration form. Setters collect the login, email, password and password
 * repeat, and submit runs four checks in a fixed order before sending one register request through
 * getNet(). Each check reports its failure through its own callback and stops the chain, so one
 * submit raises at most one validation callback. The submitted flag blocks a second request while
 * one is pending; a success reply, the listed error codes, attach or reset clear it. On success
 * the email and password are saved before onCreated is raised.
 */
package app.login;

import app.core.MainGame;

public class AccountCreatePage extends BasePresenter {
    public interface AccountCreateCallbacks extends PresenterListener {
        void onPasswordIncorrect();

        void onPasswordEmpty();

        void onPasswordRepeatEmpty();

        void onPasswordShort();

        void onPasswordMismatch();

        void onLoginEmpty();

        void onLoginLong();

        void onEmailIncorrect();

        void onEmailEmpty();

        void onFinished(boolean created);

        void onCreated();
    }

    /**
     * The same object as the listener passed to the superclass, kept here with its narrower type
     * so the form-specific callbacks can be called.
     */
    private final AccountCreateCallbacks callbacks;
    /**
     * True from the moment a register request is sent until a reply, a listed error, attach or
     * reset clears it.
     */
    private boolean submitted;
    private String login;
    private String email;
    private String password;
    private String passwordRepeat;

    public AccountCreatePage(MainGame game, AccountCreateCallbacks callback) {
        super(game, callback);
        this.callbacks = callback;
        // All four fields start as empty strings, not null, so a submit before any setter runs
        // still has values to validate.
        login = "";
        email = "";
        password = "";
        passwordRepeat = "";
    }

    public void setLogin(String login) {
        // The login is stored in its translateLabel form. getLogin maps it back with translate,
        // and submit sends the stored form.
        this.login = translateLabel(login);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordRepeat(String passwordRepeat) {
        this.passwordRepeat = passwordRepeat;
    }

    @Override
    public void onReset(boolean isShown) {
        super.onReset(isShown);
        // onFinished gets true only when a request was pending and the page is shown. For example,
        // submitted=true and isShown=false gives false. The flag is then cleared, so the next
        // reset reports false.
        callbacks.onFinished(submitted && isShown);
        submitted = false;
    }


    public String getLogin() {
        return translate(login);
    }

    public void submit() {
        // Ignores repeated submits while a request is in flight.
        if (submitted) return;

        // Order matters: with both login and email empty, only onLoginEmpty fires, because the
        // chain returns at the first failing check.
        if (!validateLogin(login)) return;

        if (!validateEmail(email)) return;

        if (!validatePassword(password)) return;

        if (!validatePasswordMatch(password, passwordRepeat)) return;

        // Set only after every check passes, so a failed validation never blocks a later submit.
        submitted = true;
        getNet().register(login, email, passwordRepeat);
    }

    /**
     * Returns true only for OK. Any other result gives false, but only EMPTY and LONG raise a
     * callback.
     */
    private boolean validateLogin(String login) {
        Validators.LengthResult result = Validators.checkByteLength(login);
        boolean isValid = true;
        switch (result) {
            case EMPTY:
                callbacks.onLoginEmpty();
                isValid = false;
                break;
            case LONG:
                callbacks.onLoginLong();
                isValid = false;
                break;
            default:
                break;
        }
        return result == Validators.LengthResult.OK && isValid;
    }

    private boolean validatePassword(String password) {
        Validators.PasswordResult result = Validators.checkPassword(password);
        boolean isValid = true;
        switch (result) {
            case EMPTY:
                callbacks.onPasswordEmpty();
                isValid = false;
                break;
            case SHORT:
                callbacks.onPasswordShort();
                isValid = false;
                break;
            case INCORRECT:
                callbacks.onPasswordIncorrect();
                isValid = false;
                break;
            default:
                break;
        }
        return result == Validators.PasswordResult.OK && isValid;
    }

    @Override
    public void onErrorType(byte errorMessageCode) {
        super.onErrorType(errorMessageCode);
        // Codes 2, 3, 4, 13 and 14 release the guard so the user can resubmit. Other codes leave
        // it set until attach or reset.
        switch (errorMessageCode) {
            case 2:
            case 3:
            case 4:
            case 13:
            case 14:
                submitted = false;
                break;
        }
    }

    @Override
    public void onRegistered() {
        super.onRegistered();
        submitted = false;
        // The email and the first password field are saved before onCreated is raised.
        getNet().saveEmail(email);
        getNet().savePassword(password);
        callbacks.onCreated();
    }

    @Override
    public void attach() {
        super.attach();
        submitted = false;
    }

    /**
     * An empty or differing repeat is reported through its own callback. Because this check runs
     * last, it fires only once login, email and password have passed.
     */
    private boolean validatePasswordMatch(String password, String repeat) {
        Validators.ConfirmResult result = Validators.checkConfirm(password, repeat);
        boolean isValid = true;
        switch (result) {
            case EMPTY:
                callbacks.onPasswordRepeatEmpty();
                isValid = false;
                break;
            case DIFFER:
                callbacks.onPasswordMismatch();
                isValid = false;
                break;
            default:
                break;
        }

        return result == Validators.ConfirmResult.OK && isValid;
    }

    /**
     * The email is checked with Validators.checkLogin. Only OK passes, and only EMPTY and
     * INCORRECT raise a callback.
     */
    private boolean validateEmail(String email) {
        Validators.LoginResult result = Validators.checkLogin(email);
        boolean isValid = true;
        switch (result) {
            case EMPTY:
                callbacks.onEmailEmpty();
                isValid = false;
                break;
            case INCORRECT:
                callbacks.onEmailIncorrect();
                isValid = false;
                break;
            default:
                break;
        }
        return result == Validators.LoginResult.OK && isValid;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
