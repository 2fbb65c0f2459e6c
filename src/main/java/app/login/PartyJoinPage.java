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
    private float ratingRange;
    private boolean ranked;
    private boolean teamMode;
    private boolean joinRequested;

    public PartyJoinPage(MainGame game, PartyJoinCallbacks callback) {
        super(game, callback);
        this.callbacks = callback;
        filter = new BitMask();
        ratingRange = 0.0f;
        teamMode = false;
        ranked = false;
    }

    public void setRanked(boolean onOff) {
        ranked = onOff;
    }

    public void setRatingRange(float range) {
        // The range is scaled by a tenth of the user's MMR. For example, range 2 with MMR 1500
        // stores 300.
        ratingRange = range * getMmr2() / 10;
    }

    public float getRatingRange() {
        return ratingRange;
    }

    public void setTeamMode(boolean onOff) {
        teamMode = onOff;
    }

    public void applyFilter(BitMask filter) {
        this.filter.copyFrom(filter);
        // The page keeps its own mask instance. Its bits are persisted with storeId and reloaded
        // with getStoredId on attach.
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

    public float getMmr2() {
        return getNet().getUser().getMmr();
    }

    public boolean isRanked() {
        return ranked;
    }

    public boolean isTeamMode() {
        return teamMode;
    }

    public void requestJoin() {
        // Allows one join request at a time. Only error codes 2, 3, 4, 73 or a new attach release
        // it; a join reply does not.
        if (joinRequested) return;
        joinRequested = true;
        getNet().createParty(ranked, teamMode, ratingRange, filter.getBits());
    }

    @Override
    public void onErrorType(byte errorMessageCode) {
        super.onErrorType(errorMessageCode);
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
        // Attach restores the saved filter but resets ranked, team mode and range to their
        // defaults.
        ranked = false;
        teamMode = false;
        ratingRange = 0.0f;
        joinRequested = false;
    }
}
