/*
 * Joins a party by numeric code. joinByCode checks the code's range, sends it once and blocks
 * further sends while the request is pending. Rejection errors clear the block and raise
 * onCodeRejected, and a join reply is passed to the view unchanged.
 */
package app.login;

import app.core.MainGame;
import beltabex.y.belkanet.net.models.PartyJoinMessage;

public class PartyCodePage extends BasePresenter {
    public interface PartyCodeCallbacks extends PresenterListener {
        void onVisibilityChanged();

        void onCodeRejected();

        void onInvalidCode();

        void onJoin(PartyJoinMessage message);
    }

    private final PartyCodeCallbacks callbacks;
    /**
     * Cleared only by attach and the four rejection codes. A join reply leaves it set.
     */
    private boolean joining;


    public PartyCodePage(MainGame game, PartyCodeCallbacks callback) {
        super(game, callback);
        this.callbacks = callback;
    }

    @Override
    public void onReset(boolean isShown) {
        super.onReset(isShown);
        callbacks.onVisibilityChanged();
    }

    @Override
    public void onErrorType(byte errorMessageCode) {
        super.onErrorType(errorMessageCode);
         switch (errorMessageCode) {
            // Only these four codes count as a rejection. Other errors leave joining set and raise
            // no callback here.
            case 74:
            case 78:
            case 80:
            case 81:
                joining = false;
                callbacks.onCodeRejected();
                break;
        }
    }

    @Override
    public void attach() {
        super.attach();
        joining = false;
    }

    public void joinByCode(int code) {
        if (joining) {
            return;
        }
        // An out-of-range code is reported without setting joining, so the user can retry right
        // away.
        if (Validators.isOutOfRange(code)) {
            callbacks.onInvalidCode();
            return;
        }
        joining = true;
        getNet().sendPartyCode(code);
    }
    @Override
    public void onPartyJoin(PartyJoinMessage joinMessage){
        super.onPartyJoin(joinMessage);
        callbacks.onJoin(joinMessage);
    }
}
