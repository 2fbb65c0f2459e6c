/*
 * Stand-in for the game server, a program of its own and a class that tests use. No game logic:
 * it sends only what it is told to send.
 * - TCP (default 8080), framed as protocol.Connection frames: a 4-byte big-endian length, then
 *   version 0x01, the type byte and the payload. Every packet received is printed (the
 *   RSA-encrypted 5, 6, 7 and 19 only by their size, as there is no private key) and kept for
 *   waitFor. Lines `TYPE JSON` typed on standard input, or send(type, json) from a test, go to
 *   every connected client.
 * - HTTP (default 8081): top/, topv1/, topv2/ and ign/; HTTP (default 80): images/. Both serve the
 *   files of the data folder under the request path; a missing file is a 404. HEAD gives the
 *   Content-Length only.
 *
 * Start: java -cp target/classes server.GameServer DATA_FOLDER [TCP_PORT [HTTP_PORT [IMAGE_PORT]]]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameServer {

    private static final List<Integer> ENCRYPTED = Arrays.asList(5, 6, 7, 19);

    private final File data;
    private final ServerSocket tcp;
    private final HttpServer lists;
    private final HttpServer images;
    private final List<Socket> clients = new ArrayList<>();
    private final List<byte[]> received = new ArrayList<>();

    public GameServer(int tcpPort, int httpPort, int imagePort, File data) throws IOException {
        this.data = data;
        tcp = new ServerSocket(tcpPort);
        lists = HttpServer.create(new InetSocketAddress(httpPort), 0);
        for (String path : new String[]{"/top/", "/topv1/", "/topv2/", "/ign/"}) {
            lists.createContext(path, this::serveFile);
        }
        lists.start();
        images = HttpServer.create(new InetSocketAddress(imagePort), 0);
        images.createContext("/images/", this::serveFile);
        images.start();
        Thread acceptor = new Thread(this::accept, "GameServer-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getTcpPort() {
        return tcp.getLocalPort();
    }

    public int getHttpPort() {
        return lists.getAddress().getPort();
    }

    public int getImagePort() {
        return images.getAddress().getPort();
    }

    /** Sends one packet of the given type with the JSON as payload to every connected client. */
    public void send(int type, String json) throws IOException {
        byte[] payload = json.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[payload.length + 2];
        frame[0] = 0x01;
        frame[1] = (byte) type;
        System.arraycopy(payload, 0, frame, 2, payload.length);
        synchronized (clients) {
            for (Socket client : clients) {
                DataOutputStream out = new DataOutputStream(client.getOutputStream());
                out.writeInt(frame.length);
                out.write(frame);
                out.flush();
            }
        }
    }

    /**
     * Takes the oldest received packet of the given type, waiting up to timeoutMs for it, and
     * returns its payload, or null if none came.
     */
    public byte[] waitFor(int type, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (received) {
            while (true) {
                for (byte[] frame : received) {
                    if (frame[1] == (byte) type) {
                        received.remove(frame);
                        return Arrays.copyOfRange(frame, 2, frame.length);
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                received.wait(left);
            }
        }
    }

    /** Closes the link to every connected client, as a server that drops them. */
    public void closeClients() throws IOException {
        synchronized (clients) {
            for (Socket client : clients) {
                client.close();
            }
            clients.clear();
        }
    }

    public void stop() throws IOException {
        closeClients();
        tcp.close();
        lists.stop(0);
        images.stop(0);
    }

    private void accept() {
        try {
            while (true) {
                Socket client = tcp.accept();
                synchronized (clients) {
                    clients.add(client);
                }
                System.out.println("client connected: " + client.getRemoteSocketAddress());
                Thread reader = new Thread(() -> read(client), "GameServer-client");
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException e) {
            System.out.println("server stopped: " + e);
        }
    }

    private void read(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                print(frame);
                synchronized (received) {
                    received.add(frame);
                    received.notifyAll();
                }
            }
        } catch (IOException e) {
            synchronized (clients) {
                clients.remove(client);
            }
            System.out.println("client gone: " + client.getRemoteSocketAddress());
        }
    }

    private static void print(byte[] frame) {
        int type = frame[1] & 0xFF;
        int size = frame.length - 2;
        if (ENCRYPTED.contains(type) || size == 0 || frame[2] != '{') {
            System.out.println("<- " + type + " (" + size + " bytes)");
        } else {
            System.out.println("<- " + type + " " + new String(frame, 2, size, StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(data, path);
        System.out.println("HTTP " + exchange.getRequestMethod() + " " + path);
        if (path.contains("..") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", Long.toString(file.length()));
            exchange.sendResponseHeaders(200, -1);
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.out.println("usage: GameServer DATA_FOLDER [TCP_PORT [HTTP_PORT [IMAGE_PORT]]]");
            return;
        }
        int tcpPort = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        int httpPort = args.length > 2 ? Integer.parseInt(args[2]) : 8081;
        int imagePort = args.length > 3 ? Integer.parseInt(args[3]) : 80;
        GameServer server = new GameServer(tcpPort, httpPort, imagePort, new File(args[0]));
        System.out.println("game server stand-in: TCP " + server.getTcpPort() + ", HTTP "
                + server.getHttpPort() + ", images " + server.getImagePort() + "; type TYPE JSON");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] parts = line.split("\\s+", 2);
            try {
                server.send(Integer.parseInt(parts[0]), parts.length > 1 ? parts[1] : "{}");
                System.out.println("-> " + line);
            } catch (NumberFormatException | IOException e) {
                System.out.println("not sent: " + e);
            }
        }
        server.stop();
    }
}
