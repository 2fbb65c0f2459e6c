/*
 * Maps a message type byte to a readable log label; each label starts with a space so it can
 * follow other text.
 */
package protocol;

public abstract class MessageTypes {

    /**
     * Codes fall into groups: 1, 2 and 4 are plain messages, 80 to 100 concern parties, 101 to 119
     * locked games, 6 to 12 account responses, 51 to 53 images, and 42 to 44 the ignore list. Gaps
     * such as 3, 5, 81, 98 and 99 have no label of their own.
     */
    public static String describe(byte code) {
        switch (code) {
            // Labels for these pushed messages use the "Get message" prefix; the cases from 6
            // onward use "Get response".
            case 1: return " Get message: ONLINE";
            case 2: return " Get message: MSG_ADBLOCK";
            case 4: return " Get message: MSG_ERROR";
            case 80: return " Get message: MSG_PARTY_LIST";
            case 82: return " Get message: MSG_PARTY_JOIN";
            case 83: return " Get message: MSG_PARTY_USERS";
            case 84: return " Get message: MSG_PARTY_READINESS";
            case 85: return " Get message: MSG_PARTY_KICK";
            case 86: return " Get message: MSG_PARTY_CHAT";
            case 87: return " Get message: MSG_PARTY_GAME_START";
            case 88: return " Get message: MSG_PARTY_GAME_DISTRIBUTION";
            case 89: return " Get message: MSG_PARTY_GAME_CAN_MOVE";
            case 90: return " Get message: MSG_PARTY_GAME_CARD_MOVED";
            case 91: return " Get message: MSG_PARTY_GAME_CARDS_TAKEN";
            case 92: return " Get message: MSG_PARTY_GAME_POINT";
            case 93: return " Get message: MSG_PARTY_GAME_FINISH";
            case 94: return " Get message: MSG_PARTY_GAME_KICK";
            case 95: return " Get message: MSG_PARTY_GAME_USERS";
            case 96: return " Get message: MSG_PARTY_GAME_BOT";
            case 97: return " Get message: MSG_PARTY_GAME_BEFORE_CLOSE";
            case 100: return " Get message: MSG_PARTY_GAME_RETURN";
            case 101: return " Get message: MSG_LOCKED_LIST";
            case 102: return " Get message: MSG_LOCKED_JOIN";
            case 103: return " Get message: MSG_LOCKED_USERS";
            case 104: return " Get message: MSG_LOCKED_READINESS";
            case 105: return " Get message: MSG_LOCKED_KICK";
            case 106: return " Get message: MSG_LOCKED_CHAT";
            case 107: return " Get message: MSG_LOCKED_GAME_START";
            case 108: return " Get message: MSG_LOCKED_GAME_DISTRIBUTION";
            case 109: return " Get message: MSG_LOCKED_GAME_CAN_MOVE";
            case 110: return " Get message: MSG_LOCKED_GAME_CARD_MOVED";
            case 111: return " Get message: MSG_LOCKED_GAME_CARDS_TAKEN";
            case 112: return " Get message: MSG_LOCKED_GAME_POINT";
            case 113: return " Get message: MSG_LOCKED_GAME_FINISH";
            case 114: return " Get message: MSG_LOCKED_GAME_FINISH_MASTER";
            case 115: return " Get message: MSG_LOCKED_GAME_FINISH_VIEWER";
            case 116: return " Get message: MSG_LOCKED_GAME_KICK";
            case 117: return " Get message: MSG_LOCKED_GAME_USERS";
            case 118: return " Get message: MSG_LOCKED_GAME_JOIN";
            case 119: return " Get message: MSG_LOCKED_GAME_STOP";
            // Response cases come after the message cases, but their order has no effect, since
            // each case returns at once.
            case 6: return " Get response: AUTHORIZE";
            case 7: return " Get response: REGISTER";
            case 8: return " Get response: RECOVERY";
            case 11: return " Get response: USER";
            case 12: return " Get response: EDIT_NAME_PASSWORD";
            case 51: return " Get response: MSG_IMAGE_UPLOAD";
            case 52: return " Get response: MSG_IMAGE_CHECK";
            case 53: return " Get response: MSG_IMAGE_CHECK_DONE";
            case 42: return " Get response: ADD_TO_IGNORE";
            case 43: return " Get response: DELETE_FROM_IGNORE";
            case 44: return " Get response: CLEAR_IGNORE";

            // Any other value, negative bytes included, gives a marker string with the number;
            // code 81 yields " !!! Not handled response: 81!!!", with no space before the closing
            // marks.
            default: return " !!! Not handled response: " + code + "!!!";

        }
    }
}
