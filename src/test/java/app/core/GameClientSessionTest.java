/*
 * Drives a GameClientSession against a local GameServer. Requests go out as packets the server
 * records, and server packets come back as runnables posted to Gdx.app. The test thread runs those
 * runnables to reach the recording listener, so callbacks only arrive while await or settle is
 * running.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.GameServer;

/**
 * The session over NetworkManager and Connection against the server stand-in. The test thread
 * plays the render thread: it runs what the session posts through Gdx.app.postRunnable.
 */
public class GameClientSessionTest {

    /**
     * Filled by the Gdx.app proxy from whichever thread posts, and drained only by await and
     * settle.
     */
    private final BlockingQueue<Runnable> posted = new LinkedBlockingQueue<>();
    /**
     * One entry per listener call: the method name, then the first and second argument, each null
     * when absent. Copy-on-write lets await iterate a snapshot while removing from it or while
     * other threads add.
     */
    private final List<Object[]> heard = new CopyOnWriteArrayList<>();
    private GameServer server;
    private GameClientSession session;

    @Before
    public void start() throws Exception {
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[]{Application.class}, (proxy, method, args) -> {
                    if (method.getName().equals("postRunnable")) posted.add((Runnable) args[0]);
                    return null;
                });
        server = new GameServer(0, 0, 0, Files.createTempDirectory("belka").toFile());
        session = new GameClientSession("127.0.0.1", server.getTcpPort(), server.getHttpPort(), true, null);
        session.setListener((GameClientSession.GameClientListener) Proxy.newProxyInstance(
                GameClientSession.GameClientListener.class.getClassLoader(),
                new Class<?>[]{GameClientSession.GameClientListener.class}, (proxy, method, args) -> {
                    heard.add(new Object[]{method.getName(), args == null ? null : args[0],
                            args == null || args.length < 2 ? null : args[1]});
                    return null;
                }));
    }

    /** Gdx.app stays the recording one: the link loss of the stop may still be posted. */
    @After
    public void stop() throws Exception {
        server.stop();
    }

    /** Runs the posted runnables until the listener has heard the named callback; returns its call. */
    private Object[] await(String callback) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Checks what was already heard before running more, so a recorded callback is found
            // without waiting. The match is removed, so a second await for the same name needs a
            // second call.
            for (Object[] call : heard) {
                if (call[0].equals(callback)) {
                    heard.remove(call);
                    return call;
                }
            }
            // Runs at most one runnable per pass before checking again, so await stops right after
            // the callback it wants instead of running later ones.
            Runnable runnable = posted.poll(50, TimeUnit.MILLISECONDS);
            if (runnable != null) runnable.run();
        }
        throw new AssertionError("never heard " + callback + ", heard " + names());
    }

    /** Runs what is posted until nothing more comes for a while. */
    private void settle() throws InterruptedException {
        // Ends only after 300 ms pass with nothing posted, so the emptiness checks that follow
        // mean nothing arrived in that time.
        Runnable runnable;
        while ((runnable = posted.poll(300, TimeUnit.MILLISECONDS)) != null) runnable.run();
    }

    private String names() {
        StringBuilder names = new StringBuilder();
        for (Object[] call : heard) names.append(call[0]).append(' ');
        return names.toString();
    }

    @Test
    public void requestReachesServerAndItsReplyTheListener() throws Exception {
        session.removeIgnore(5);
        assertEquals("{\"a\":5}", new String(server.waitFor(43, 5000), "UTF-8"));

        server.send(43, "{}");
        // The reply carries no id, so the 5 heard as the first argument comes from the request.
        assertEquals(5, await("onIgnoreRemoved")[1]);
    }

    @Test
    public void errorTypes2To4StopReconnectingAndOthersDoNot() throws Exception {
        for (int type : new int[]{2, 3, 4, 11}) {
            // Each round first sends a room request and waits for packet 14, which brings the link
            // up again after the previous round closed it.
            session.requestRoom();
            assertNotNull(server.waitFor(14, 5000));
            server.send(4, "{\"a\":" + type + "}");
            assertEquals((byte) type, await("onErrorType")[1]);
            server.closeClients();
            // onReset's first argument is true only for type 11; for 2, 3 and 4 it is false.
            assertEquals("error type " + type, type == 11, await("onReset")[1]);
        }
    }

    @Test
    public void gameMessagesWaitForResumeDispatchThenComeOneAtATime() throws Exception {
        session.requestRoom();
        assertNotNull(server.waitFor(14, 5000));
        server.send(102, "{\"a\":77}");
        await("onLockedRejoin");
        server.send(117, "{\"a\":77}");
        server.send(111, "{\"a\":77,\"b\":1}");
        settle();
        // Both game messages are held until resumeDispatch, so nothing is heard even after the
        // queue settles.
        assertTrue(names(), heard.isEmpty());

        session.resumeDispatch();
        // The third element is the callback's second argument: a Runnable the listener must run
        // before the next held message comes through.
        Runnable finished = (Runnable) await("onLockedGameUsers")[2];
        settle();
        assertTrue(names(), heard.isEmpty());

        finished.run();
        await("onLockedCardsTaken");
    }
}
