/*
 * Checks the language setting and the long rule texts through the running game. A language code of
 * 7 is stored before start; chooseLanguage switches language from the login screen's menu, and
 * language() reads back the stored code. The text screens are checked two ways: titles() collects
 * labels drawn in the skin's rules-title style, and assertRows compares a run of consecutive
 * texts, starting where its first row appears, with the expected rows.
 */
package app.screens;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextsTest extends GameDriver {

    /**
     * Stores pref_lang 7 before the game starts, a code other than the 0, 1 and 2 the menu stores
     * below.
     */
    @Override
    protected String[] savedPreferences() {
        return new String[]{"pref_lang", "7"};
    }

    /** J8: a stored unknown code reads as Russian and back keeps it; English, Kazakh and Russian chosen on the language screen change the texts and are kept. */
    @Test
    public void chosenLanguageChangesTextsAndIsKept() {
        waitScreen(LoginScreen.class);
        click(button("language"));
        waitScreen(GameMenuScreen.class);
        // Going back without a choice must leave the stored 7 in place while the Russian texts
        // show.
        click(button("back"));
        waitScreen(LoginScreen.class);
        find("Авторизация");
        find("ВОЙТИ");
        assertEquals(7, language());
        chooseLanguage("Язык", "ENGLISH");
        find("Authorization");
        find("ENTER");
        assertEquals(1, language());
        chooseLanguage("Language", "ҚАЗАҚ");
        find("Авторизациялау");
        find("КІРУ");
        assertEquals(2, language());
        chooseLanguage("Тіл", "РУССКИЙ");
        find("Авторизация");
        find("ВОЙТИ");
        assertEquals(0, language());
    }

    /** J12: the game rules read in order under their section titles in Russian, then in English. */
    @Test
    public void rulesReadInOrderInEachLanguage() throws Exception {
        login();
        click(button("rules"));
        waitScreen(StatisticsScreen.class);
        // Waiting for the heading first lets the screen build its rows before they are read.
        waitText("Правила игры");
        assertEquals(Arrays.asList("Общее", "Цель игры - выиграть двумя путями:", "Стоимость карт в очках:",
                "Валеты всегда являются козырями их старшинство:", "Козырь", "Ходы", "Взятка", "Очки"), titles());
        assertRows("Партия состоит из нескольких игр,", "которые называются раздачи.",
                "Каждому игроку сдается по 8 карт.", "Стоимость карт в очках:", "Туз - 11 очков");
        assertRows("Если пара набирает 120 очков (Голый)", "то партия считается выигранной,",
                "либо добавляется 4 очка (на усмотрение игроков)", "Если валет треф в раздаче находился у соперников,");
        click(button("back"));
        waitScreen(HomeScreen.class);
        click(button("back"));
        waitScreen(LoginScreen.class);
        chooseLanguage("Язык", "ENGLISH");
        click("ENTER");
        // After received(5) returns, packet 6 answers the login with a user and an empty list.
        received(5);
        server.send(6, "{\"a\":" + user(7, "Ann") + ",\"b\":[]}");
        waitScreen(HomeScreen.class);
        click(button("rules"));
        waitScreen(StatisticsScreen.class);
        waitText("Game rules");
        assertRows("General", "The number of players: 4");
        assertRows("Trump first distribution is always clubs.", "In the next distributions trump determined:",
                "after the first distribution remember the player", "who had a Jack of clubs",
                "and this player gets the suit of clubs.");
        assertRows("If both teams have 60 points (eggs),", "in this distribution scores do not change,",
                "and the next get doubled,", "or give 4 points (agreement).");
    }

    /** J6: the agreement reached from registration shows its six headed sections in order, in Russian under an English title. */
    @Test
    public void agreementShowsItsSections() {
        waitScreen(LoginScreen.class);
        chooseLanguage("Язык", "ENGLISH");
        click(button("signup"));
        waitScreen(RegisterScreen.class);
        click(button("agreement"));
        waitScreen(RulesScreen.class);
        waitText("User agreement");
        assertEquals(Arrays.asList("1. Общие положения", "2. Правила общения", "3. Права и обязанности Пользователя",
                "4. Права Администрации", "5. Заключительные положения", "Приложение. Запрещенные действия"), titles());
        assertRows("1. Общие положения", "Соглашение регулирует отношения Администрации и Пользователя.",
                "Игра создана для досуга и общения, без денежных ставок.", "2. Правила общения");
        assertRows("Приложение. Запрещенные действия", "Запрещены оскорбления, угрозы, спам и реклама.",
                "Запрещены взлом и вход в чужие учетные записи.", "За нарушения учетная запись может быть заблокирована.");
    }

    /** J36: the help reached from the private game list shows its fifteen texts in order, in Kazakh. */
    @Test
    public void privateGameHelpShowsItsTexts() throws Exception {
        waitScreen(LoginScreen.class);
        chooseLanguage("Язык", "ҚАЗАҚ");
        // login() comes after choosing Kazakh, so the home screen's button reads ТУРНИРЛЕР.
        login();
        click("ТУРНИРЛЕР");
        waitScreen(LockedGamesScreen.class);
        click(button("help"));
        waitScreen(HelpScreen.class);
        waitText("Ережелер");
        assertEquals(Arrays.asList("Кәдімгі ойыннан айырмашылықтар:", "Жетекші", "Көрермен"), titles());
        // Rows starting with a space and a dash are list items; assertRows compares them with the
        // leading space kept.
        assertRows("Арнайы жабық ойын режимі", "Кәдімгі ойыннан айырмашылықтар:", " - жүргізушінің болуы",
                " - көрермендердің болуы", " - боттардың болмауы", "Жетекші",
                "Жүргізуші - ерекше құқықтары бар көрермен:", " - ойын жасаңыз", " - дайындықты тексеріңіз",
                " - ойынды тоқтату", " - чатқа хабарлама жазу", "Көрермен",
                "Қазірдің өзінде басталған қоғамдық ойынға қосылады", "Ойынның бүкіл процесін көреді", "Чатты көреді");
    }

    /**
     * Waits for the language screen's title in the current language, which proves the previous
     * choice took effect, then picks one and waits to be back on login.
     */
    private void chooseLanguage(String title, String language) {
        click(button("language"));
        waitScreen(GameMenuScreen.class);
        waitText(title);
        click(language);
        waitScreen(LoginScreen.class);
    }

    private int language() {
        // Gives -1 when no code is stored, so a missing key can't pass for Russian, which is 0.
        return onGame(() -> Gdx.app.getPreferences("BELKA_NET_2").getInteger("pref_lang", -1));
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Labels are matched by identity with the skin's style object, so a label given a copied
        // style would not count as a title.
        Label.LabelStyle title = onGame(() -> game.getSkin().get("rules-title", Label.LabelStyle.class));
        for (Label label : all(Label.class)) {
            if (label.getStyle() == title) titles.add(label.getText().toString());
        }
        return titles;
    }

    private void assertRows(String... rows) {
        List<String> texts = texts();
        // Example: for ("General", "The number of players: 4") it finds "General" at index i and
        // compares texts i and i+1 with the two rows; min keeps the slice inside the list near its
        // end, and when the first row is missing the whole list is compared so the failure shows
        // every text.
        int first = texts.indexOf(rows[0]);
        List<String> shown = first < 0 ? texts : texts.subList(first, Math.min(texts.size(), first + rows.length));
        assertEquals(Arrays.asList(rows), shown);
    }
}
