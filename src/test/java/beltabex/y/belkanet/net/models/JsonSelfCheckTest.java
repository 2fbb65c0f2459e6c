/*
 * Runs the two JSON self-check routines and one master-flag round trip with a Json set to write
 * standard JSON. The self-checks report through Gdx.app.error rather than by throwing, so
 * recordErrors puts a proxy Application in Gdx.app that collects each error's tag and message, and
 * each test asserts the list is empty. restoreApp puts the previous Application back so later
 * tests in the same JVM see it.
 */
package beltabex.y.belkanet.net.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the two JSON self-checks (J39) with the Json NetworkManager builds; each logs its first
 * round-trip mismatch through Gdx.app.error.
 */
public class JsonSelfCheckTest {

    private final List<String> errors = new ArrayList<>();
    private Application previousApp;

    @Before
    public void recordErrors() {
        previousApp = Gdx.app;
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[]{Application.class}, (proxy, method, args) -> {
                    if (method.getName().equals("error")) errors.add(args[0] + ": " + args[1]);
                    return null;
                });
    }

    @After
    public void restoreApp() {
        Gdx.app = previousApp;
    }

    private static Json networkJson() {
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        return json;
    }

    @Test
    public void commandsRoundTrip() {
        TestJsonCommands.test(networkJson());
        assertEquals(new ArrayList<String>(), errors);
    }

    @Test
    public void messagesRoundTrip() {
        TestJsonMessages.test(networkJson());
        assertEquals(new ArrayList<String>(), errors);
    }

    @Test
    public void lockedStartKeepsMaster() {
        Json json = networkJson();
        // Reads, writes and reads again; the master flag must survive the written form.
        LockedGameStartMessage start = Message.create(LockedGameStartMessage.class, json, "{\"a\":4321,\"b\":true}".getBytes());
        String written = json.toJson(start, LockedGameStartMessage.class);
        assertTrue(Message.create(LockedGameStartMessage.class, json, written.getBytes()).isMaster());
    }
}
