/*
 * Holds one protocol frame: a version byte, a type byte, then the payload. One constructor builds
 * a frame for sending from a type and a payload. The other parses a received buffer back into the
 * same fields.
 */
package protocol;

import java.util.Arrays;

public class Packet {

    private final byte version;
    private final byte type;

    private final byte[] payload;
    private final byte[] frame;


    /**
     * Outgoing frames always carry version 1; a null payload gives a 2-byte frame with only the
     * header.
     */
    public Packet(byte type, byte[] payload) {

        this.version = 0x01;
        this.type = type;

        // Stored as given, so later changes to the caller's array show in getPayload but not in
        // the frame, which holds its own copy.
        this.payload = payload;

        if (payload != null) {
            this.frame = new byte[payload.length + 2];
            System.arraycopy(payload, 0, frame, 2, payload.length);
        }
        else {
            this.frame = new byte[2];
        }

        this.frame[0] = version;
        this.frame[1] = type;
    }

    public byte[] getFrame() {

        return frame;
    }

    public byte getType() {
        return type;
    }

    public byte[] getPayload() {
        return payload;
    }

    public int payloadLength() {
        return payload == null ? 0 : payload.length;
    }


    @SuppressWarnings("FieldCanBeLocal")
    public Packet(byte[] buffer, int length) {

        // Input of 2 bytes or fewer counts as empty, so a header-only frame from the first
        // constructor parses to version 0 and type 0.
        if (buffer == null || buffer.length <= 2 || length <= 2) {

            this.frame = new byte[0];
            this.payload = new byte[0];

            this.version = 0;
            this.type = 0;
            return;
        }

        // length must not exceed buffer.length; a larger value makes copyOfRange pad the copy with
        // zeros.
        frame = Arrays.copyOfRange(buffer, 0, length);
        // The payload is bytes 2 to length - 1; length 10 gives an 8-byte payload.
        payload = Arrays.copyOfRange(buffer, 2, length);

        version = frame[0];
        type = frame[1];
    }
}
