package app.screens;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.core.MainGame;
import beltabex.y.belkanet.AndroidLauncher;

/**
 * Starts the program as its host does, AndroidLauncher under Robolectric, against the server at
 * the system property belka.server, and prints the screen it shows and that screen's texts each
 * time they change, for belka.seconds seconds (default 60). Not a test: run it by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramRun {

    @Test
    public void run() throws Exception {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        MainGame game = (MainGame) activity.getApplicationListener();
        long end = System.currentTimeMillis() + Long.getLong("belka.seconds", 60) * 1000;
        String last = "";
        while (System.currentTimeMillis() < end) {
            AtomicReference<String> shown = new AtomicReference<>();
            Gdx.app.postRunnable(() -> shown.set(describe(game.getScreen())));
            Thread.sleep(500);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (shown.get() != null && !shown.get().equals(last)) {
                last = shown.get();
                System.out.println(last);
            }
        }
    }

    private static String describe(Screen screen) {
        if (!(screen instanceof BaseGameScreen)) return String.valueOf(screen);
        List<String> texts = new ArrayList<>();
        collect(((BaseGameScreen) screen).getStage().getRoot(), texts);
        return screen.getClass().getSimpleName() + " " + texts;
    }

    private static void collect(Actor actor, List<String> texts) {
        if (!actor.isVisible()) return;
        if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) collect(child, texts);
        }
    }
}
