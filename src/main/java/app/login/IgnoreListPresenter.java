/*
 * Keeps a local, name-sorted copy of the user's ignore list and shows it through the view.
 * Requests go out through getNet() to clear, remove or load entries, and the answers come back in
 * the on… callbacks, which update the copy and redraw it. Attaching forces a reload, and a null
 * list answer gets one more try before the view falls back to the copy it already has.
 */
package app.login;

import app.core.MainGame;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import beltabex.y.belkanet.net.models.ListUserIgnoreMessage;
import beltabex.y.belkanet.net.models.UserIgnore;

/**
 * Список игнорируемых юзеров
 */
public class IgnoreListPresenter extends BasePresenter {
    private final IgnoreListView view;
    private final List<UserIgnore> ignoreList;
    /**
     * Load requests still allowed before falling back to the copy. A forced refresh sets it to 2,
     * and any list that arrives sets it to 0.
     */
    private int pendingRefresh;

    public IgnoreListPresenter(MainGame game, IgnoreListView view) {
        super(game, view);
        this.view = view;
        ignoreList = new ArrayList<>();
    }

    public void clearIgnoreList() {
        getNet().requestClearIgnores();
    }

    public void removeIgnore(int id) {
        if (id > 0) {
            getNet().removeIgnore(id);
        }
    }

    public String getNameById(int id) {
        for (UserIgnore u : ignoreList) {
            if (u.getID() == id) {
                return u.getName();
            }
        }
        // The empty string is returned when no entry has this id, including before the first list
        // has loaded.
        return "";
    }

    /**
     * Trace: attach sets the count to 2 and the first load leaves 1. A null answer calls back with
     * false, so a second load leaves 0. A second null answer finds 0 and shows the copy.
     */
    public void refreshList(boolean force) {
        if (force) {
            pendingRefresh = 2;
        }
        if (pendingRefresh > 0) {
            pendingRefresh--;
            getNet().loadIgnoreList();
        } else {
            view.showIgnoreList(ignoreList);
        }
    }

    @Override
    public void onReset(boolean dummy) {
        super.onReset(dummy);
        view.refreshView();
    }

    @Override
    public void onIgnoreRemoved(int userId) {
        super.onIgnoreRemoved(userId);
        if (userId > 0) {
            UserIgnore toRemove = null;
            // The loop keeps the last match and removes it only afterwards, because removing
            // inside a for-each would throw ConcurrentModificationException.
            for (UserIgnore ui : ignoreList) {
                if (ui.getID() == userId) {
                    toRemove = ui;
                }
            }
            if (toRemove != null) {
                ignoreList.remove(toRemove);
            }
        }
        view.showIgnoreList(ignoreList);
    }

    private static int compareByName(UserIgnore o1, UserIgnore o2) {
        // IDENTICAL strength lets names that differ only by case or accent sort in a fixed order.
        Collator collator = Collator.getInstance(Locale.ENGLISH);
        collator.setStrength(Collator.IDENTICAL);
        return collator.compare(o1.getName(), o2.getName());
    }

    @Override
    public void onUserIgnoreList(ListUserIgnoreMessage data) {
        super.onUserIgnoreList(data);
        if (data != null) {
            pendingRefresh = 0;
            ignoreList.clear();
            ignoreList.addAll(data.getList());
            Collections.sort(ignoreList, (ui1, ui2) -> compareByName(ui1, ui2));
            view.showIgnoreList(ignoreList);
        } else {
            refreshList(false);
        }
    }

    @Override
    public void attach() {
        super.attach();
        refreshList(true);
    }

    @Override
    public void onIgnoresCleared() {
        super.onIgnoresCleared();
        ignoreList.clear();
        view.showIgnoreList(ignoreList);
    }

    public interface IgnoreListView extends BasePresenter.PresenterListener {
        void refreshView();
        void showIgnoreList(List<UserIgnore> ignoreList);
    }
}
