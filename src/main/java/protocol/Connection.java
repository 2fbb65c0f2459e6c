package protocol;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The TCP link to the game server. Each frame on the stream is a 4-byte big-endian length followed
 * by the Packet frame. A lost link is reported once through setReady: true when the link may be
 * made again (the next send does so), false after setReconnect(false).
 */
public class Connection {

    private final Socket socket;
    private final DataOutputStream out;
    private final PacketListener listener;
    private volatile boolean reconnect = true;

    public Connection(long id, String host, int port, PacketListener listener) {
        this.listener = listener;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), 5000);
            out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            Thread reader = new Thread(() -> read(in), "Connection-" + id);
            reader.setDaemon(true);
            reader.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void read(DataInputStream in) {
        try {
            while (true) {
                int length = in.readInt();
                byte[] buffer = new byte[length];
                in.readFully(buffer);
                listener.onPacket(new Packet(buffer, length));
            }
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            listener.setReady(reconnect);
        }
    }

    public synchronized void send(byte type, byte[] payload) throws IOException {
        byte[] frame = new Packet(type, payload).getFrame();
        out.writeInt(frame.length);
        out.write(frame);
        out.flush();
    }

    public void setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
    }
}
