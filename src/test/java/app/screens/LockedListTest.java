package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import org.junit.Test;

import java.util.function.Function;

import app.agreement.LobbyTexts;
import beltabex.y.belkanet.views.CardView;
import beltabex.y.belkanet.views.GameReturnButton;
import beltabex.y.belkanet.views.LockedButton;
import beltabex.y.belkanet.views.RulesButton;

public class LockedListTest extends GameDriver {

    private static final String LIST = "{\"a\":0,\"b\":[{\"a\":1234,\"b\":9,\"c\":\"Bob\",\"d\":15,\"e\":2},"
            + "{\"a\":2345,\"b\":10,\"c\":\"Cid\",\"d\":40,\"e\":0}],\"c\":[],\"d\":[]}";

    private void typeCode(String digits) {
        for (char digit : digits.toCharArray()) click(button("code-" + digit));
    }

    private void openList() throws Exception {
        openLockedList();
        assertEquals("{\"a\":0}", received(68));
    }

    private void returnToGame(int code) throws Exception {
        server.send(101, "{\"a\":" + code + ",\"b\":[],\"c\":[],\"d\":[]}");
        for (int i = 0; i < 100 && all(GameReturnButton.class).isEmpty(); i++) pause(50);
        click(all(GameReturnButton.class).get(0));
        assertEquals("{\"a\":" + code + "}", received(80));
    }

    private String gameJoin(int code, int role) {
        return "{\"a\":" + code + ",\"b\":" + role + ",\"c\":" + (role == 1 ? user(7, "Ann") : user(12, "Eve"))
                + ",\"d\":" + user(9, "Bob") + ",\"e\":" + user(10, "Cid") + ",\"f\":" + user(11, "Dan") + ",\"g\":2,\"h\":5,\"i\":false,\"j\":1,\"k\":0,\"l\":true,\"m\":0,"
                + "\"n\":[0,1,2,3,4,5,6,7],\"o\":[],\"p\":[],\"q\":8,\"r\":8,\"s\":8,\"t\":8,\"u\":0,\"v\":1,\"w\":2,\"x\":3,\"y\":0}";
    }

    /** J30: the list shows each game's leader, duration and viewers, applies later changes and asks again every 8 s. */
    @Test
    public void listShowsGamesAndChanges() throws Exception {
        openList();
        server.send(101, LIST);
        waitText("Cid");
        assertEquals(2, all(LockedButton.class).size());
        assertTrue(shows("15" + text(LobbyTexts::getDurationSuffix)) && shows("40" + text(LobbyTexts::getDurationSuffix)));
        server.send(101, "{\"a\":0,\"b\":[],\"c\":[2345],\"d\":[{\"a\":1234,\"b\":0,\"c\":5}]}");
        waitText(text(LobbyTexts::getEmptyDuration));
        assertFalse(shows("Cid"));
        assertTrue(texts().contains("5"));
        assertEquals("{\"a\":1}", new String(server.waitFor(68, 10000)));
    }

    /** J31: the leader sets no viewers and two rules, creates the game (once per tap until the server refuses) and enters its room. */
    @Test
    public void createGameOpensRoom() throws Exception {
        openList();
        click(button("add"));
        waitScreen(LobbyScreen.class);
        click(button("visible"));
        waitText(text(LobbyTexts::getReadyOnText));
        click(all(RulesButton.class).get(0));
        click(button("settings-ace"));
        click(button("settings-savior"));
        click(text(LobbyTexts::getOk));
        click(text(LobbyTexts::getSendSettingsText));
        click(text(LobbyTexts::getSendSettingsText));
        assertEquals("{\"a\":true,\"b\":9}", received(70));
        assertNull(server.waitFor(70, 300));
        server.send(4, "{\"a\":93}");
        pause(300);
        click(text(LobbyTexts::getSendSettingsText));
        assertEquals("{\"a\":true,\"b\":9}", received(70));
        server.send(102, "{\"a\":4321,\"b\":true,\"c\":true,\"d\":" + user(7, "Ann") + ",\"i\":0,\"j\":0}");
        waitScreen(LockedGameView.class);
        assertTrue(shows(text(LobbyTexts::getRoomTitle) + " 4321"));
    }

    /** J32: typing a room code asks the server to join it; its answer opens the room. */
    @Test
    public void joinByCodeOpensRoom() throws Exception {
        openList();
        click(button("search"));
        waitScreen(CodeJoinView.class);
        typeCode("4321");
        assertEquals("{\"a\":4321}", received(71));
        server.send(102, "{\"a\":4321,\"b\":false,\"c\":false,\"d\":" + user(9, "Bob") + ",\"e\":" + user(7, "Ann") + ",\"i\":0,\"j\":0}");
        waitScreen(LockedGameView.class);
        assertTrue(shows(text(LobbyTexts::getRoomTitle) + " 4321"));
        assertTrue(shows("Bob") && shows("Ann"));
    }

    /** J32 checks: a code below 1001 is refused at once; a code the server does not know clears the keypad for another try. */
    @Test
    public void joinByCodeRefusesEmptyAndWrongCodes() throws Exception {
        openList();
        click(button("search"));
        waitScreen(CodeJoinView.class);
        typeCode("0000");
        waitText(text(LobbyTexts::getCodeInfoText));
        assertNull(server.waitFor(71, 300));
        click(button("delete"));
        click(button("delete"));
        click(button("delete"));
        click(button("delete"));
        typeCode("9999");
        assertEquals("{\"a\":9999}", received(71));
        server.send(4, "{\"a\":94}");
        waitText(text(LobbyTexts::getErrorText4));
        assertFalse(shows("9999"));
        typeCode("4321");
        assertEquals("{\"a\":4321}", received(71));
    }

    /** J30, J33: a viewer opens a game from the list, sees no hand and no chat, and gets its winners back on the list. */
    @Test
    public void viewerSeesWinnersOnList() throws Exception {
        openList();
        server.send(101, LIST);
        waitText("Bob");
        click("Bob");
        assertEquals("{\"a\":1234}", received(80));
        server.send(118, gameJoin(1234, 0));
        waitScreen(GameScreen.class);
        assertTrue(all(CardView.class).isEmpty() && !showsButton("chat"));
        server.send(115, "{\"a\":1234,\"b\":\"Bob\",\"c\":\"Dan\"}");
        waitScreen(LockedGamesScreen.class);
        waitText(text(LobbyTexts::getGameResultLabel) + ": Bob, Dan");
    }

    /** J33: the return button brings a player back to his hand, and after leaving, a leader back to his table. */
    @Test
    public void returnToGameAsPlayerOrLeader() throws Exception {
        openList();
        returnToGame(1234);
        server.send(118, gameJoin(1234, 1));
        waitScreen(GameScreen.class);
        assertEquals(8, all(CardView.class).size());
        assertTrue(shows("Bob") && shows("Cid") && shows("Dan"));
        onGame(() -> ((BaseGameScreen) game.getScreen()).keyDown(4));
        click(text(LobbyTexts::getOkText));
        assertEquals("{}", received(76));
        waitScreen(LockedGamesScreen.class);
        returnToGame(2345);
        server.send(118, gameJoin(2345, 2));
        waitScreen(GameScreen.class);
        assertTrue(all(CardView.class).isEmpty() && showsButton("close") && shows("Eve"));
    }
}
