/*
 * Checks NetworkManager's image and ignore-list downloads against a GameServer that serves files
 * from a temporary directory. Before the files exist, each call gives its empty result; after they
 * are written, each call gives their content.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.GameServer;

public class NetworkManagerTest {

    private Application previousApp;
    private File data;
    private GameServer server;

    @Before
    public void start() throws Exception {
        previousApp = Gdx.app;
        // A Gdx.app whose every call returns null, so the code under test can reach Gdx.app
        // without a running application.
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[]{Application.class}, (proxy, method, args) -> null);
        // The server's data root. The test writes images/7.jpg and ign/7 under it, which the
        // downloads below read by file name and by user id 7.
        data = Files.createTempDirectory("belka").toFile();
        server = new GameServer(0, 0, 0, data);
    }

    @After
    public void stop() throws Exception {
        server.stop();
        Gdx.app = previousApp;
    }

    @Test
    public void missingFilesGiveEmptyResults() throws Exception {
        // The image URL has no port of its own, so the host carries the stand-in's image port.
        NetworkManager images = new NetworkManager("127.0.0.1:" + server.getImagePort(), 0, 0, false, null);
        NetworkManager lists = new NetworkManager("127.0.0.1", 0, server.getHttpPort(), false, null);
        // A missing image gives an empty array and size 0 rather than an exception, and a missing
        // ignore list gives null.
        assertEquals(0, images.downloadImage("7.jpg").length);
        assertEquals(0, images.getImageSize("7.jpg"));
        assertNull(lists.downloadIgnoreList(7));

        byte[] image = {1, 2, 3};
        new File(data, "images").mkdir();
        Files.write(new File(data, "images/7.jpg").toPath(), image);
        new File(data, "ign").mkdir();
        Files.write(new File(data, "ign/7").toPath(),
                "{\"a\":[{\"a\":9,\"b\":\"Bob\",\"c\":1500.0}]}".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(image, images.downloadImage("7.jpg"));
        assertEquals(3, images.getImageSize("7.jpg"));
        // The JSON list under "a" parses into entries whose "a" value is the id, here 9.
        assertEquals(9, lists.downloadIgnoreList(7).getList().get(0).getID());
    }
}
