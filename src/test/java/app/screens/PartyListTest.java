package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import beltabex.y.belkanet.views.GameReturnButton;
import beltabex.y.belkanet.views.PartyButton;
import beltabex.y.belkanet.views.RulesButton;

public class PartyListTest extends GameDriver {

    private static String party(int code, String name, int count) {
        return "{\"a\":" + code + ",\"b\":9,\"c\":\"" + name + "\",\"d\":1400.0,\"e\":false,\"f\":3,\"g\":" + count + "}";
    }

    private static String room(int code, boolean master) {
        return "{\"a\":" + code + ",\"b\":" + master + ",\"c\":false,\"d\":false,\"e\":" + user(7, "Ann") + ",\"i\":0,\"j\":0}";
    }

    private void openList() throws Exception {
        login();
        click("GAMES");
        waitScreen(PartyListScreen.class);
    }

    private void typeCode(String code) {
        for (char digit : code.toCharArray()) click(button("code-" + digit));
    }

    private void touchRightEnd(Slider slider) {
        onGame(() -> {
            Vector2 end = slider.localToStageCoordinates(new Vector2(slider.getWidth(), slider.getHeight() / 2));
            InputEvent down = new InputEvent();
            down.setType(InputEvent.Type.touchDown);
            down.setStage(slider.getStage());
            down.setStageX(end.x);
            down.setStageY(end.y);
            slider.fire(down);
            return null;
        });
    }

    private List<String> entries() {
        List<PartyButton> shown = all(PartyButton.class);
        return onGame(() -> {
            List<String> rows = new ArrayList<>();
            for (PartyButton entry : shown) rows.add(labels(entry).trim());
            return rows;
        });
    }

    private static String labels(Group group) {
        StringBuilder text = new StringBuilder();
        for (Actor child : group.getChildren()) {
            if (child instanceof Label) text.append(' ').append(((Label) child).getText());
            else if (child instanceof Group) text.append(labels((Group) child));
        }
        return text.toString();
    }

    private PartyButton entry(int index) {
        return all(PartyButton.class).get(index);
    }

    /** J23: the list is asked for on entry, shows the games sorted by players with live changes, re-subscribes, and the online counter tells its count. */
    @Test
    public void listShowsGamesWithLiveUpdatesAndOnlineCount() throws Exception {
        openList();
        assertEquals("{\"a\":0}", received(88));
        server.send(80, "{\"a\":0,\"b\":[" + party(1234, "Bob", 2) + "," + party(2345, "Cid", 3) + "],\"c\":[],\"d\":[]}");
        waitText("Cid");
        assertEquals(Arrays.asList("3 Cid 1400", "2 Bob 1400"), entries());
        server.send(80, "{\"a\":0,\"b\":[" + party(2345, "Cid", 3) + "," + party(3456, "Dan", 1) + "],\"c\":[1234],\"d\":[{\"a\":3456,\"b\":4}]}");
        waitText("Dan");
        assertEquals(Arrays.asList("4 Dan 1400", "3 Cid 1400"), entries());
        server.send(1, "{\"a\":12}");
        waitText("12");
        click("12");
        waitText("Online: 12");
        assertEquals("{\"a\":1}", received(88));
    }

    /** J24: the random search asks first, sends 107 once while it waits, and the server's room opens. */
    @Test
    public void randomGameOpensRoom() throws Exception {
        openList();
        click(button("search-random"));
        waitText("Find a random game?");
        click("NO");
        click(button("search-random"));
        click("YES");
        assertEquals("{}", received(107));
        click(button("search-random"));
        assertFalse(shows("Find a random game?"));
        assertNull(server.waitFor(107, 300));
        server.send(82, room(1234, false));
        waitScreen(PartyScreen.class);
        waitText("Game 1234");
    }

    /** J25: a tapped entry asks to join its game and is dropped when the game is full; a typed code joins that game's room. */
    @Test
    public void joinsFromListAndByCode() throws Exception {
        openList();
        server.send(80, "{\"a\":0,\"b\":[" + party(1234, "Bob", 3) + "," + party(2345, "Cid", 2) + "],\"c\":[],\"d\":[]}");
        waitText("Cid");
        click(entry(0));
        assertEquals("{\"a\":1234}", received(106));
        server.send(4, "{\"a\":80}");
        waitText("No place");
        assertEquals(Arrays.asList("2 Cid 1400"), entries());
        click(button("search"));
        waitScreen(JoinPartyScreen.class);
        typeCode("2345");
        assertEquals("{\"a\":2345}", received(106));
        server.send(82, room(2345, false));
        waitScreen(PartyScreen.class);
        waitText("Game 2345");
    }

    /** J25 checks: a code out of range sends nothing, deleting empties the keypad, and a missing game clears it for the next code. */
    @Test
    public void joinByCodeChecksCodeAndServerRefusal() throws Exception {
        openList();
        click(button("search"));
        waitScreen(JoinPartyScreen.class);
        typeCode("0123");
        waitText("Incorrect code");
        for (int i = 0; i < 5; i++) click(button("delete"));
        assertFalse(shows("0123"));
        typeCode("9999");
        assertEquals("{\"a\":9999}", received(106));
        server.send(4, "{\"a\":74}");
        waitText("Game not found");
        assertFalse(shows("9999"));
        typeCode("4321");
        assertEquals("{\"a\":4321}", received(106));
    }

    /** J26: rules, visibility, bots and minimum MMR set on the create screen go out in 104, and the new room opens with Ann as master. */
    @Test
    public void createsGameWithChosenSettings() throws Exception {
        openList();
        click(button("add"));
        waitScreen(GameSettingsScreen.class);
        click(all(RulesButton.class).get(0));
        click(button("settings-ace"));
        waitText("Can throw off the ACE");
        click(button("settings-savior"));
        click("OK");
        click(button("visible"));
        click(button("use-bot"));
        touchRightEnd(all(Slider.class).get(0));
        waitText("Min MMR: 1500");
        click("CREATE");
        click("CREATE");
        assertEquals("{\"a\":true,\"b\":true,\"c\":1500,\"d\":9}", received(104));
        assertNull(server.waitFor(104, 300));
        server.send(82, "{\"a\":5678,\"b\":true,\"c\":true,\"d\":true,\"e\":" + user(7, "Ann") + ",\"i\":9,\"j\":0}");
        waitScreen(PartyScreen.class);
        waitText("Game 5678");
        assertEquals(9, onGame(() -> Gdx.app.getPreferences("BELKA_NET_2").getInteger("pref_rules")).intValue());
    }

    /** J26 checks: the screen opens with minimum MMR 0, a cancelled rules dialog keeps the chosen rules, they are kept for the next visit, and a refused creation can be sent again. */
    @Test
    public void createChecksRulesAndRefusal() throws Exception {
        openList();
        click(button("add"));
        waitScreen(GameSettingsScreen.class);
        waitText("Min MMR: 0");
        click(all(RulesButton.class).get(0));
        click(button("settings-eggs"));
        click("OK");
        click(all(RulesButton.class).get(0));
        click(button("settings-naked"));
        click("CANCEL");
        for (int i = 0; i < 200 && shows("Naked plus 4 eyes"); i++) pause(50);
        click(button("back"));
        waitScreen(PartyListScreen.class);
        click(button("add"));
        waitScreen(GameSettingsScreen.class);
        click("CREATE");
        assertEquals("{\"a\":false,\"b\":false,\"c\":0,\"d\":2}", received(104));
        server.send(4, "{\"a\":73}");
        waitText("Game creation error");
        click("CREATE");
        assertEquals("{\"a\":false,\"b\":false,\"c\":0,\"d\":2}", received(104));
    }

    /** J29 and J24 checks: a refused return drops the return button, and a random search the server cannot serve can be tried again. */
    @Test
    public void refusedReturnAndRandomAreReleased() throws Exception {
        openList();
        server.send(80, "{\"a\":1234,\"b\":[],\"c\":[],\"d\":[]}");
        for (int i = 0; i < 100 && all(GameReturnButton.class).isEmpty(); i++) pause(50);
        click(all(GameReturnButton.class).get(0));
        assertEquals("{\"a\":1234}", received(118));
        server.send(4, "{\"a\":80}");
        waitText("No place");
        assertTrue(all(GameReturnButton.class).isEmpty());
        click(button("search-random"));
        click("YES");
        received(107);
        server.send(4, "{\"a\":78}");
        waitText("Game not found");
        click(button("search-random"));
        click("YES");
        assertEquals("{}", received(107));
    }
}
