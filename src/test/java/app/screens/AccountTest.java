package app.screens;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

public class AccountTest extends GameDriver {

    /** J3: the login reaches the stand-in encrypted, its reply opens the main menu and the credentials are kept. */
    @Test
    public void loginOpensMainMenu() throws Exception {
        login();
        waitText("Ann");
        assertEquals("ann@mail.ru", onGame(() -> Gdx.app.getPreferences("BELKA_NET_2").getString("pref_email")));
        assertEquals("secret1", onGame(() -> Gdx.app.getPreferences("BELKA_NET_2").getString("pref_password")));
    }
}
