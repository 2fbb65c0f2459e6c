/*
 * Contract for checking support, verifying an SSLSocket, and sending or receiving strings over it.
 */
package transport;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslConnection {

    boolean isSupported();
    boolean verify(SSLSocket socket);

    String receive(SSLSocket socket);
    /**
     * headers is a raw List, so the compiler does not check its element type.
     */
    void send(SSLSocket socket, String service, List headers);
}
