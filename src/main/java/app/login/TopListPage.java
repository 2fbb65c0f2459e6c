/*
 * Shows one ranking list, chosen by the source given at construction, and caches the last
 * non-empty list together with an index of its users by ID. refresh either sends requestTopList
 * with the last update token or, when no request is left, hands the cached list and the current
 * ignore list to the view. onTopList replaces the cache only when the reply has entries, and a
 * null reply triggers another refresh. As a result, a forced refresh makes at most two requests.
 */
package app.login;

import app.core.GameClientSession;
import app.core.MainGame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import beltabex.y.belkanet.net.models.TopListMessage;
import beltabex.y.belkanet.net.models.User;

public class TopListPage extends BasePresenter {
    public interface TopListCallbacks extends PresenterListener {

        void onVisibilityChanged();

        void onListUpdated(List list, List ignoredIds);
    }

    private final GameClientSession.TopListType topListSource;
    private final TopListCallbacks callbacks;
    /**
     * Number of requests still allowed in the current refresh cycle. A forced refresh sets it to
     * 2.
     */
    private int pendingRefresh;
    /**
     * Token from the last non-empty reply, sent back with each request. It is 0 before any reply.
     */
    protected long updateToken;
    protected final List list;
    protected final Map usersById;

    public TopListPage(MainGame game, GameClientSession.TopListType source, TopListCallbacks callbacks) {
        super(game, callbacks);
        this.callbacks = callbacks;
        this.topListSource = source;
        list = new ArrayList();
        usersById = new HashMap();
        updateToken = 0;
    }

    @Override
    public void onReset(boolean isShown) {
        super.onReset(isShown);
        callbacks.onVisibilityChanged();
    }

    public GameClientSession.TopListType getSource() {
        return topListSource;
    }

    public User getUser(int id) {
        // Unknown IDs give null. The map holds only users from the last non-empty list.
        if (usersById.containsKey(id)) {
            return (User) usersById.get(id);
        }
        return null;
    }

    public boolean isUserIgnored(int userId) {
        return getNet().isIgnored(userId);
    }

    public void refresh(boolean force) {
        if (force) {
            // Example: attach calls refresh(true), which sets 2, decrements it to 1 and sends a
            // request. A null reply calls refresh(false), which moves 1 to 0 and sends a second
            // request. A second null reply finds 0 and reports the cached list instead.
            pendingRefresh = 2;
        }
        if (pendingRefresh > 0) {
            pendingRefresh--;
            getNet().requestTopList(updateToken, topListSource);
        } else {
            List<Integer> ignored = getNet().getIgnoredIds();
            callbacks.onListUpdated(list, ignored);
        }
    }

    @Override
    public void attach() {
        super.attach();
        refresh(true);
    }

    public void loadUserImage(User user) {
        getNet().loadUserImage(user);

    }

    @Override
    public void onTopList(TopListMessage message) {
        super.onTopList(message);

        if (message != null) {
            // An empty reply keeps the previous list and token but still notifies the view, so the
            // view also gets the current ignore list.
            if (message.getList().size() > 0) {
                updateToken = message.getUpdate();
                list.clear();
                list.addAll(message.getList());
                usersById.clear();
                for (User u : message.getList()) {
                    usersById.put(u.getID(), u);
                }
            }
            List<Integer> ignored = getNet().getIgnoredIds();
            callbacks.onListUpdated(list, ignored);
        }else{
            refresh(false);
        }
    }
}
