/*
 * Drives the locked-room lobby through the client UI against a scripted server. Each test reaches
 * the room, pushes server messages with server.send, waits for the screen to react, and checks
 * what the client sent back with received. The helpers turn actors into screen points, so drags go
 * through the real Stage input path, and tell the user's own chat lines from others' by button
 * style. Every UI check waits or pauses after a send first, and actor geometry and styles are read
 * through onGame.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import org.junit.Test;

import java.util.function.Function;

import app.agreement.LobbyTexts;
import beltabex.y.belkanet.views.KickView;
import beltabex.y.belkanet.views.PlayerPlaceView;

public class LockedRoomTest extends GameDriver {

    /**
     * Fills fields b to e with four users, Bob, Cid, Dan and Eve with ids 9 to 12, and is spliced
     * between the room code a and the trailing f field of message 103 so every seat is taken.
     */
    private static final String SEATS = "\"b\":" + user(9, "Bob") + ",\"c\":" + user(10, "Cid") + ",\"d\":" + user(11, "Dan")
            + ",\"e\":" + user(12, "Eve");

    /**
     * The comparison is by reference, so a line counts as the user's own only if its button holds
     * the very chat-panel-right style object stored in the skin.
     */
    private boolean ownLine(String line) {
        return ((TextButton) find(line)).getStyle() == onGame(() -> game.getSkin().get("chat-panel-right", TextButton.TextButtonStyle.class));
    }

    /**
     * Maps the actor's centre through stage coordinates to screen coordinates, the space
     * Stage.touchDown and touchDragged take; for a 100 by 40 actor the local point is (50, 20).
     */
    private Vector2 onScreen(Actor actor) {
        return onGame(() -> actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2))));
    }

    /** Long-presses the seat, then drags it onto the spot of the other actor, which may show only once the drag starts. */
    private void drag(Actor seat, Class<? extends Actor> onto, int index) {
        // The stage is fetched once, so the touch down, drag and up all go to the same stage.
        Stage stage = stage();
        Vector2 from = onScreen(seat);
        onGame(() -> stage.touchDown((int) from.x, (int) from.y, 0, 0));
        // The one-second hold is the long press; only after it is the target looked up, because
        // the target may appear only once the drag has started.
        pause(1000);
        Vector2 to = onScreen(all(onto).get(index));
        onGame(() -> stage.touchDragged((int) to.x, (int) to.y, 0));
        onGame(() -> stage.touchUp((int) to.x, (int) to.y, 0, 0));
        // Gives the drop time to send its message before the caller checks received.
        pause(500);
    }

    /** J34: the leader sees the seats fill, swaps and kicks players by dragging, and starts the game (again only after a refusal). */
    @Test
    public void leaderSwapsKicksAndStarts() throws Exception {
        createLockedRoom();
        assertTrue(shows("Ann") && showsButton("share"));
        // With only the leader seated, the start button is not offered.
        assertFalse(showsButton("yes"));
        server.send(103, "{\"a\":4321," + SEATS + ",\"f\":0}");
        // Eve is the last seat in SEATS, so once she shows, the other names are checked.
        waitText("Eve");
        assertTrue(shows("Bob") && shows("Cid") && shows("Dan") && showsButton("yes"));
        // Dropping Cid on the second seat spot must go out as message 74.
        drag(find("Cid"), PlayerPlaceView.class, 1);
        assertEquals("{\"a\":4}", received(74));
        // Dropping Eve on the kick spot must go out as message 73.
        drag(find("Eve"), KickView.class, 0);
        assertEquals("{\"a\":3}", received(73));
        click(button("yes"));
        // The second click must not send another 77; waitFor returning null within 300 ms shows
        // only one went out.
        click(button("yes"));
        assertEquals("{}", received(77));
        assertNull(server.waitFor(77, 300));
        // After the server's error message 4 refuses the start, the button works again and a new
        // 77 goes out.
        server.send(4, "{\"a\":102}");
        pause(300);
        click(button("yes"));
        assertEquals("{}", received(77));
        server.send(104, "{\"a\":4321,\"b\":true,\"c\":1,\"d\":2,\"e\":3,\"f\":1}");
        pause(300);
        // The leader gets the readiness update but never the ready request dialog that seated
        // players answer.
        assertFalse(shows(text(LobbyTexts::getReadyRequestText)));
        // Message 107 with all four seats takes the leader to the game screen.
        server.send(107, "{\"a\":4321,\"b\":true,\"c\":" + user(9, "Bob") + ",\"d\":" + user(10, "Cid") + ",\"e\":" + user(11, "Dan")
                + ",\"f\":" + user(12, "Eve") + ",\"g\":0}");
        waitScreen(GameScreen.class);
    }

    /** J34: a seated player answers the readiness check yes, then no, and chats with the room. */
    @Test
    public void playerAnswersReadinessAndChats() throws Exception {
        openLockedList();
        joinLockedRoom();
        // Only Ann at b and Cid at c are seated; the other seat fields are left out.
        server.send(103, "{\"a\":4321,\"b\":" + user(7, "Ann") + ",\"c\":" + user(10, "Cid") + ",\"f\":0}");
        waitText("Cid");
        // A player who is not the leader sees neither the start nor the share button.
        assertFalse(showsButton("yes") || showsButton("share"));
        server.send(104, "{\"a\":4321,\"b\":true,\"c\":1,\"d\":1,\"e\":0,\"f\":0}");
        waitText(text(LobbyTexts::getReadyRequestText));
        click(text(LobbyTexts::getOkText));
        // Answering OK to the readiness request sends 72.
        assertEquals("{}", received(72));
        // The false update between the two true ones resets the check, so the dialog shows a
        // second time and Cancel can be answered with 75.
        server.send(104, "{\"a\":4321,\"b\":false,\"c\":0,\"d\":0,\"e\":0,\"f\":0}");
        server.send(104, "{\"a\":4321,\"b\":true,\"c\":1,\"d\":1,\"e\":0,\"f\":0}");
        waitText(text(LobbyTexts::getReadyRequestText));
        click(text(LobbyTexts::getCancelText));
        assertEquals("{}", received(75));
        click(button("chat"));
        type("Hello all");
        // The confirm button's text is read from the game's texts on the game thread.
        click(onGame(() -> game.getTexts().getOk()));
        assertEquals("{\"a\":\"Hello all\"}", received(78));
        // Going by the checks below, the line with b false is the user's own and the line with b
        // true is another player's.
        server.send(106, "{\"a\":4321,\"b\":false,\"c\":7,\"d\":\"Ann\",\"e\":\"Hello all\"}");
        server.send(106, "{\"a\":4321,\"b\":true,\"c\":9,\"d\":\"Bob\",\"e\":\"Hi Ann\"}");
        waitText("Hi Ann");
        assertTrue(ownLine("Hello all"));
        assertFalse(ownLine("Hi Ann"));
    }

    /** J34: a kick, a vanished room and the user's own leave each take the player back to the list. */
    @Test
    public void kickErrorOrLeaveReturnToList() throws Exception {
        openLockedList();
        joinLockedRoom();
        // Message 105 for the room is the kick; each case rejoins first because each ends on the
        // list.
        server.send(105, "{\"a\":4321}");
        waitScreen(LockedGamesScreen.class);
        joinLockedRoom();
        server.send(4, "{\"a\":97}");
        waitScreen(LockedGamesScreen.class);
        joinLockedRoom();
        // Calls the screen's keyDown directly with keycode 4, libGDX's Keys.BACK.
        onGame(() -> ((BaseGameScreen) game.getScreen()).keyDown(4));
        waitText(text(LobbyTexts::getLeaveConfirmText));
        click(text(LobbyTexts::getOkText));
        // Confirming the leave sends 76 before the list comes back.
        assertEquals("{}", received(76));
        waitScreen(LockedGamesScreen.class);
    }
}
