package app.screens;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameDriver {

    @Override
    protected String[] savedPreferences() {
        return new String[]{"pref_email", "ann@mail.ru", "pref_password", "secret1"};
    }

    /** J1: the splash gives way to the login screen with the saved e-mail filled in. */
    @Test
    public void startShowsLoginWithSavedCredentials() {
        waitScreen(LoginScreen.class);
        waitText("ann@mail.ru");
        assertTrue("the interstitial starts loading", activity.isAdLoaded());
    }
}
