/*
 * Relays menu actions to the object from getNet: reading the current user, the user's translated
 * name and the ad-free flag, leaving the game, requesting a room and loading a user image. Reset
 * and user-update callbacks run the base presenter's handling first, then notify the typed view.
 */
package app.login;

import app.core.MainGame;
import beltabex.y.belkanet.net.models.User;

/**
 * Presenter for the main menu: the own user card, the play gate flag and the logout step.
 */
public class UserPresenter extends BasePresenter {

    public interface UserView extends PresenterListener {
        void onDisconnect();

        void onUserUpdated(User user);
    }

    private final UserView view;

    public UserPresenter(MainGame game, UserView view) {
        super(game, view);
        this.view = view;
    }

    public User currentUser() {
        return getNet().getUser();
    }

    public String currentUserName() {
        // Requires a current user, because getName is called on the result of getUser with no null
        // check.
        return translate(getNet().getUser().getName());
    }

    public boolean isAdFree() {
        return getNet().isAdFree();
    }

    public void leaveGame() {
        getNet().resetAndReturn();
    }

    public void requestRoom() {
        getNet().requestRoom();
    }

    public void loadUserImage(User user) {
        getNet().loadUserImage(user);
    }

    @Override
    public void onReset(boolean isShown) {
        super.onReset(isShown);
        view.onDisconnect();
    }

    @Override
    public void onUserUpdated(User me) {
        super.onUserUpdated(me);
        view.onUserUpdated(me);
    }
}
