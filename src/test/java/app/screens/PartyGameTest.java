/*
 * Plays through a party game table against the scripted server. toTable walks from login through
 * the games list and a random search to the table, and deal pushes a hand and a turn. The tests
 * then drag cards, follow seat and chat changes, finish, get kicked, or rejoin after the link
 * drops. Helpers count actors by view type and fire scene2d input events straight at a card rather
 * than through the stage. One helper samples the table layout every frame to show cards arriving
 * one at a time. Actor reads go through onGame, and each check that depends on a server message
 * waits or polls first.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import app.model.Suit;
import beltabex.y.belkanet.views.CardBackView;
import beltabex.y.belkanet.views.CardView;
import beltabex.y.belkanet.views.ChatMessageLayout;
import beltabex.y.belkanet.views.GameReturnButton;
import beltabex.y.belkanet.views.PlayerNameButton;
import beltabex.y.belkanet.views.SuitView;
import beltabex.y.belkanet.views.TableCardsLayout;
import beltabex.y.belkanet.views.UserCardsLayout;

public class PartyGameTest extends GameDriver {

    /**
     * Three users and, at e, a seat with id -1 named Bot; with these seats the table shows one bot
     * icon, which waitBots(1) expects.
     */
    private static final String SEATS = "\"b\":" + user(7, "Ann") + ",\"c\":" + user(9, "Bob") + ",\"d\":" + user(10, "Cid") + ",\"e\":" + user(-1, "Bot");
    /**
     * The hand in field f holds card indices 0, 1, 2, 3, 8, 9, 16 and 24; card(i) finds views by
     * these indices, and the tests drag 0, 1 and 8.
     */
    private static final String DEAL = "{\"a\":1234,\"b\":2,\"c\":1,\"d\":true,\"e\":0,\"f\":[0,1,2,3,8,9,16,24],\"g\":0,\"h\":1,\"i\":2,\"j\":3}";
    /**
     * The restored game state; the checks expect a seven-card hand without card 0, one table card,
     * 20 card backs and diamonds as the suit shown.
     */
    private static final String RETURN = "{\"a\":1234," + SEATS + ",\"f\":12,\"g\":30,\"h\":false,\"i\":3,\"j\":1,\"k\":false,\"l\":0,"
            + "\"m\":[1,2,3,8,9,16,24],\"n\":[{\"a\":1,\"b\":10}],\"o\":[],\"p\":7,\"q\":6,\"r\":7,\"s\":7,\"t\":0,\"u\":1,\"v\":2,\"w\":3,\"x\":3,\"y\":8}";

    private void toTable() throws Exception {
        login();
        click("GAMES");
        waitScreen(PartyListScreen.class);
        click(button("search-random"));
        click("YES");
        // Waits for the search request before the server answers with the room, so the room
        // message follows it.
        received(107);
        server.send(82, "{\"a\":1234,\"b\":true,\"c\":false,\"d\":false,\"e\":" + user(7, "Ann") + ",\"i\":3,\"j\":0}");
        waitScreen(PartyScreen.class);
        // Message 87 with the seats moves the client from the room to the table.
        server.send(87, "{\"a\":1234," + SEATS + ",\"f\":3,\"g\":8}");
        waitScreen(GameTableScreen.class);
    }

    private void deal() throws Exception {
        server.send(88, DEAL);
        // Message 89 lists cards 0 and 8; deal returns only once the 0:0 text shows, so the turn
        // is on screen before any drag.
        server.send(89, "{\"a\":1234,\"b\":[0,8]}");
        waitText("0:0");
    }

    /**
     * Matches on the card model's index; when no view has it, for example after the card was
     * played, the AssertionError names the index.
     */
    private CardView card(int index) {
        for (CardView card : all(CardView.class)) {
            if (card.getCard().getIndex() == index) return card;
        }
        throw new AssertionError("no card " + index);
    }

    private int hand() {
        // One child of the first UserCardsLayout per hand card.
        UserCardsLayout hand = all(UserCardsLayout.class).get(0);
        return onGame(() -> hand.getChildren().size);
    }

    private int table() {
        TableCardsLayout table = all(TableCardsLayout.class).get(0);
        return onGame(() -> table.getChildren().size);
    }

    /**
     * Counts visible images inside each name button whose drawable is the style's bot drawable,
     * compared by reference; the buttons are collected first and their icons are read on the game
     * thread.
     */
    private int bots() {
        List<PlayerNameButton> names = all(PlayerNameButton.class);
        return onGame(() -> {
            int bots = 0;
            for (PlayerNameButton name : names) {
                for (Actor icon : name.getChildren()) {
                    if (icon instanceof Image && icon.isVisible() && ((Image) icon).getDrawable() == ((PlayerNameButton.PlayerNameButtonStyle) name.getStyle()).bot) bots++;
                }
            }
            return bots;
        });
    }

    private void waitBots(int count) {
        // Polls up to 100 times every 50 ms, about five seconds, then asserts so a timeout fails
        // with the actual count.
        for (int i = 0; i < 100 && bots() != count; i++) pause(50);
        assertEquals(count, bots());
    }

    /**
     * The event carries stage coordinates and is fired at the actor itself, so the card's own
     * listeners get it without stage hit testing; onGame needs a value, hence the null.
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

    private void drag(Actor card, float x, float y) {
        // Starts the drag at local point (80, 120) of the card; the target is in stage
        // coordinates, and the first test shows (900, 600) counts as a drop on the table while
        // (900, 200) does not.
        Vector2 from = onGame(() -> card.localToStageCoordinates(new Vector2(80, 120)));
        fire(card, InputEvent.Type.touchDown, from.x, from.y);
        fire(card, InputEvent.Type.touchDragged, x, y);
        fire(card, InputEvent.Type.touchUp, x, y);
        pause(300);
    }

    /** The sender titles and lines in the open chat. */
    private List<String> chatLines() {
        // Keeps only labels inside the first chat layout, in the order all returns them, so a
        // bubble reads as sender then line.
        ChatMessageLayout chat = all(ChatMessageLayout.class).get(0);
        List<Label> labels = all(Label.class);
        return onGame(() -> labels.stream().filter(label -> label.isDescendantOf(chat))
                .map(label -> label.getText().toString()).collect(Collectors.toList()));
    }

    /**
     * Records each distinct table size from before the messages until the table empties again. The
     * sampler reposts itself on the render thread each frame and appends a count only when it
     * differs from the last one. The list starts at 0 and is copy-on-write because the test thread
     * reads it while the render thread appends.
     */
    private List<Integer> tableCountsUntilTaken(Runnable send) {
        TableCardsLayout table = all(TableCardsLayout.class).get(0);
        List<Integer> counts = new CopyOnWriteArrayList<>(Arrays.asList(0));
        Runnable sample = new Runnable() {
            @Override
            public void run() {
                int count = table.getChildren().size;
                if (counts.get(counts.size() - 1) != count) counts.add(count);
                // Sampling ends once the table is back to 0 after a change; until any change is
                // seen it keeps going even at 0.
                if (count > 0 || counts.size() == 1) Gdx.app.postRunnable(this);
            }
        };
        // Posted before the messages go out, so the first card's arrival is not missed.
        Gdx.app.postRunnable(sample);
        send.run();
        // Waits up to 200 times 50 ms for a change that ends at 0; a full trick of four moves
        // gives 0, 1, 2, 3, 4, 0.
        for (int i = 0; i < 200 && (counts.size() == 1 || counts.get(counts.size() - 1) != 0); i++) pause(50);
        return counts;
    }

    /** J28: the deal shows trump, hand and opponents; a playable card dragged onto the table goes out in 117; moves, the trick and the points show one at a time; back leaves with 110. */
    @Test
    public void playsDealMovesTrickAndPointsThenLeaves() throws Exception {
        toTable();
        deal();
        assertEquals(8, hand());
        assertEquals(24, all(CardBackView.class).size());
        assertEquals(Suit.HEARTS, all(SuitView.class).get(0).getSuit());
        // Card 1 is not among the cards listed in 89, and card 0 dropped at y 200 misses the
        // table; neither may send 117, which the null check confirms.
        drag(card(1), 900, 600);
        drag(card(0), 900, 200);
        assertNull(server.waitFor(117, 300));
        drag(card(0), 900, 600);
        assertEquals("{\"a\":0}", received(117));
        List<Integer> counts = tableCountsUntilTaken(() -> {
            try {
                // Four move messages put four cards down one at a time, and 91 then 92 follow, so
                // the table fills to 4 and clears.
                server.send(90, "{\"a\":1234,\"b\":{\"a\":0,\"b\":0}}");
                server.send(90, "{\"a\":1234,\"b\":{\"a\":1,\"b\":10}}");
                server.send(90, "{\"a\":1234,\"b\":{\"a\":2,\"b\":11}}");
                server.send(90, "{\"a\":1234,\"b\":{\"a\":3,\"b\":12}}");
                server.send(91, "{\"a\":1234,\"b\":1}");
                server.send(92, "{\"a\":1234,\"b\":12,\"c\":30,\"d\":2,\"e\":4,\"f\":true}");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 0), counts);
        // The played card leaves the hand, 8 to 7, and each of the three opponents loses a back,
        // 24 to 21.
        assertEquals(7, hand());
        assertEquals(21, all(CardBackView.class).size());
        // Polls about five seconds for the point texts 2 and 4 carried in message 92.
        for (int i = 0; i < 100 && !texts().containsAll(Arrays.asList("2", "4")); i++) pause(50);
        assertTrue(texts().containsAll(Arrays.asList("2", "4")));
        back();
        waitText("Leave game?");
        click("YES");
        assertEquals("{}", received(110));
        waitScreen(PartyListScreen.class);
    }

    /** J28: seat users and bots follow 95 and 96, chat goes out in 116 and comes in as a bubble, the closing notice shows, the finish opens the room with the result, and the next table's chat starts with the sender's name again. */
    @Test
    public void followsUsersBotsChatAndFinish() throws Exception {
        toTable();
        waitBots(1);
        // Message 95 puts Dan in the seat the bot held, so no bot icon remains.
        server.send(95, "{\"a\":1234,\"b\":" + user(7, "Ann") + ",\"c\":" + user(9, "Bob") + ",\"d\":" + user(10, "Cid") + ",\"e\":" + user(11, "Dan") + ",\"f\":0}");
        waitText("Dan");
        waitBots(0);
        // After message 96 the test expects two bot icons.
        server.send(96, "{\"a\":1234,\"b\":6}");
        waitBots(2);
        server.send(86, "{\"a\":1234,\"b\":9,\"c\":\"Bob\",\"d\":\"good luck\"}");
        waitText("good luck");
        click(button("chat"));
        click(button("add-message"));
        type("thanks");
        click("OK");
        assertEquals("{\"a\":\"thanks\"}", received(116));
        server.send(97, "{}");
        waitText("Game will close after 30 seconds");
        // Message 93 ends the game; the room screen then shows Victory, +12 and the seated Dan.
        server.send(93, "{\"a\":1234,\"b\":true,\"c\":false,\"d\":false,\"e\":" + user(7, "Ann") + ",\"f\":" + user(9, "Bob") + ",\"g\":" + user(10, "Cid")
                + ",\"h\":" + user(11, "Dan") + ",\"i\":3,\"j\":0,\"k\":12.0,\"l\":true,\"m\":false,\"n\":false,\"o\":false,\"p\":0}");
        waitScreen(PartyScreen.class);
        waitText("Victory");
        waitText("+12");
        waitText("Dan");
        // A new table starts with a new chat, so the first bubble shows the sender's name again
        // before the line.
        server.send(87, "{\"a\":1234," + SEATS + ",\"f\":3,\"g\":8}");
        waitScreen(GameTableScreen.class);
        server.send(86, "{\"a\":1234,\"b\":9,\"c\":\"Bob\",\"d\":\"again\"}");
        waitText("again");
        click(button("chat"));
        assertEquals(Arrays.asList("Bob", "again"), chatLines());
    }

    /** J28 checks: a move the server rejects comes back to the hand and can be played again, "no" keeps the table, and a kick leaves it for the list. */
    @Test
    public void rejectedMoveReturnsAndKickLeavesTable() throws Exception {
        toTable();
        deal();
        // Card 8 is in the playable list, so 117 goes out; the error message 4 then rejects it,
        // and card(8) finding the card again proves it went back to the hand.
        drag(card(8), 900, 600);
        assertEquals("{\"a\":8}", received(117));
        server.send(4, "{\"a\":89}");
        pause(500);
        drag(card(8), 900, 600);
        assertEquals("{\"a\":8}", received(117));
        back();
        click("NO");
        // Answering NO keeps the table, so no 110 may arrive within 300 ms.
        assertNull(server.waitFor(110, 300));
        // Message 94 is the kick, which leaves for the list.
        server.send(94, "{\"a\":1234}");
        waitScreen(PartyListScreen.class);
    }

    /** J29: the list's return button asks for the running game with 118, and its state reopens the table with hand, table cards and players. */
    @Test
    public void returnsToRunningGameFromList() throws Exception {
        login();
        click("GAMES");
        waitScreen(PartyListScreen.class);
        // A list message whose a field holds a game code makes the return button appear; the loop
        // polls about five seconds for it.
        server.send(80, "{\"a\":1234,\"b\":[],\"c\":[],\"d\":[]}");
        for (int i = 0; i < 100 && all(GameReturnButton.class).isEmpty(); i++) pause(50);
        click(all(GameReturnButton.class).get(0));
        assertEquals("{\"a\":1234}", received(118));
        server.send(100, RETURN);
        waitScreen(GameTableScreen.class);
        waitText("Cid");
        assertEquals(7, hand());
        assertEquals(1, table());
        assertEquals(20, all(CardBackView.class).size());
        assertEquals(Suit.DIAMONDS, all(SuitView.class).get(0).getSuit());
    }

    /** J29 and J2: after a lost link at the table the client logs in again, asks to return with 118, and the server's state restores the table for the next move. */
    @Test
    public void rejoinsGameAfterLostLink() throws Exception {
        toTable();
        deal();
        // Dropping the clients makes the client log in again: it sends 5, and after the server's 6
        // with Ann it asks to return with 118.
        server.closeClients();
        received(5);
        server.send(6, "{\"a\":" + user(7, "Ann") + ",\"b\":[]}");
        assertEquals("{\"a\":1234}", received(118));
        server.send(100, RETURN);
        // Polls until RETURN's single table card is shown before checking the rest.
        for (int i = 0; i < 100 && table() != 1; i++) pause(50);
        assertEquals(1, table());
        assertEquals(7, hand());
        assertEquals(Suit.DIAMONDS, all(SuitView.class).get(0).getSuit());
        // A new turn listing card 9 lets the restored hand play it, which the final 117 confirms.
        server.send(89, "{\"a\":1234,\"b\":[9]}");
        waitText("0:0");
        drag(card(9), 900, 600);
        assertEquals("{\"a\":9}", received(117));
    }

    /** J29 check: a return the server refuses after a lost link gives up the table for the login screen. */
    @Test
    public void refusedRejoinReturnsToLogin() throws Exception {
        toTable();
        server.closeClients();
        received(5);
        server.send(6, "{\"a\":" + user(7, "Ann") + ",\"b\":[]}");
        received(118);
        // The server refuses the return with error message 4, and the client gives up the table
        // for the login screen.
        server.send(4, "{\"a\":90}");
        waitScreen(LoginScreen.class);
    }
}
