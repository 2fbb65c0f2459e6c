/*
 * Drives a single-field form. Its value is filled from the saved email on attach, validated with
 * Validators.checkLogin and sent with sendRecovery. A submitted flag allows only one pending
 * request; the onRecovery reply, errors 2 to 4, 18 and 19, attach or reset clear it. On reset,
 * onFinished reports whether a request was still pending while the page was shown.
 */
package app.login;

import app.core.MainGame;

public class NameChangePage extends BasePresenter {
    public interface NameChangeCallbacks extends PresenterListener {
        void onNameEmpty();

        void onNameInvalid();

        void onFinished(boolean showMessage);

        void onSaved();
    }

    private final NameChangeCallbacks callbacks;
    private boolean submitted;
    private String name;


    public NameChangePage(MainGame game, NameChangeCallbacks callback) {
        super(game, callback);
        this.callbacks = callback;
        name = "";
    }

    @Override
    public void onReset(boolean isShown) {
        super.onReset(isShown);
        // Passes true only if a request was still pending and the page is visible. The flag is
        // cleared afterwards.
        callbacks.onFinished(submitted && isShown);
        submitted = false;
    }

    public String getName() {
        return name;
    }

    public void submit() {
        if (submitted) return;

        if (!validateName(name)) return;

        // Set only after validation passes, so a rejected name can be corrected and resubmitted at
        // once.
        submitted = true;
        getNet().sendRecovery(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void onErrorType(byte errorMessageCode) {
        super.onErrorType(errorMessageCode);
        // Errors other than 2 to 4, 18 and 19 leave the guard set, so further submits are ignored
        // until attach or reset.
        switch (errorMessageCode) {
            case 2:
            case 3:
            case 4:
            case 18:
            case 19:
                submitted = false;
                break;
        }
    }

    @Override
    public void attach() {
        super.attach();
        // On each attach, the name is prefilled from the stored email and any pending submission
        // is dropped.
        name = getNet().getSavedEmail();
        submitted = false;
    }

    @Override
    public void onRecovery() {
        super.onRecovery();
        // onRecovery counts as success here: it releases the guard and reports the save.
        submitted = false;
        callbacks.onSaved();
    }

    /**
     * Only OK passes. EMPTY and INCORRECT report through their own callbacks, and any other result
     * fails without one.
     */
    private boolean validateName(String name) {
        Validators.LoginResult result = Validators.checkLogin(name);
        boolean isValid = true;
        switch (result) {
            case EMPTY:
                callbacks.onNameEmpty();
                isValid = false;
                break;
            case INCORRECT:
                callbacks.onNameInvalid();
                isValid = false;
                break;
            default:
                break;
        }
        return result == Validators.LoginResult.OK && isValid;
    }
}
