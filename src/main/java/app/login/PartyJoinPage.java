/*
 * Holds the options for creating a party (hidden, no bots, a rating range and a rule bit mask) and
 * sends them in one createParty request. The mask is kept across visits through saveRules and
 * getSavedRules, while the other options return to their defaults on each attach. joinRequested
 * allows only one pending request until errors 2, 3, 4 or 73, or the next attach, clear it.
 */
package app.login;

import app.core.MainGame;
import app.model.BitMask;
import beltabex.y.belkanet.net.models.PartyJoinMessage;

public class PartyJoinPage extends BasePresenter {
    public interface PartyJoinCallbacks extends PresenterListener {
        void onVisibilityChanged();

        void onJoin(PartyJoinMessage message);
    }

    private final PartyJoinCallbacks callbacks;
    private final BitMask filter;
    /**
     * Absolute rating spread, already scaled by the user's rating when set. It is 0 until
     * setRatingRange runs.
     */
    private float ratingRange;
    private boolean hidden;
    private boolean noBots;
    private boolean joinRequested;

    public PartyJoinPage(MainGame game, PartyJoinCallbacks callback) {
        super(game, callback);
        this.callbacks = callback;
        filter = new BitMask();
        ratingRange = 0.0f;
        noBots = false;
        hidden = false;
    }

    public void setHidden(boolean onOff) {
        hidden = onOff;
    }

    public void setRatingRange(float range) {
        // Scales the chosen value by the user's current rating: a range of 5 with mmr 1200 gives 5
        // * 1200 / 10 = 600. The product is fixed at call time, so later rating changes do not
        // update it.
        ratingRange = range * getUserMmr() / 10;
    }

    public float getRatingRange() {
        return ratingRange;
    }

    public void setNoBots(boolean onOff) {
        noBots = onOff;
    }

    public void applyFilter(BitMask filter) {
        this.filter.copyFrom(filter);
        // The page keeps its own mask instance. Its bits are persisted with saveRules and reloaded
        // with getSavedRules on attach.
        getNet().saveRules(this.filter.getBits());
    }

    @Override
    public void onReset(boolean isShown) {
        super.onReset(isShown);
        callbacks.onVisibilityChanged();
    }

    public BitMask getFilter() {
        return filter;
    }

    public float getUserMmr() {
        return getNet().getUser().getMmr();
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isNoBots() {
        return noBots;
    }

    public void requestJoin() {
        if (joinRequested) return;
        joinRequested = true;
        // Sends the fields as they are at this moment. Edits made while the request is pending are
        // not resent.
        getNet().createParty(hidden, noBots, ratingRange, filter.getBits());
    }

    @Override
    public void onErrorType(byte errorMessageCode) {
        super.onErrorType(errorMessageCode);
        // Only these codes release the guard. A join reply does not, so a second request has to
        // wait for the next attach.
        switch (errorMessageCode) {
            case 2:
            case 3:
            case 4:
            case 73:
                joinRequested = false;
                break;
        }
    }

    @Override
    public void onPartyJoin(PartyJoinMessage message) {
        super.onPartyJoin(message);
        callbacks.onJoin(message);
    }

    @Override
    public void attach() {
        super.attach();
        filter.setBits(getNet().getSavedRules());
        // Attach restores the saved filter but resets hidden, no-bots and range to their
        // defaults.
        hidden = false;
        noBots = false;
        ratingRange = 0.0f;
        joinRequested = false;
    }
}
