/*
 * Reports readiness to its listener each time the session signals a reset, after the base
 * handling; attach adds nothing beyond the base registration.
 */
package app.login;

import app.core.MainGame;

public class ReconnectPresenter extends BasePresenter {

    private final ReconnectListener reconnectListener;

    public ReconnectPresenter(MainGame game, ReconnectListener listener) {
        super(game, listener);
        this.reconnectListener = listener;
    }

    @Override
    public void onReset(boolean join) {
        super.onReset(join);
        reconnectListener.onReady();
    }

    @Override
    public void attach() {
        super.attach();
    }

    public interface ReconnectListener extends BasePresenter.PresenterListener {
        void onReady();
    }
}
