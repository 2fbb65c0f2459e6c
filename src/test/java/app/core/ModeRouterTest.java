/*
 * Checks that ModeRouter, read through its LobbyTexts and MenuTexts views and directly, returns
 * the strings of whichever language index setLanguage last chose. It runs against a Gdx.app whose
 * preferences keep nothing.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import app.agreement.LobbyTexts;
import app.agreement.MenuTexts;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ModeRouterTest {

    private Application previousApp;

    @Before
    public void start() {
        // Kept so that stop can restore the global Gdx.app for other tests.
        previousApp = Gdx.app;
        // SettingsStore reads Gdx.app preferences: reads give their default, writes are dropped.
        Object preferences = Proxy.newProxyInstance(Preferences.class.getClassLoader(),
                new Class<?>[]{Preferences.class}, (proxy, method, args) ->
                        method.getName().startsWith("put") ? proxy
                                : args != null && args.length == 2 ? args[1]
                                : method.getReturnType() == int.class ? (Object) 0 : null);
        // put methods return the preferences proxy itself, so chained calls keep working. A
        // two-argument getter returns its default (for example, getInteger(key, 2) gives 2), a
        // one-argument int getter gives 0 and anything else gives null. Every Application call
        // except getPreferences returns null.
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[]{Application.class}, (proxy, method, args) ->
                        method.getName().equals("getPreferences") ? preferences : null);
    }

    @After
    public void stop() {
        Gdx.app = previousApp;
    }

    @Test
    public void screenNamesGiveTheTextsOfTheSetLanguage() {
        // ModeRouter is assigned to both interfaces without a cast, so it implements them, and the
        // test checks the same object through each.
        ModeRouter router = new ModeRouter(new SettingsStore());
        LobbyTexts texts = router;
        MenuTexts menu = router;
        // Per language (0 Russian, 1 English, 2 Kazakh): loginTitle, colorTitle, getErrorText13,
        // getStatText1, getStatText27, getLeaderRole, section1Title.
        String[][] expected = {
                {"Авторизация", "Рубашки", "Ошибка авторизации", "Общее",
                        "В следующих козырная масть определяется так:", "Ведущий",
                        "1. Общие положения"},
                {"Authorization", "Card back", "Authorization error", "General",
                        "In the next distributions trump determined:", "Leader",
                        "1. Общие положения"},
                {"Авторизациялау", "Жейделер", "Авторизациялау қатесі", "Жалпы",
                        " табылады. Келесі таратуда көзір түсі былай анықталады:", "Жетекші",
                        "1. Общие положения"},
        };
        // setLanguage is called before each row, so every check reads the language just set.
        // section1Title stays the same Russian heading in all three rows.
        for (int language = 0; language < expected.length; language++) {
            router.setLanguage(language);
            String[] want = expected[language];
            assertEquals(want[0], texts.loginTitle());
            assertEquals(want[1], texts.colorTitle());
            assertEquals(want[2], texts.getErrorText13());
            assertEquals(want[3], router.getStatText1());
            assertEquals(want[4], router.getStatText27());
            assertEquals(want[5], router.getLeaderRole());
            assertEquals(want[6], menu.section1Title());
        }
    }
}
