/*
 * Receives parsed packets and takes a readiness flag.
 */
package protocol;

public interface PacketListener {
    void onPacket(Packet packet);
    void setReady(boolean ready);
}
