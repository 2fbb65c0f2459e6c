package protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.GameServer;

public class ConnectionTest {

    private GameServer server;

    @Before
    public void startServer() throws Exception {
        server = new GameServer(0, 0, 0, Files.createTempDirectory("belka").toFile());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void framesCrossWholeInBothDirections() throws Exception {
        BlockingQueue<Packet> packets = new LinkedBlockingQueue<>();
        Connection connection = new Connection(1, "127.0.0.1", server.getTcpPort(), new PacketListener() {
            @Override
            public void onPacket(Packet packet) {
                packets.add(packet);
            }

            @Override
            public void setReady(boolean ready) {
            }
        });
        // 200,000 random bytes, fixed by seed 1, span many TCP segments, so the payload only
        // arrives equal if the frame is reassembled by its length.
        byte[] image = new byte[200_000];
        new Random(1).nextBytes(image);
        byte[] json = "{\"a\":5}".getBytes(StandardCharsets.UTF_8);

        connection.send((byte) 61, image);
        connection.send((byte) 42, json);
        server.send(11, "{\"a\":{\"a\":5,\"b\":\"Ann\"}}");

        // waitFor matches by type, so the order of the two sends is not checked; each wait allows
        // five seconds and gives null on timeout, which fails the comparison.
        assertArrayEquals(image, server.waitFor(61, 5000));
        assertArrayEquals(json, server.waitFor(42, 5000));
        // poll gives null after five seconds, so a lost reply fails with a NullPointerException at
        // getType.
        Packet reply = packets.poll(5, TimeUnit.SECONDS);
        assertEquals(11, reply.getType());
        assertEquals("{\"a\":{\"a\":5,\"b\":\"Ann\"}}", new String(reply.getPayload(), StandardCharsets.UTF_8));
    }
}
