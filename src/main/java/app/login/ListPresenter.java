/*
 * Keeps a sorted local copy of the locked-game list and patches it from onLockedList messages.
 * attach clears the copy and asks the server for the list again. The screen is redrawn only when a
 * message actually changes something. The presenter also remembers the winners of the last watched
 * game until the screen clears that flag.
 */
package app.login;

import app.core.MainGame;
import app.model.LockedViewList;
import beltabex.y.belkanet.net.models.LockedGameFinishViewerMessage;
import beltabex.y.belkanet.net.models.LockedGameJoinMessage;
import beltabex.y.belkanet.net.models.LockedListMessage;
import beltabex.y.belkanet.net.models.LockedView;
import beltabex.y.belkanet.net.models.LockedViewUpdate;

/**
 * Presenter for the locked game list. It keeps a local LockedViewList that incremental
 * onLockedList messages patch, and the winners of the last watched game.
 */
public class ListPresenter extends BasePresenter {

    public interface ListView extends PresenterListener {
        void showViews(int gameReturnCode, LockedViewList views);

        void onDisconnect();

        void onLockedGameJoin(LockedGameJoinMessage message);
    }

    private final ListView view;
    private final LockedViewList lockedList;

    /**
     * Last value reported by the server. A change alone is enough to redraw the list.
     */
    private int gameReturnCode;
    /**
     * Set by applyFinish and cleared by clearGameOver. The winner names stay in place after it is
     * cleared.
     */
    private boolean gameOver;
    private String winner0, winner1;

    public ListPresenter(MainGame game, ListView view) {
        super(game, view);
        this.view = view;
        lockedList = new LockedViewList();
        gameReturnCode = 0;
    }

    public void requestList() {
        getNet().sendLockedOption(((byte) 1));
    }

    public void selectCode(int code) {
        getNet().sendLockCode(code);
    }

    public void applyFinish(LockedGameFinishViewerMessage message) {
        winner0 = message.getWinner0();
        winner1 = message.getWinner1();
        gameOver = true;
    }

    public boolean isGameOverFlag() {
        return gameOver;
    }

    public void clearGameOver() {
        gameOver = false;
    }

    public String getWinner0() {
        return winner0;
    }

    public String getWinner1() {
        return winner1;
    }

    @Override
    public void attach() {
        super.attach();
        // Starts from an empty list, so the server's next messages rebuild it completely.
        gameReturnCode = 0;
        lockedList.clear();
        getNet().sendLockedOption(((byte) 0));
    }

    @Override
    public void onReset(boolean isShown) {
        super.onReset(isShown);
        view.onDisconnect();
    }

    @Override
    public void onLockedGameJoin(LockedGameJoinMessage message) {
        super.onLockedGameJoin(message);
        view.onLockedGameJoin(message);
    }

    @Override
    public void onLockedList(LockedListMessage message) {
        super.onLockedList(message);
        // Patches run in order: deletes, then adds, then updates. Any listed delete counts as a
        // change even when the code is not present. Adds skip codes already in the list. Updates
        // count as a change only when updateView reports one. For example, one delete and one add
        // of a known code still re-sort and redraw once.
        boolean changed = false;
        if (gameReturnCode != message.getGameReturn()) {
            gameReturnCode = message.getGameReturn();
            changed = true;
        }
        for (Integer code : message.getDelete()) {
            lockedList.removeByCode(code);
            changed = true;
        }
        for (LockedView locked : message.getAdd()) {
            if (!lockedList.containsCode(locked.getCode())) {
                lockedList.add(locked);
                changed = true;
            }
        }
        for (LockedViewUpdate update : message.getUpdate()) {
            if (lockedList.updateView(update.getCode(), update.getDuration(), update.getViewers())) {
                changed = true;
            }
        }
        if (changed) {
            lockedList.sortByDuration();
            view.showViews(gameReturnCode, lockedList);
        }
    }
}
