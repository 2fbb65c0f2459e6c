/*
 * Drives the party room as a player would: each test logs in, opens the room through a join packet
 * from the test server, then mixes clicks and drags with server packets. Each step checks both the
 * packets the client sends and what the stage shows. openRoom must run first, since the seat,
 * state and drag helpers look up actors on the room screen it opens.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import org.junit.Test;

import java.util.Arrays;

import beltabex.y.belkanet.views.UserButton;

public class PartyRoomTest extends GameDriver {

    /**
     * Builds a seat-list body with users under keys from b upward, so seats(A, B) gives
     * {"a":1234,"b":A,"c":B,"f":0} and four users fill b to e.
     */
    private static String seats(String... users) {
        StringBuilder json = new StringBuilder("{\"a\":1234");
        for (int i = 0; i < users.length; i++) json.append(",\"").append((char) ('b' + i)).append("\":").append(users[i]);
        return json.append(",\"f\":0}").toString();
    }

    /**
     * Goes from the lobby through the random search into the room. The join body puts the master
     * flag under b and the users from key e on, so openRoom(false, Bob, Ann) puts Bob under e and
     * Ann under f.
     */
    private void openRoom(boolean master, String... users) throws Exception {
        login();
        click("GAMES");
        waitScreen(PartyListScreen.class);
        click(button("search-random"));
        click("YES");
        received(107);
        StringBuilder join = new StringBuilder("{\"a\":1234,\"b\":" + master + ",\"c\":false,\"d\":false,\"i\":0,\"j\":0");
        for (int i = 0; i < users.length; i++) join.append(",\"").append((char) ('e' + i)).append("\":").append(users[i]);
        server.send(82, join.append("}").toString());
        waitScreen(PartyScreen.class);
    }

    private UserButton seat(String name) {
        return (UserButton) find(name);
    }

    /**
     * Matches the background of each visible Table child against the style's three marks by
     * identity. A later match overwrites an earlier one, and a seat with no visible marked Table
     * gives none.
     */
    private String state(String name) {
        UserButton seat = seat(name);
        return onGame(() -> {
            String state = "none";
            for (Actor child : seat.getChildren()) {
                if (!(child instanceof Table) || !child.isVisible()) continue;
                Drawable mark = ((Table) child).getBackground();
                if (mark == seat.getStyle().userWaitReady) state = "wait";
                if (mark == seat.getStyle().userReady) state = "ready";
                if (mark == seat.getStyle().userNotReady) state = "not ready";
            }
            return state;
        });
    }

    /**
     * Fires the event straight at the actor with the given stage coordinates, so no stage hit test
     * picks the target; it runs on the game thread like the listeners it reaches.
     */
    private void fire(Actor actor, InputEvent.Type type, float x, float y) {
        onGame(() -> {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(actor.getStage());
            event.setStageX(x);
            event.setStageY(y);
            actor.fire(event);
            return null;
        });
    }

    /**
     * Starts from the seat's centre, converted to stage coordinates, and holds the press 1200 ms
     * before dragging; the last pause gives the client time to send its request.
     */
    private void dragSeat(UserButton seat, float x, float y) {
        Vector2 from = onGame(() -> seat.localToStageCoordinates(new Vector2(seat.getWidth() / 2, seat.getHeight() / 2)));
        fire(seat, InputEvent.Type.touchDown, from.x, from.y);
        pause(1200);
        fire(seat, InputEvent.Type.touchDragged, x, y);
        fire(seat, InputEvent.Type.touchUp, x, y);
        pause(300);
    }

    /** J27: as master, seats follow 83, a player is kicked, bots fill the empty seat, two players swap, chat goes both ways, and the start shows readiness until the game begins. */
    @Test
    public void masterFillsSeatsChatsAndStarts() throws Exception {
        openRoom(true, user(7, "Ann"));
        waitText("Game 1234");
        server.send(83, seats(user(7, "Ann"), user(9, "Bob"), user(10, "Cid"), user(11, "Dan")));
        waitText("Dan");
        // Dan is the fourth seat, index 3, which is the value 109 carries.
        dragSeat(seat("Dan"), 100, 680);
        assertEquals("{\"a\":3}", received(109));
        server.send(83, seats(user(7, "Ann"), user(9, "Bob"), user(10, "Cid")));
        // Polls up to 100 times at 50 ms, about 5 s, until the kicked player's name is gone.
        for (int i = 0; i < 100 && shows("Dan"); i++) pause(50);
        click(button("add-bot"));
        assertEquals("{}", received(112));
        server.send(83, seats(user(7, "Ann"), user(9, "Bob"), user(10, "Cid"), user(-1, "Bot")));
        // The bot fills the fourth seat, so this waits for the add button to go before checking
        // that yes shows.
        for (int i = 0; i < 100 && showsButton("add-bot"); i++) pause(50);
        assertTrue(showsButton("yes"));
        dragSeat(seat("Bob"), 500, 600);
        // Bob sits at index 1; the server then answers with Bob and Cid swapped.
        assertEquals("{\"a\":1}", received(111));
        server.send(83, seats(user(7, "Ann"), user(10, "Cid"), user(9, "Bob"), user(-1, "Bot")));
        click(button("chat"));
        type("hello all");
        click("OK");
        assertEquals("{\"a\":\"hello all\"}", received(116));
        server.send(86, "{\"a\":1234,\"b\":7,\"c\":\"Ann\",\"d\":\"hello all\"}");
        server.send(86, "{\"a\":1234,\"b\":9,\"c\":\"Bob\",\"d\":\"hi Ann\"}");
        waitText("hi Ann");
        click(button("yes"));
        assertEquals("{}", received(108));
        server.send(84, "{\"a\":1234,\"b\":true,\"c\":2,\"d\":1,\"e\":2,\"f\":2}");
        // Cid is the seat still waiting, and the expected order below follows the seats after the
        // swap: Ann, Cid, Bob.
        for (int i = 0; i < 100 && !state("Cid").equals("wait"); i++) pause(50);
        assertEquals(Arrays.asList("ready", "wait", "ready"), Arrays.asList(state("Ann"), state("Cid"), state("Bob")));
        server.send(87, "{\"a\":1234,\"b\":" + user(7, "Ann") + ",\"c\":" + user(9, "Bob") + ",\"d\":" + user(10, "Cid") + ",\"e\":" + user(-1, "Bot") + ",\"f\":0,\"g\":8}");
        waitScreen(GameTableScreen.class);
    }

    /** J27: as a guest, the readiness check is answered yes with 114 and no with 113, its end closes the question, and leaving sends 110 and shows the list. */
    @Test
    public void guestAnswersReadinessAndLeaves() throws Exception {
        openRoom(false, user(9, "Bob"), user(7, "Ann"));
        waitText("Bob");
        // An 84 with b true opens the question and one with b false closes it; the steps below
        // check both after an answer and while it is still open.
        server.send(84, "{\"a\":1234,\"b\":true,\"c\":2,\"d\":1,\"e\":0,\"f\":0}");
        waitText("Ready to play?");
        click("YES");
        assertEquals("{}", received(114));
        server.send(84, "{\"a\":1234,\"b\":false,\"c\":0,\"d\":0,\"e\":0,\"f\":0}");
        server.send(84, "{\"a\":1234,\"b\":true,\"c\":2,\"d\":1,\"e\":0,\"f\":0}");
        waitText("Ready to play?");
        server.send(84, "{\"a\":1234,\"b\":false,\"c\":0,\"d\":0,\"e\":0,\"f\":0}");
        for (int i = 0; i < 100 && shows("Ready to play?"); i++) pause(50);
        assertFalse(shows("Ready to play?"));
        server.send(84, "{\"a\":1234,\"b\":true,\"c\":2,\"d\":1,\"e\":0,\"f\":0}");
        waitText("Ready to play?");
        click("NO");
        assertEquals("{}", received(113));
        back();
        waitText("Leave group?");
        click("YES");
        assertEquals("{}", received(110));
        waitScreen(PartyListScreen.class);
    }

    /** J27 checks: the start is sent once until the server refuses it, then again; a kick by the server returns to the list. */
    @Test
    public void startGuardAndKick() throws Exception {
        openRoom(true, user(7, "Ann"), user(9, "Bob"), user(10, "Cid"), user(11, "Dan"));
        waitText("Dan");
        // Two quick presses must give a single 108; the null below shows no second one came within
        // 300 ms.
        click(button("yes"));
        click(button("yes"));
        assertEquals("{}", received(108));
        assertNull(server.waitFor(108, 300));
        // The refusal arrives as error packet 4 with code 86, which shows the toast and lets the
        // start be sent again.
        server.send(4, "{\"a\":86}");
        waitText("Group is not full");
        click(button("yes"));
        assertEquals("{}", received(108));
        server.send(85, "{\"a\":1234}");
        waitScreen(PartyListScreen.class);
    }
}
