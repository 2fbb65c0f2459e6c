/*
 * Drives the logged-in game through the appearance menu and the in-game settings dialog, then
 * checks what the preferences store and what later tables draw. The helpers read the stage through
 * the driver's all() lookups: choices() lists the pick buttons without back, region() names the
 * atlas region a card shows, and the background helpers follow the first Image down to its texture
 * file. openTable plays a scripted server exchange to reach a dealt public table, and both tests
 * use it before looking at cards.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.MainGame;
import beltabex.y.belkanet.views.CardBackView;
import beltabex.y.belkanet.views.CardView;
import beltabex.y.belkanet.views.LastRoundLayout;

public class SettingsTest extends GameDriver {

    /**
     * Every ImageButton on stage except back, in the order all() returns them, so an index such as
     * 9 is a position on the selection screen; it depends on button("back") giving the same object
     * so remove can drop it.
     */
    private List<ImageButton> choices() {
        List<ImageButton> choices = new ArrayList<>(all(ImageButton.class));
        choices.remove(button("back"));
        return choices;
    }

    private static String region(Image image) {
        // The casts assume the image shows an atlas region; name plus index gives, for example,
        // "back" and 5 as "back5", the form the assertions compare.
        TextureAtlas.AtlasRegion region = (TextureAtlas.AtlasRegion) ((TextureRegionDrawable) image.getDrawable()).getRegion();
        return region.name + region.index;
    }

    private Drawable background() {
        // Treats the first Image found as the background, so it relies on the background coming
        // first in the order all() returns.
        return all(Image.class).get(0).getDrawable();
    }

    private Texture backgroundTexture() {
        return ((TextureRegionDrawable) background()).getRegion().getTexture();
    }

    private String backgroundFile() {
        // Only textures loaded from a file carry FileTextureData, so the cast throws otherwise;
        // name() is the bare file name, such as background_9.jpg.
        FileTextureData data = (FileTextureData) backgroundTexture().getTextureData();
        return data.getFileHandle().name();
    }

    private String preference(String key) {
        // Reads the raw preference map on the game thread; String.valueOf turns a missing key into
        // "null", so an expected "3" fails as a plain mismatch rather than throwing.
        return onGame(() -> String.valueOf(Gdx.app.getPreferences("BELKA_NET_2").get().get(key)));
    }

    private void waitCard(String name) {
        // Polls up to 100 times with 50 ms pauses, about five seconds, for a CardView with this
        // name, then fails.
        for (int i = 0; i < 100; i++) {
            for (CardView card : all(CardView.class)) {
                if (card.getName().equals(name)) return;
            }
            pause(50);
        }
        fail("no card " + name);
    }

    private void openTable() throws Exception {
        click("GAMES");
        waitScreen(PartyListScreen.class);
        click(button("add"));
        waitScreen(GameSettingsScreen.class);
        click("CREATE");
        // The created party, the four seats and the deal arrive as packets 82, 87 and 88 in that
        // order, each sent only after the screen the previous one leads to is up.
        received(104);
        server.send(82, "{\"a\":1234,\"b\":true,\"c\":false,\"d\":false,\"e\":" + user(7, "Ann") + ",\"i\":0,\"j\":0}");
        waitScreen(PartyScreen.class);
        String seats = "\"b\":" + user(7, "Ann") + ",\"c\":" + user(8, "Bob") + ",\"d\":" + user(9, "Cid") + ",\"e\":" + user(10, "Dan");
        server.send(87, "{\"a\":1234," + seats + ",\"f\":0,\"g\":0}");
        waitScreen(GameTableScreen.class);
        server.send(88, "{\"a\":1234,\"b\":0,\"c\":0,\"d\":true,\"e\":1,\"f\":[0,5,6,7,8,13,14,15],\"g\":0,\"h\":1,\"i\":2,\"j\":3}");
        // Waits up to about five seconds for eight cards; unlike waitCard it does not fail, so a
        // short hand shows up in the assertions that follow.
        for (int i = 0; i < 100 && all(CardView.class).size() < 8; i++) pause(50);
    }

    /** J20: card faces, card back and table background chosen on their screens are kept and used by the public and the private table; a replaced background is freed. */
    @Test
    public void appearance() throws Exception {
        login();
        click(button("settings"));
        waitScreen(AppearanceMenuScreen.class);
        click("CARDS");
        waitScreen(SlotSelectScreen.class);
        // Index 9 here, 4 for the card back and 8 for the background are positions in choices();
        // the assertions below expect them stored as 3, 5 and 9.
        click(choices().get(9));
        waitScreen(AppearanceMenuScreen.class);
        click("CARD BACK");
        waitScreen(ColorScreen.class);
        click(choices().get(4));
        waitScreen(AppearanceMenuScreen.class);
        // Kept so the test can check that the replaced background was disposed: libGDX sets a
        // texture's handle to 0 when it is deleted, while the stub GL gives every live texture
        // handle 1.
        Texture first = backgroundTexture();
        click("BACKGROUND");
        waitScreen(AvatarScreen.class);
        click(choices().get(8));
        waitScreen(AppearanceMenuScreen.class);
        assertEquals("background_9.jpg", backgroundFile());
        assertEquals(0, first.getTextureObjectHandle());
        Texture chosen = backgroundTexture();
        click("BACKGROUND");
        waitScreen(AvatarScreen.class);
        // Choosing the same background again must keep the same Texture object, not load a second
        // copy.
        click(choices().get(8));
        waitScreen(AppearanceMenuScreen.class);
        assertSame(chosen, backgroundTexture());
        assertEquals("3", preference("pref_cards"));
        assertEquals("5", preference("pref_card_back"));
        assertEquals("9", preference("pref_background"));
        click(button("back"));
        waitScreen(HomeScreen.class);
        // The stored faces, back and background must now be used on a public table.
        openTable();
        assertEquals("background_9.jpg", backgroundFile());
        assertEquals("ace_clubs3", region(all(CardView.class).get(0)));
        assertEquals("back5", region(all(CardBackView.class).get(0)));
        back();
        // Leaving the table asks for confirmation; YES leads back to the party list.
        click("YES");
        waitScreen(PartyListScreen.class);
        click(button("back"));
        waitScreen(HomeScreen.class);
        click("TOURNAMENTS");
        waitScreen(LockedGamesScreen.class);
        startLockedGame();
        // Packet 108 deals eight cards on the private table, where the same stored faces and back
        // must appear.
        server.send(108, "{\"a\":4321,\"b\":2,\"c\":1,\"d\":true,\"e\":0,\"f\":[0,1,2,3,4,5,6,7],\"g\":0,\"h\":1,\"i\":2,\"j\":3}");
        for (int i = 0; i < 100 && all(CardView.class).size() < 8; i++) pause(50);
        assertEquals("ace_clubs3", region(all(CardView.class).get(0)));
        assertEquals("back5", region(all(CardBackView.class).get(0)));
    }

    /** J21: the in-game settings dialog toggles sound, last round and speech bubbles, kept in the preferences; sounds play only with sound on. */
    @Test
    public void inGameSettings() throws Exception {
        login();
        openTable();
        AtomicInteger plays = new AtomicInteger();
        // Swaps the game's private cardMoveSound for a proxy that counts play calls; play returns
        // a long, so the proxy gives 0L for long-returning methods and null otherwise.
        Field sound = MainGame.class.getDeclaredField("cardMoveSound");
        sound.setAccessible(true);
        sound.set(game, Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[]{Sound.class}, (proxy, method, args) -> {
            if (method.getName().equals("play")) plays.incrementAndGet();
            return method.getReturnType() == long.class ? 0L : null;
        }));
        click(button("settings"));
        click(button("sound"));
        // The sound toggle is confirmed by its label; the other two buttons are checked only
        // through the preferences stored after CLOSE.
        waitText("Sounds off");
        click(button("last-round"));
        click(button("dialog"));
        click("CLOSE");
        assertEquals("true", preference("pref_sound_off"));
        assertEquals("true", preference("pref_last_round_off"));
        assertEquals("true", preference("pref_dialog_off"));
        assertTrue(all(LastRoundLayout.class).isEmpty());
        // Packet 86 carries a chat line and 90 a played card; waiting for that card shows the move
        // was handled before the plays are counted.
        server.send(86, "{\"a\":1234,\"b\":8,\"c\":\"Bob\",\"d\":\"hello\"}");
        server.send(90, "{\"a\":1234,\"b\":{\"a\":1,\"b\":16}}");
        waitCard("Т♥");
        // No play and no speech bubble: the move and the message came with sound and bubbles off.
        assertEquals(0, plays.get());
        assertFalse(shows("hello"));
        click(button("settings"));
        click(button("sound"));
        click(button("last-round"));
        click(button("dialog"));
        click("CLOSE");
        assertEquals("false", preference("pref_sound_off"));
        // Turning last round back on brings back exactly one LastRoundLayout.
        assertEquals(1, all(LastRoundLayout.class).size());
        server.send(86, "{\"a\":1234,\"b\":9,\"c\":\"Cid\",\"d\":\"again\"}");
        server.send(90, "{\"a\":1234,\"b\":{\"a\":2,\"b\":24}}");
        waitCard("Т♦");
        waitText("again");
        // Exactly one play, for the one card move made after sound came back on.
        assertEquals(1, plays.get());
    }
}
