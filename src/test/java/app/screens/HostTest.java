package app.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.agreement.LobbyTexts;
import beltabex.y.belkanet.R;
import beltabex.y.belkanet.views.InputButton;

public class HostTest extends GameDriver {

    private ComponentName install(String app, String action, String type, String scheme) throws Exception {
        ComponentName component = new ComponentName(app, app + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) filter.addDataType(type);
        if (scheme != null) filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
        return component;
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void openFeedback() {
        waitScreen(LoginScreen.class);
        click(button("email"));
        waitScreen(MenuScreen.class);
    }

    private void openPublicRoom(int code) throws Exception {
        click("GAMES");
        waitScreen(PartyListScreen.class);
        click(button("add"));
        waitScreen(GameSettingsScreen.class);
        click("CREATE");
        received(104);
        server.send(82, "{\"a\":" + code + ",\"b\":true,\"c\":false,\"d\":false,\"e\":" + user(7, "Ann") + ",\"i\":0,\"j\":0}");
        waitScreen(PartyScreen.class);
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    /** J9: the feedback e-mail goes to the address the menu shows with the game's subject, only when a mail app is there. */
    @Test
    public void feedbackMail() throws Exception {
        openFeedback();
        click(button("email-contact"));
        assertNull(started());
        install("mail.app", Intent.ACTION_SEND, "text/plain", null);
        click(button("email-contact"));
        Intent mail = started();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{text(LobbyTexts::getPlayText)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Белка онлайн 2", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        click(onGame(() -> game.getTexts().getPlayText()));
        assertEquals(Intent.ACTION_SEND, started().getAction());
    }

    /** J10: the web page row opens the page address from the resources. */
    @Test
    public void webPage() {
        openFeedback();
        click(button("telegram-contact"));
        Intent page = started();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(activity.getString(R.string.you_take_cards), page.getDataString());
        click(onGame(() -> game.getTexts().getOptionsText()));
        assertEquals(activity.getString(R.string.you_take_cards), started().getDataString());
    }

    /** J11: rating opens the store app's page of the package, or its web page when no store app is there. */
    @Test
    public void rateApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install("browser.app", Intent.ACTION_VIEW, null, "https");
        ComponentName store = install("store.app", Intent.ACTION_VIEW, null, "market");
        openFeedback();
        click(button("share"));
        assertEquals("market://details?id=beltabex.y.belkanet", started().getDataString());
        shadowOf(activity.getPackageManager()).removeActivity(store);
        click(button("share"));
        assertEquals("https://play.google.com/store/apps/details?id=beltabex.y.belkanet", started().getDataString());
    }

    /** J22: the first play shows the wait screen and the interstitial, then the game list; later plays go straight to the list. */
    @Test
    public void playGate() throws Exception {
        login();
        click("GAMES");
        assertTrue(onGame(() -> game.getScreen()) instanceof WaitScreen);
        waitText("Ads loading...");
        waitScreen(PartyListScreen.class);
        assertTrue(activity.isAdShown());
        click(button("back"));
        waitScreen(HomeScreen.class);
        click("GAMES");
        assertTrue(onGame(() -> game.getScreen()) instanceof PartyListScreen);
    }

    /** J22 check: back on the wait screen goes home without the ad or the list, and the next play waits again and goes on to the list. */
    @Test
    public void playGateBack() throws Exception {
        login();
        click("GAMES");
        back();
        waitScreen(HomeScreen.class);
        assertFalse(activity.isAdShown());
        click("GAMES");
        assertTrue(onGame(() -> game.getScreen()) instanceof WaitScreen);
        waitScreen(PartyListScreen.class);
    }

    /** J22: an account without ads goes straight to the game list and is shown no ad. */
    @Test
    public void playGateAdFree() throws Exception {
        login();
        server.send(2, "{}");
        for (int i = 0; i < 50 && !onGame(() -> game.getSession().isAdFree()); i++) pause(50);
        click("GAMES");
        assertTrue(onGame(() -> game.getScreen()) instanceof PartyListScreen);
        assertFalse(activity.isAdShown());
    }

    /** J37: the master shares "Игра N" from a public room and the leader "Турнир N" from a private one, when a share app is there. */
    @Test
    public void shareGameCode() throws Exception {
        login();
        openPublicRoom(1234);
        click(button("share"));
        assertNull(started());
        install("chat.app", Intent.ACTION_SEND, "text/plain", null);
        click(button("share"));
        assertEquals("Игра 1234", started().getStringExtra(Intent.EXTRA_TEXT));
        click(button("back"));
        click("YES");
        waitScreen(PartyListScreen.class);
        click(button("back"));
        waitScreen(HomeScreen.class);
        click("TOURNAMENTS");
        waitScreen(LockedGamesScreen.class);
        click(button("add"));
        waitScreen(LobbyScreen.class);
        click("CREATE");
        received(70);
        server.send(102, "{\"a\":4321,\"b\":true,\"c\":false,\"d\":" + user(7, "Ann") + ",\"i\":0,\"j\":0}");
        waitScreen(LockedGameView.class);
        click(button("share"));
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Турнир 4321", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** J38: a chat line typed, picked from the emoji picker and pasted from the clipboard reaches the server with the real emoji, and comes back as the picker's glyph. */
    @Test
    public void textEntry() throws Exception {
        login();
        openPublicRoom(1234);
        copy(" there ");
        click(button("chat"));
        type("Hi");
        Label smile = all(Label.class).stream().filter(label -> label.getName() != null).findFirst().get();
        click(smile);
        click("PASTE");
        click("OK");
        String line = "Hi\uD83D\uDE00 there";
        assertEquals("{\"a\":\"" + line + "\"}", received(116));
        server.send(86, "{\"a\":1234,\"b\":7,\"c\":\"Ann\",\"d\":\"" + line + "\"}");
        waitText("Hi" + smile.getName() + " there");
    }

    /** J38: where emoji are not allowed they are stripped, cancel drops the text and an empty clipboard pastes nothing. */
    @Test
    public void textEntryChecks() {
        waitScreen(LoginScreen.class);
        List<InputButton> fields = all(InputButton.class);
        copy("ann\uD83D\uDE00@mail.ru");
        click(fields.get(0));
        click("PASTE");
        click("OK");
        waitText("ann@mail.ru");
        click(fields.get(0));
        type("x");
        click("CANCEL");
        assertEquals("ann@mail.ru", fields.get(0).getValue());
        copy("");
        click(fields.get(1));
        click("PASTE");
        type("pw1");
        click("OK");
        waitText("\u2022\u2022\u2022");
    }
}
