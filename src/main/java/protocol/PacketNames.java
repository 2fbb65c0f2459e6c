/*
 * Maps outgoing packet type codes to log labels with a single switch. Codes that are not listed
 * fall back to their number, so the method never returns null.
 */
package protocol;

/**
 * Abstract with only a static method, so it works as a namespace and is not instantiated directly.
 */
public abstract class PacketNames {

    /**
     * Returns a readable log label for an outgoing packet type code, the counterpart of
     * MessageTypes.describe for the incoming ones.
     */
    public static String nameOf(byte type) {
        // The switch compares the signed byte value, so each case constant has to fit a byte. All
        // listed codes lie between 5 and 118, and the gaps between them fall to default.
        switch (type) {
            // Every label starts with the same prefix, including its leading space, so known and
            // unknown codes log in one format.
            case 5: return " Send command: AUTHORIZE";
            case 6: return " Send command: REGISTER";
            case 7: return " Send command: RECOVERY";
            case 13: return " Send command: RETURN";
            case 14: return " Send command: ROOM_REQUEST";
            case 19: return " Send command: EDIT_NAME_PASSWORD";
            case 42: return " Send command: ADD_TO_IGNORE";
            case 43: return " Send command: DELETE_FROM_IGNORE";
            case 44: return " Send command: CLEAR_IGNORE";
            case 61: return " Send command: MSG_IMAGE_UPLOAD";
            case 68: return " Send command: MSG_LOCKED_OPTION";
            case 70: return " Send command: MSG_LOCKED_CREATE";
            case 71: return " Send command: MSG_LOCKED_CODE_CHECK";
            case 72: return " Send command: MSG_LOCKED_READY";
            case 73: return " Send command: MSG_LOCKED_FLAG";
            case 74: return " Send command: MSG_LOCKED_SETTING";
            case 75: return " Send command: MSG_PING";
            case 76: return " Send command: MSG_LOCKED_LEAVE";
            case 77: return " Send command: MSG_LOCKED_START";
            case 78: return " Send command: MSG_LOCKED_CHAT";
            case 79: return " Send command: MSG_LOCKED_CARD";
            case 80: return " Send command: MSG_LOCK_CODE";
            case 81: return " Send command: MSG_LOCK_CONFIRM_CODE";
            case 88: return " Send command: MSG_PARTY_OPTION";
            case 104: return " Send command: MSG_PARTY_CREATE";
            case 106: return " Send command: MSG_PARTY_CODE";
            case 107: return " Send command: MSG_PARTY_REQUEST";
            case 108: return " Send command: MSG_PARTY_START";
            case 109: return " Send command: MSG_PARTY_DEAL";
            case 110: return " Send command: MSG_PARTY_LEAVE";
            case 111: return " Send command: MSG_PARTY_SETTING";
            case 112: return " Send command: MSG_UPDATE_REQUEST";
            case 113: return " Send command: MSG_PARTY_STOP";
            case 114: return " Send command: MSG_PARTY_NEXT";
            case 116: return " Send command: MSG_PARTY_CHAT";
            case 117: return " Send command: MSG_PARTY_CARD";
            case 118: return " Send command: MSG_CODE_CONFIRMATION";
            // An unlisted code prints as its signed decimal value. For example, 120 gives " Send
            // command: 120", and a byte cast from 200 gives -56.
            default: return " Send command: " + type;
        }
    }
}
