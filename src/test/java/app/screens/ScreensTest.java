/*
 * Shows each screen type on the game thread after login and checks that one is set. It then
 * reaches the private room through its code join and drives the party and private game starts to
 * their screens.
 */
package app.screens;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import beltabex.y.belkanet.net.models.LockedGameJoinMessage;
import beltabex.y.belkanet.net.models.PartyGameStartMessage;

public class ScreensTest extends GameDriver {

    /** Every screen can be shown and rendered; the private room once it is joined. */
    @Test
    public void everyScreenRenders() throws Exception {
        login();
        for (ScreenType type : ScreenType.values()) {
            // LOCKED is skipped here and reached only after the 102 join below.
            if (type == ScreenType.LOCKED) continue;
            onGame(() -> {
                game.showScreen(type);
                return null;
            });
            pause(100);
            assertTrue(type.name(), onGame(() -> game.getScreen() != null));
        }
        onGame(() -> {
            game.showScreen(ScreenType.LOCKED_SEARCH);
            return null;
        });
        waitScreen(CodeJoinView.class);
        server.send(102, "{\"a\":4321,\"b\":false,\"c\":false,\"d\":" + user(9, "Bob") + ",\"i\":0,\"j\":0}");
        waitScreen(LockedGameView.class);
        onGame(() -> {
            // Leaves the private room for the main menu before the two start calls, each fed an
            // empty message.
            game.showMainMenu(false);
            return null;
        });
        pause(300);
        onGame(() -> {
            game.onPartyGameStart(new PartyGameStartMessage());
            return null;
        });
        waitScreen(GameTableScreen.class);
        onGame(() -> {
            game.onLockedGameJoin(new LockedGameJoinMessage());
            return null;
        });
        waitScreen(GameScreen.class);
    }
}
