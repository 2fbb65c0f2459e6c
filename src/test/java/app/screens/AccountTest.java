package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import org.junit.Test;

import java.util.List;

import beltabex.y.belkanet.views.InputButton;

public class AccountTest extends GameDriver {

    /** J3: a login, tried once without the password, reaches the stand-in encrypted, opens the main menu and keeps the credentials. */
    @Test
    public void loginOpensMainMenu() throws Exception {
        waitScreen(LoginScreen.class);
        List<InputButton> fields = all(InputButton.class);
        enter(fields.get(0), "Ann@Mail.ru");
        click("ENTER");
        waitText("Enter password");
        enter(fields.get(1), "secret1");
        click("ENTER");
        assertEquals(256, server.waitFor(5, 5000).length);
        server.send(6, "{\"a\":" + user(7, "Ann") + ",\"b\":[]}");
        waitScreen(HomeScreen.class);
        waitText("Ann");
        waitText("1500");
        assertEquals("ann@mail.ru", pref("pref_email"));
        assertEquals("secret1", pref("pref_password"));
    }

    /** J3 checks: empty and invalid e-mail; a server error 4 shows its message and releases the form. */
    @Test
    public void loginChecksAndServerError() throws Exception {
        waitScreen(LoginScreen.class);
        List<InputButton> fields = all(InputButton.class);
        click("ENTER");
        waitText("Enter E-mail");
        enter(fields.get(0), "ann@mail");
        click("ENTER");
        waitText("Invalid E-mail");
        retype(fields.get(0), "ann@mail.ru");
        enter(fields.get(1), "secret1");
        click("ENTER");
        received(5);
        server.send(4, "{\"a\":4}");
        waitText("Access denied");
        click("ENTER");
        received(5);
    }

    /** J13: the menu refreshes the own card from USER after its request, and its buttons open their screens. */
    @Test
    public void mainMenuRefreshesUserCard() throws Exception {
        login();
        click(button("rules"));
        waitScreen(StatisticsScreen.class);
        back();
        waitScreen(HomeScreen.class);
        received(14);
        server.send(11, "{\"a\":{\"a\":7,\"b\":\"Anna\",\"r\":1612.4,\"t\":\"2020-01-01\"}}");
        waitText("Anna");
        waitText("1612");
        opens(button("user"), ProfileScreen.class);
        opens(button("settings"), AppearanceMenuScreen.class);
        opens(button("top-100"), UserListScreen.class);
        opens(button("ignore"), IgnoreListScreen.class);
        opens(find("TOURNAMENTS"), LockedGamesScreen.class);
        click("GAMES");
        waitScreen(PartyListScreen.class);
    }

    /** J4: back on the main menu logs out to the login screen with the saved e-mail and turns reconnecting off. */
    @Test
    public void logoutReturnsToLogin() throws Exception {
        login();
        back();
        received(13);
        waitScreen(LoginScreen.class);
        waitText("ann@mail.ru");
        click("ENTER");
        received(5);
        server.closeClients();
        loginUntilSent();
        assertFalse(shows("Server not available"));
    }

    /** J5: registration after a mistyped repetition sends the encrypted packet; its reply returns to the login screen filled in. */
    @Test
    public void registrationReturnsToLogin() throws Exception {
        waitScreen(LoginScreen.class);
        click(button("signup"));
        waitScreen(RegisterScreen.class);
        List<InputButton> fields = all(InputButton.class);
        enter(fields.get(0), "Bob@Mail.ru");
        enter(fields.get(1), "Bob");
        enter(fields.get(2), "secret2");
        enter(fields.get(3), "secret3");
        click("SAVE");
        waitText("Passwords don't match");
        retype(fields.get(3), "secret2");
        click("SAVE");
        assertEquals(256, server.waitFor(6, 5000).length);
        server.send(7, "{}");
        waitScreen(LoginScreen.class);
        waitText("bob@mail.ru");
        assertEquals("secret2", pref("pref_password"));
    }

    /** J5 checks: empty and too long name, invalid e-mail, short password, password without Latin letters or digits. */
    @Test
    public void registrationChecks() throws Exception {
        waitScreen(LoginScreen.class);
        click(button("signup"));
        waitScreen(RegisterScreen.class);
        List<InputButton> fields = all(InputButton.class);
        click("SAVE");
        waitText("Enter name");
        enter(fields.get(1), "ÀéîõüÀéîõüÀéîõüÀéîõü");
        click("SAVE");
        waitText("Name is too long");
        retype(fields.get(1), "Bob");
        enter(fields.get(0), "bob@mail");
        click("SAVE");
        waitText("Invalid E-mail");
        retype(fields.get(0), "bob@mail.ru");
        enter(fields.get(2), "abc12");
        click("SAVE");
        waitText("Password must be longer than 5 chars");
        retype(fields.get(2), "¥£¢¥£¢");
        click("SAVE");
        waitText("Password must contain Latin characters or digits");
    }

    /** J7: recovery after an empty try sends the encrypted e-mail; its reply says the letter will come. */
    @Test
    public void recoverySendsEmail() throws Exception {
        waitScreen(LoginScreen.class);
        click(button("restore"));
        waitScreen(TextInputScreen.class);
        click("SEND");
        waitText("Enter E-mail");
        enter(all(InputButton.class).get(0), "Ann@Mail.ru");
        click("SEND");
        assertEquals(256, server.waitFor(7, 5000).length);
        server.send(8, "{}");
        waitText("Will be sent soon");
    }

    /** J7 check: an invalid e-mail is refused before anything is sent. */
    @Test
    public void recoveryRefusesInvalidEmail() throws Exception {
        waitScreen(LoginScreen.class);
        click(button("restore"));
        waitScreen(TextInputScreen.class);
        enter(all(InputButton.class).get(0), "ann.mail.ru");
        click("SEND");
        waitText("Invalid E-mail");
        assertNull(server.waitFor(7, 200));
    }

    /** J2: a lost link returns the main menu and the settings to the login screen; the next login opens a new link. */
    @Test
    public void lostLinkReturnsToLogin() throws Exception {
        login();
        server.closeClients();
        waitScreen(LoginScreen.class);
        waitText("Connection with the server is lost");
        click("ENTER");
        received(5);
        server.send(6, "{\"a\":" + user(7, "Ann") + ",\"b\":[]}");
        waitScreen(HomeScreen.class);
        click(button("settings"));
        waitScreen(AppearanceMenuScreen.class);
        server.closeClients();
        waitScreen(LoginScreen.class);
        waitText("Connection with the server is lost");
    }

    /** J2: a lost link with a login or a recovery pending shows the loading message on its form. */
    @Test
    public void lostLinkWithFormPendingShowsLoading() throws Exception {
        waitScreen(LoginScreen.class);
        List<InputButton> fields = all(InputButton.class);
        enter(fields.get(0), "ann@mail.ru");
        enter(fields.get(1), "secret1");
        click("ENTER");
        received(5);
        server.closeClients();
        waitText("Server not available");
        click(button("restore"));
        waitScreen(TextInputScreen.class);
        enter(all(InputButton.class).get(0), "ann@mail.ru");
        click("SEND");
        received(7);
        server.closeClients();
        waitText("Server not available");
    }

    /** J2: after a fatal error (type 3) a lost link with the registration pending no longer shows the loading message. */
    @Test
    public void fatalErrorStopsReconnecting() throws Exception {
        waitScreen(LoginScreen.class);
        click(button("signup"));
        waitScreen(RegisterScreen.class);
        List<InputButton> fields = all(InputButton.class);
        enter(fields.get(0), "bob@mail.ru");
        enter(fields.get(1), "Bob");
        enter(fields.get(2), "secret2");
        enter(fields.get(3), "secret2");
        click("SAVE");
        received(6);
        server.closeClients();
        waitText("Server not available");
        click("SAVE");
        received(6);
        server.send(4, "{\"a\":3}");
        waitText("Account blocked");
        click("SAVE");
        received(6);
        server.closeClients();
        waitGone("Account blocked");
        click("SAVE");
        received(6);
        assertFalse(shows("Server not available"));
    }

    private String pref(String key) {
        return onGame(() -> Gdx.app.getPreferences("BELKA_NET_2").getString(key));
    }

    private void retype(InputButton field, String text) {
        click(field);
        type("\b".repeat(32) + text);
        click(onGame(() -> game.getTexts().getOk()));
    }

    private void opens(Actor button, Class<? extends Screen> screen) {
        click(button);
        waitScreen(screen);
        back();
        waitScreen(HomeScreen.class);
    }

    private void waitGone(String text) {
        for (int i = 0; i < 100 && shows(text); i++) pause(50);
        assertFalse(shows(text));
    }

    private void loginUntilSent() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            click("ENTER");
            if (server.waitFor(5, 250) != null) return;
        }
        fail("no packet 5 arrived");
    }
}
