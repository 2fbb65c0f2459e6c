package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import org.junit.Test;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.agreement.LobbyTexts;
import beltabex.y.belkanet.views.BottomPlayerCardsLayout;
import beltabex.y.belkanet.views.CardBackView;
import beltabex.y.belkanet.views.CardView;
import beltabex.y.belkanet.views.FinishDialog;
import beltabex.y.belkanet.views.TableCardsLayout;

public class LockedGameTest extends GameDriver {

    /**
     * Sent as packet 108 by three tests; afterwards a player expects hand indices 0 to 7, and a
     * leader expects eight card backs in the bottom seat.
     */
    private static final String DEAL = "{\"a\":4321,\"b\":2,\"c\":1,\"d\":true,\"e\":0,\"f\":[0,1,2,3,4,5,6,7],\"g\":0,\"h\":1,\"i\":2,\"j\":3}";

    private List<Integer> cards(boolean onTable) {
        // `instanceof` binds tighter than `==`, so a card is kept when "parent is a table layout"
        // equals `onTable`. The indices are sorted so that comparing with `List.of` ignores layout
        // order.
        return all(CardView.class).stream().filter(card -> card.getParent() instanceof TableCardsLayout == onTable)
                .map(card -> card.getCard().getIndex()).sorted().collect(Collectors.toList());
    }

    private void waitBottomBacks(long expected) {
        // The loop stops early once the count matches. The assertion afterwards reports the last
        // count if about five seconds pass without a match.
        for (int i = 0; i < 100 && bottomBacks() != expected; i++) pause(50);
        assertEquals(expected, bottomBacks());
    }

    private long bottomBacks() {
        // Only backs whose direct parent is the bottom seat's layout are counted, so backs in
        // other seats never add to the total.
        return all(CardBackView.class).stream().filter(back -> back.getParent() instanceof BottomPlayerCardsLayout).count();
    }

    private void startAsPlayer() throws Exception {
        openLockedList();
        startLockedGame();
    }

    /** Drags the hand's card onto the table, as a finger would. */
    private void play(int index) {
        // `get()` throws if no visible card has that index, so the card must be on screen before
        // the drag starts.
        Actor card = all(CardView.class).stream().filter(view -> view.getCard().getIndex() == index).findFirst().get();
        Stage stage = stage();
        // The Stage touch methods take screen coordinates and unproject them. The card's centre
        // and the drop point (stage centre, stage y 600) are therefore converted first.
        Vector2 from = onGame(() -> stage.stageToScreenCoordinates(
                card.localToStageCoordinates(new Vector2(card.getWidth() / 2, card.getHeight() / 2))));
        Vector2 to = onGame(() -> stage.stageToScreenCoordinates(new Vector2(stage.getWidth() / 2, 600)));
        // Each event runs in its own `onGame` call, so down, drag and up reach the stage in order
        // with pointer 0 and button 0.
        onGame(() -> stage.touchDown((int) from.x, (int) from.y, 0, 0));
        onGame(() -> stage.touchDragged((int) to.x, (int) to.y, 0));
        onGame(() -> stage.touchUp((int) to.x, (int) to.y, 0, 0));
        pause(300);
    }

    private void waitCards(boolean onTable, List<Integer> expected) {
        // Polls until the sorted indices equal `expected` exactly; an empty list waits for no
        // matching card.
        for (int i = 0; i < 100 && !cards(onTable).equals(expected); i++) pause(50);
        assertEquals(expected, cards(onTable));
    }

    /** J35: a player is dealt a hand, plays a card when allowed, sees moves, tricks, points and seat changes, and the finish in the room, which back closes. */
    @Test
    public void playerPlaysAndSeesFinishInRoom() throws Exception {
        startAsPlayer();
        assertFalse(showsButton("close"));
        server.send(108, DEAL);
        waitCards(false, List.of(0, 1, 2, 3, 4, 5, 6, 7));
        server.send(109, "{\"a\":4321,\"b\":[0,3]}");
        pause(500);
        // Card 5 is dragged before card 3. The next packet 79 must carry 3, so the drop of 5 must
        // not have sent one first.
        play(5);
        play(3);
        assertEquals("{\"a\":3}", received(79));
        server.send(110, "{\"a\":4321,\"b\":{\"a\":0,\"b\":3}}");
        server.send(110, "{\"a\":4321,\"b\":{\"a\":1,\"b\":12}}");
        // Card 12 was never in the hand; it appears on the table from the second 110 alone, while
        // card 3 leaves the hand.
        waitCards(true, List.of(3, 12));
        assertEquals(List.of(0, 1, 2, 4, 5, 6, 7), cards(false));
        server.send(111, "{\"a\":4321,\"b\":1}");
        waitCards(true, List.of());
        server.send(112, "{\"a\":4321,\"b\":30,\"c\":90,\"d\":0,\"e\":2,\"f\":false}");
        // `shows` matches substrings, so any label containing "2" passes. The next line checks for
        // a label that is exactly "0".
        waitText("2");
        assertTrue(texts().contains("0"));
        server.send(117, "{\"a\":4321,\"b\":" + user(7, "Ann") + ",\"c\":" + user(13, "Gus") + ",\"d\":" + user(11, "Dan")
                + ",\"e\":" + user(12, "Eve") + "}");
        waitText("Gus");
        server.send(113, "{\"a\":4321,\"b\":false,\"c\":" + user(9, "Bob") + ",\"d\":" + user(7, "Ann") + ",\"e\":" + user(13, "Gus")
                + ",\"f\":" + user(11, "Dan") + ",\"g\":" + user(12, "Eve") + ",\"h\":0,\"i\":0,\"j\":25.0,\"k\":true,\"l\":false,"
                + "\"m\":false,\"n\":false,\"o\":0}");
        waitScreen(LockedGameView.class);
        assertEquals(1, all(FinishDialog.class).size());
        // The "+25" comes from the "j":25.0 field of packet 113.
        assertTrue(shows("+25"));
        back();
        assertTrue(all(FinishDialog.class).isEmpty());
    }

    /** J35 check: a move the server refuses goes back to the hand, and the card can be played again. */
    @Test
    public void refusedMoveReturnsCardToHand() throws Exception {
        startAsPlayer();
        server.send(108, DEAL);
        server.send(109, "{\"a\":4321,\"b\":[0,3]}");
        waitCards(false, List.of(0, 1, 2, 3, 4, 5, 6, 7));
        pause(500);
        play(0);
        assertEquals("{\"a\":0}", received(79));
        server.send(4, "{\"a\":108}");
        pause(500);
        // After packet 4 answers the move, card 0 must be back in the hand and draggable.
        // Otherwise the second `received(79)` times out.
        play(0);
        assertEquals("{\"a\":0}", received(79));
    }

    /** J35: the leader watches the dealt table without a hand, stops the game back to the room, then gets the winners of the next one. */
    @Test
    public void leaderStopsGameAndSeesWinners() throws Exception {
        createLockedRoom();
        String seats = "\"c\":" + user(9, "Bob") + ",\"d\":" + user(10, "Cid") + ",\"e\":" + user(11, "Dan") + ",\"f\":" + user(12, "Eve");
        server.send(107, "{\"a\":4321,\"b\":true," + seats + ",\"g\":0}");
        waitScreen(GameScreen.class);
        server.send(108, DEAL);
        // The leader has no `CardView` in the hand, only the eight backs of the bottom seat.
        waitBottomBacks(8);
        assertTrue(cards(false).isEmpty() && showsButton("chat"));
        click(button("close"));
        click(text(LobbyTexts::getOkText));
        assertEquals("{\"a\":4321}", received(81));
        String room = "{\"a\":4321,\"b\":true,\"c\":false,\"d\":" + user(7, "Ann") + ",\"e\":" + user(9, "Bob") + ",\"f\":" + user(10, "Cid")
                + ",\"g\":" + user(11, "Dan") + ",\"h\":" + user(12, "Eve") + ",\"i\":0,\"j\":0";
        server.send(119, room + "}");
        waitScreen(LockedGameView.class);
        server.send(107, "{\"a\":4321,\"b\":true," + seats + ",\"g\":0}");
        waitScreen(GameScreen.class);
        server.send(114, "{\"a\":4321,\"b\":false,\"c\":" + user(7, "Ann") + ",\"d\":" + user(9, "Bob") + ",\"e\":" + user(10, "Cid")
                + ",\"f\":" + user(11, "Dan") + ",\"g\":" + user(12, "Eve") + ",\"h\":0,\"i\":0,\"j\":\"Bob\",\"k\":\"Dan\"}");
        waitScreen(LockedGameView.class);
        waitText(text(LobbyTexts::getWinnersLabel) + ": Bob, Dan");
    }

    /** J35: a viewer sees the bottom seat's card backs and its card played, without chat, until a kick takes him back to the list. */
    @Test
    public void viewerWatchesUntilKicked() throws Exception {
        openLockedList();
        server.send(101, "{\"a\":0,\"b\":[{\"a\":4321,\"b\":9,\"c\":\"Bob\",\"d\":15,\"e\":2}],\"c\":[],\"d\":[]}");
        waitText("Bob");
        // `find` returns the button holding the "Bob" label, or the label itself if no button
        // holds it.
        click("Bob");
        received(80);
        server.send(118, "{\"a\":4321,\"b\":0,\"c\":" + user(13, "Gus") + ",\"d\":" + user(10, "Cid") + ",\"e\":" + user(11, "Dan")
                + ",\"f\":" + user(12, "Eve") + ",\"g\":0,\"h\":0,\"i\":false,\"j\":2,\"k\":1,\"l\":true,\"m\":0,"
                + "\"n\":[],\"o\":[],\"p\":[],\"q\":8,\"r\":8,\"s\":8,\"t\":8,\"u\":0,\"v\":1,\"w\":2,\"x\":3,\"y\":0}");
        waitScreen(GameScreen.class);
        assertFalse(showsButton("chat") || showsButton("close"));
        assertTrue(shows("Gus"));
        waitBottomBacks(8);
        server.send(110, "{\"a\":4321,\"b\":{\"a\":0,\"b\":3}}");
        waitCards(true, List.of(3));
        // The move of card 3 by seat 0 takes one back from the bottom seat, dropping the count
        // from 8 to 7.
        waitBottomBacks(7);
        server.send(116, "{\"a\":4321}");
        waitScreen(LockedGamesScreen.class);
    }
}
