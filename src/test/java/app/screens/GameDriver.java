package app.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import app.agreement.LobbyTexts;
import app.core.MainGame;
import beltabex.y.belkanet.AndroidLauncher;
import beltabex.y.belkanet.views.InputButton;
import server.GameServer;

/**
 * Starts the program as its host does (AndroidLauncher under Robolectric) against the game server
 * stand-in on 127.0.0.1, and acts on the shown screen as a user would, on the game's own thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameDriver {
    protected GameServer server;
    protected File data;
    protected ActivityController<AndroidLauncher> controller;
    protected AndroidLauncher activity;
    protected MainGame game;

    /** Preferences to store before the start, as key/value pairs. */
    protected String[] savedPreferences() {
        return new String[0];
    }

    @Before
    public void startProgram() throws Exception {
        System.setProperty("belka.server", "127.0.0.1");
        data = Files.createTempDirectory("belka-data").toFile();
        server = new GameServer(8080, 8081, 80, data);
        String[] prefs = savedPreferences();
        if (prefs.length > 0) {
            File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "prefs");
            dir.mkdirs();
            java.util.Properties properties = new java.util.Properties();
            for (int i = 0; i < prefs.length; i += 2) properties.put(prefs[i], prefs[i + 1]);
            try (java.io.OutputStream out = new java.io.FileOutputStream(new File(dir, "BELKA_NET_2"))) {
                properties.storeToXML(out, null);
            }
        }
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        game = (MainGame) activity.getApplicationListener();
    }

    @After
    public void stopProgram() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
    }

    /** Runs the call on the game's thread and returns its result. */
    protected <T> T onGame(Callable<T> call) {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        try {
            return result.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for MainGame to show a screen of the given type, then for its controls to fade in. */
    @SuppressWarnings("unchecked")
    protected <T extends Screen> T waitScreen(Class<T> type) {
        for (int i = 0; i < 200; i++) {
            Screen screen = onGame(() -> game.getScreen());
            if (type.isInstance(screen)) {
                pause(700);
                return (T) screen;
            }
            pause(50);
        }
        fail("not shown: " + type.getSimpleName() + ", shown: " + onGame(() -> game.getScreen()));
        return null;
    }

    protected Stage stage() {
        return onGame(() -> ((BaseGameScreen) game.getScreen()).getStage());
    }

    /** Every visible actor on the shown screen's stage. */
    protected List<Actor> actors() {
        return onGame(() -> {
            List<Actor> all = new ArrayList<>();
            collect(((BaseGameScreen) game.getScreen()).getStage().getRoot(), all);
            return all;
        });
    }

    private static void collect(Actor actor, List<Actor> all) {
        if (!actor.isVisible()) return;
        all.add(actor);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) collect(child, all);
        }
    }

    /** The texts of every visible label on the shown screen. */
    protected List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Actor actor : actors()) {
            if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
        }
        return texts;
    }

    protected boolean shows(String text) {
        for (String shown : texts()) {
            if (shown.contains(text)) return true;
        }
        return false;
    }

    /** Waits until a label with the text shows. */
    protected void waitText(String text) {
        for (int i = 0; i < 100; i++) {
            if (shows(text)) return;
            pause(50);
        }
        fail("not shown: \"" + text + "\" in " + texts());
    }

    /** The button (or else the label) that shows the text. */
    protected Actor find(String text) {
        for (Actor actor : actors()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) {
                Actor target = actor;
                while (target.getParent() != null && !(target instanceof Button)) target = target.getParent();
                return target instanceof Button ? target : actor;
            }
        }
        fail("no actor shows \"" + text + "\" in " + texts());
        return null;
    }

    /** Touches the actor down and up at its centre, as a finger would. */
    protected void click(Actor actor) {
        assertNotNull(actor);
        onGame(() -> {
            Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                InputEvent event = new InputEvent();
                event.setType(type);
                event.setStage(actor.getStage());
                event.setStageX(at.x);
                event.setStageY(at.y);
                event.setPointer(0);
                event.setButton(0);
                actor.fire(event);
            }
            return null;
        });
        pause(100);
    }

    /** Presses the back key, as Android hands it to the shown screen. */
    protected void back() {
        onGame(() -> ((BaseGameScreen) game.getScreen()).keyDown(Input.Keys.BACK));
        pause(100);
    }

    protected void click(String text) {
        click(find(text));
    }

    /** Types the text into the actor with the keyboard focus. */
    protected void type(String text) {
        onGame(() -> {
            Stage stage = ((BaseGameScreen) game.getScreen()).getStage();
            for (char c : text.toCharArray()) stage.keyTyped(c);
            return null;
        });
    }

    /** Every visible actor of the type on the shown screen, in stage order. */
    protected <T extends Actor> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Actor actor : actors()) {
            if (type.isInstance(actor)) found.add(type.cast(actor));
        }
        return found;
    }

    /** The shown image button of the skin style. */
    protected ImageButton button(String style) {
        ImageButton.ImageButtonStyle wanted = onGame(() -> game.getSkin().get(style, ImageButton.ImageButtonStyle.class));
        for (ImageButton button : all(ImageButton.class)) {
            if (button.getStyle() == wanted) return button;
        }
        throw new AssertionError("no " + style + " button");
    }

    protected boolean showsButton(String style) {
        ImageButton.ImageButtonStyle wanted = onGame(() -> game.getSkin().get(style, ImageButton.ImageButtonStyle.class));
        for (ImageButton button : all(ImageButton.class)) {
            if (button.getStyle() == wanted) return true;
        }
        return false;
    }

    /** A text in the language the game shows. */
    protected String text(Function<LobbyTexts, String> text) {
        return onGame(() -> text.apply(game.getTexts()));
    }

    /** Opens the empty field's input dialog, types the text and confirms it. */
    protected void enter(InputButton field, String text) {
        click(field);
        type(text);
        click(onGame(() -> game.getTexts().getOk()));
    }

    protected static String user(int id, String name) {
        return "{\"a\":" + id + ",\"b\":\"" + name + "\",\"c\":3,\"r\":1500.0,\"t\":\"2020-01-01\"}";
    }

    /** Logs in as Ann (id 7) through the login screen; the stand-in accepts. */
    protected void login() throws Exception {
        waitScreen(LoginScreen.class);
        List<InputButton> fields = all(InputButton.class);
        enter(fields.get(0), "Ann@Mail.ru");
        enter(fields.get(1), "secret1");
        click(onGame(() -> game.getTexts().loginButton()));
        received(5);
        server.send(6, "{\"a\":" + user(7, "Ann") + ",\"b\":[]}");
        waitScreen(HomeScreen.class);
    }

    /** Opens the private games list from the main menu after logging in. */
    protected void openLockedList() throws Exception {
        login();
        click(text(LobbyTexts::lockedListText));
        waitScreen(LockedGamesScreen.class);
    }

    /** Creates a private room (70) that the stand-in opens with Ann as its leader. */
    protected void createLockedRoom() throws Exception {
        openLockedList();
        click(button("add"));
        waitScreen(LobbyScreen.class);
        click(text(LobbyTexts::getSendSettingsText));
        received(70);
        server.send(102, "{\"a\":4321,\"b\":true,\"c\":false,\"d\":" + user(7, "Ann") + ",\"i\":0,\"j\":0}");
        waitScreen(LockedGameView.class);
    }

    /** From the private games list, joins room 4321 (71) by its code; the stand-in seats Ann in Bob's room. */
    protected void joinLockedRoom() throws Exception {
        click(button("search"));
        waitScreen(CodeJoinView.class);
        for (char digit : "4321".toCharArray()) click(button("code-" + digit));
        received(71);
        server.send(102, "{\"a\":4321,\"b\":false,\"c\":false,\"d\":" + user(9, "Bob") + ",\"e\":" + user(7, "Ann") + ",\"i\":0,\"j\":0}");
        waitScreen(LockedGameView.class);
    }

    /** From the private games list, joins room 4321, whose game then starts (107) with Ann, Cid, Dan and Eve. */
    protected void startLockedGame() throws Exception {
        joinLockedRoom();
        server.send(107, "{\"a\":4321,\"b\":false,\"c\":" + user(7, "Ann") + ",\"d\":" + user(10, "Cid") + ",\"e\":" + user(11, "Dan")
                + ",\"f\":" + user(12, "Eve") + ",\"g\":0}");
        waitScreen(GameScreen.class);
    }

    /** The JSON payload of the next packet of that type the stand-in receives. */
    protected String received(int type) throws InterruptedException {
        byte[] payload = server.waitFor(type, 5000);
        assertNotNull("no packet " + type + " arrived", payload);
        return new String(payload, StandardCharsets.UTF_8);
    }
}
