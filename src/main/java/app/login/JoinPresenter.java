/*
 * Sends a locked-room code to the server and tracks whether that request is still pending. A range
 * check runs before sending, and only one request is allowed at a time. The pending flag clears on
 * attach or on one of four error codes. A rejoin reply is passed on to the view.
 */
package app.login;

import app.core.MainGame;
import beltabex.y.belkanet.net.models.LockedJoinMessage;

/**
 * Presenter for joining a locked game room by its code.
 */
public class JoinPresenter extends BasePresenter {
    public interface JoinView extends PresenterListener {
        void onReady();

        void onJoinAccepted(LockedJoinMessage message);

        void onCodeCleared();

        void onCodeInfo();
    }

    private final JoinView view;
    /**
     * True while a code check is pending, so repeated taps send nothing. Only attach and the error
     * codes listed below clear it.
     */
    private boolean joining;

    public JoinPresenter(MainGame game, JoinView view) {
        super(game, view);
        this.view = view;
    }

    @Override
    public void onReset(boolean isShown) {
        super.onReset(isShown);
        view.onReady();
    }

    @Override
    public void onErrorType(byte errorMessageCode) {
        super.onErrorType(errorMessageCode);
        switch (errorMessageCode) {
            // These four codes end the pending request and clear the entered code. Other codes
            // leave joining set.
            case 94:
            case 97:
            case 99:
            case 100:
                joining = false;
                view.onCodeCleared();
                break;
        }
    }

    @Override
    public void attach() {
        super.attach();
        joining = false;
    }

    public void requestJoin(int code) {
        if (joining) {
            return;
        }
        // A code out of range shows the info message and sends nothing.
        if (Validators.isOutOfRange(code)) {
            view.onCodeInfo();
            return;
        }
        joining = true;
        getNet().checkLockedCode(code);
    }

    @Override
    public void onLockedRejoin(LockedJoinMessage message) {
        super.onLockedRejoin(message);
        view.onJoinAccepted(message);
    }
}
