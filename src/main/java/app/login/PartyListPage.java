/*
 * Keeps a local copy of the open party list in step with the server and passes it to the view.
 * requestList asks for the list once; onPartyList then applies delta messages (deletes, adds,
 * count updates and a game-return code) and notifies the view only when something changed. The
 * requested flag guards the list request and is cleared by a join, a game return, errors 78 and
 * 80, or attach. selectedCode and gameReturnCode remember the last party code and game-return code
 * sent, so an error can undo them in the view.
 */
package app.login;

import app.core.MainGame;
import app.model.PartyViewList;
import beltabex.y.belkanet.net.models.PartyCount;
import beltabex.y.belkanet.net.models.PartyGameReturnMessage;
import beltabex.y.belkanet.net.models.PartyJoinMessage;
import beltabex.y.belkanet.net.models.PartyListMessage;
import beltabex.y.belkanet.net.models.PartyView;

public class PartyListPage extends BasePresenter {

    public interface PartyListCallbacks extends PresenterListener {
        void onVisibilityChanged();

        void onListChanged(int gameReturnCode, PartyViewList partyList);

        void onEventCallback(int size);

        void onGameReturnCallback(PartyGameReturnMessage message);

        void onJoin(PartyJoinMessage message);
    }

    private final PartyListCallbacks callbacks;
    private final PartyViewList partyList;

    /**
     * Last party code sent by setPartyCode. 0 means none, and onErrorType acts only on positive
     * values.
     */
    private int selectedCode;
    private boolean requested;
    /**
     * Last game-return code, set by setGameReturn or by the server list. A positive value is
     * cleared on errors 78 and 80.
     */
    private int gameReturnCode;

    public PartyListPage(MainGame game, PartyListCallbacks callbacks) {
        super(game, callbacks);
        this.callbacks = callbacks;
        partyList = new PartyViewList();
        selectedCode = 0;
        gameReturnCode = 0;
    }

    public boolean isRequested() {
        return requested;
    }

    public void setGameReturn(int code) {
        gameReturnCode = code;
        // The code is sent to confirmCode right away, with no guard against repeats.
        getNet().confirmCode(gameReturnCode);
    }

    public void setPartyCode(int code) {
        selectedCode = code;
        // On error, selectedCode is passed to removeByCode, so it is treated as a party code
        // there.
        getNet().sendPartyCode(selectedCode);
    }

    @Override
    public void onReset(boolean isShown) {
        super.onReset(isShown);
        callbacks.onVisibilityChanged();
    }

    public void requestList() {
        if (!requested) {
            requested = true;
            getNet().requestParty();
        }
    }

    public void requestSubscribe() {
        // requestSubscribe sends option 1, and attach sends option 0 through the same call.
        getNet().sendPartyOption(((byte) 1));
    }

    @Override
    public void onErrorType(byte errorMessageCode) {
        super.onErrorType(errorMessageCode);
        switch (errorMessageCode) {
            case 80:
            case 78:
                requested = false;

                // The view is told only when there is something to undo. Because gameReturnCode is
                // zeroed before the callback, the view gets 0 whenever it was positive. For
                // example, selectedCode 12 with gameReturnCode 5 removes party 12 and reports (0,
                // list).
                if (selectedCode > 0 || gameReturnCode > 0) {
                    if (selectedCode > 0) {
                        partyList.removeByCode(selectedCode);
                    }
                    if (gameReturnCode > 0) {
                        gameReturnCode = 0;
                    }
                    callbacks.onListChanged(gameReturnCode, partyList);
                }

                break;
        }
    }

    @Override
    public void onOnlineCount(int count) {
        super.onOnlineCount(count);
        callbacks.onEventCallback(count);
    }

    @Override
    public void attach() {
        super.attach();
        // Each attach starts from an empty list and no pending request, so the next requestList
        // fetches a fresh list.
        selectedCode = 0;
        gameReturnCode = 0;
        partyList.clear();
        requested = false;
        getNet().sendPartyOption(((byte) 0));
    }

    public int getPendingCount() {
        return getNet().getOnlineCount();
    }

    @Override
    public void onPartyGameReturn(PartyGameReturnMessage gameReturn) {
        super.onPartyGameReturn(gameReturn);
        requested = false;
        callbacks.onGameReturnCallback(gameReturn);
    }

    @Override
    public void onPartyJoin(PartyJoinMessage joinMessage) {
        super.onPartyJoin(joinMessage);
        requested = false;
        callbacks.onJoin(joinMessage);
    }

    @Override
    public void onPartyList(PartyListMessage message) {
        super.onPartyList(message);
        // Steps run in the order delete, add, update. A party both deleted and added in one
        // message ends up in the list, and updates apply to parties added by the same message.
        boolean changed = false;
        if (gameReturnCode != message.getGameReturn()) {
            gameReturnCode = message.getGameReturn();
            changed = true;
        }
        if (message.getDelete().size() > 0) {
            for (Integer value : message.getDelete()) {
                // changed is set for every delete code, whether or not that code was in the list.
                partyList.removeByCode(value);
                changed = true;
            }
        }
        if (message.getAdd().size() > 0) {
            for (PartyView party : message.getAdd()) {
                // Adds skip codes already present, so a repeated add neither duplicates an entry
                // nor counts as a change.
                if (!partyList.containsCode(party.getCode())){
                    partyList.add(party);
                    changed = true;
                }
            }
        }
        if (message.getUpdate().size() > 0) {
            for (PartyCount count : message.getUpdate()) {
                // Only updates that updateCount reports as applied count as a change.
                if (partyList.updateCount(count.getCode(), count.getCount())) {
                    changed = true;
                }
            }
        }
        // The list is resorted by count only when something changed, then handed to the view with
        // the current game-return code.
        if (changed) {
            partyList.sortByCount();
            callbacks.onListChanged(gameReturnCode, partyList);
        }

    }

}
