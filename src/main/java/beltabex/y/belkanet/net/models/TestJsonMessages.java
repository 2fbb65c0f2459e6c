/*
 * Checks that each network message class survives a JSON round trip. Each private method builds a
 * message, fills it through fillStub, writes it to a JSON string with the libGDX Json instance,
 * rebuilds a second instance through Message.create from that string's bytes, and compares the two
 * field by field. The public test method runs all of these checks in one try block, so the first
 * mismatch throws an Exception naming the message and field, and the checks after it are skipped.
 * Nested objects are compared through their diff methods, and lists are sorted the same way on
 * both sides before their first elements are compared. The checks share no state except the Json
 * instance they are given.
 */
package beltabex.y.belkanet.net.models;

import app.model.SeatIndex;

import com.badlogic.gdx.utils.Json;

import java.util.Collections;
import java.util.Comparator;

import com.badlogic.gdx.Gdx;

/**
 * Has only static methods and no fields, so it is never instantiated. The caller supplies the Json
 * object, and each check hands that same object both to toJson and to Message.create, so any
 * configuration it carries applies to both writing and reading.
 */
public class TestJsonMessages {

    // Serializes a stub of every message type to JSON, reads it back and compares the fields.
    public static void test(Json json){
        // All checks share one try block, so a failure in an early check hides the outcome of
        // every check listed after it. No check uses another's result, so this sequence only
        // decides which failure gets reported first.
        try {
            // Runs first, so a null json is reported here as "json == null" before any other check
            // starts.
            testAuthorizeMessage(json);
            testCodeMessage(json);
            testErrorMessage(json);
            testListUserIgnoreMessage(json);
            testOnlineMessage(json);
            testTopListMessage(json);
            testUserMessage(json);
            // The Party* messages are checked from here. Their layouts mirror the Locked* messages
            // checked further down, with some differing fields.
            testPartyChatMessage(json);
            testPartyGameBotMessage(json);
            testPartyGameCanMoveMessage(json);
            testPartyGameCardMovedMessage(json);
            testPartyGameCardsTakenMessage(json);
            testPartyGameDistributionMessage(json);
            testPartyGameFinishMessage(json);
            testPartyGamePointMessage(json);
            testPartyGameReturnMessage(json);
            testPartyGameStartMessage(json);
            testPartyGameUsersMessage(json);
            testPartyJoinMessage(json);
            testPartyListMessage(json);
            testPartyReadinessMessage(json);
            // From here the Locked* messages are checked. For example, the LockedJoinMessage check
            // reads a master user and a no-viewer flag, where the PartyJoinMessage check reads
            // hidden and not-use-bot flags instead.
            testLockedChatMessage(json);
            testLockedGameCanMoveMessage(json);
            testLockedGameCardMovedMessage(json);
            testLockedGameCardsTakenMessage(json);
            testLockedGameDistributionMessage(json);
            testLockedGameFinishMasterMessage(json);
            testLockedGameFinishMessage(json);
            testLockedGameFinishViewerMessage(json);
            testLockedGameJoinMessage(json);
            testLockedGamePointMessage(json);
            testLockedGameStartMessage(json);
            testLockedGameUsersMessage(json);
            testLockedJoinMessage(json);
            testLockedListMessage(json);
            testLockedReadinessMessage(json);

            // Reached only if every call above returned without throwing, so one OK line means
            // every check passed.
            Gdx.app.log("TEST", "TestJsonMessages: OK");
        }
        catch (Exception ex){
            // Catches Exception, so any RuntimeException from a getter, a sort or Message.create
            // also lands here. An example is a NullPointerException when a decoded message returns
            // a null nested object and diff is called on it. The exception's toString, with its
            // class name and message, is appended to the log line. Errors are not Exceptions, so
            // they are not logged here.
            Gdx.app.error("TEST", "TestJsonMessages: " + ex);
        }
    }


    /**
     * Compares two parts of the message: the user, through the diff method of the object getUser
     * returns, and the ignores, through equals on whatever getIgnores returns. If either getter on
     * the decoded copy returns null, the call fails in the catch block of test rather than as a
     * named field error.
     */
    private static void testAuthorizeMessage(Json json) throws Exception {
        // Every check repeats this guard so that it can be called on its own. Without it, a null
        // json would fail inside toJson with a NullPointerException instead of this named message.
        if (json == null) throw new Exception("json == null");

        AuthorizeMessage m1 = new AuthorizeMessage();
        // Seeds the stub with two arguments, 100 and "Name100". The user check below compares
        // whatever fillStub derived from them on both sides.
        m1.fillStub(100, "Name100");

        // Passing the class as the known type lets libGDX Json leave out a class tag for the
        // top-level object when its runtime class matches. The string is then turned into bytes,
        // the form Message.create takes.
        String s = json.toJson(m1, AuthorizeMessage.class);
        // Decoding goes through Message.create, with the class to build, the Json instance and the
        // raw bytes, rather than through json.fromJson directly. Whatever Message.create does
        // between bytes and object is therefore part of what is checked.
        AuthorizeMessage m2 = Message.create(AuthorizeMessage.class, json, s.getBytes());

        // An empty diff string means no field differed. Any text is appended to the exception
        // message, so the log shows which user fields disagreed.
        String diff = m1.getUser().diff(m2.getUser());
        if(diff.length() > 0) throw new Exception("AuthorizeMessage: USER_FIELD: " + diff);
        // Uses equals, so the ignore collections match only if the equals of the type getIgnores
        // returns accepts the decoded copy. For an ordered collection, that includes order.
        if(!m1.getIgnores().equals(m2.getIgnores())) throw new Exception("AuthorizeMessage: IGNORES_FIELD");
    }

    /**
     * The simplest round trip in the file: the message is seeded with 1005, and only getCode is
     * read back and compared on both sides.
     */
    private static void testCodeMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        CodeMessage m1 = new CodeMessage();
        m1.fillStub(1005);

        String s = json.toJson(m1, CodeMessage.class);
        CodeMessage m2 = Message.create(CodeMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("AuthorizeMessage: CODE_FIELD");
    }

    /**
     * Seeds the stub with the literal 33 cast to byte. The only field compared after decoding is
     * the value getErrorType returns.
     */
    private static void testErrorMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        ErrorMessage m1 = new ErrorMessage();
        m1.fillStub((byte)33);

        String s = json.toJson(m1, ErrorMessage.class);
        ErrorMessage m2 = Message.create(ErrorMessage.class, json, s.getBytes());

        if(m1.getErrorType() != m2.getErrorType()) throw new Exception("AuthorizeMessage: ERROR_FIELD");
    }

    /**
     * fillStub takes no arguments here, so the list contents come entirely from the stub. The
     * check covers the list length and the first element after sorting, not every element.
     */
    private static void testListUserIgnoreMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        ListUserIgnoreMessage m1 = new ListUserIgnoreMessage();
        m1.fillStub();

        String s = json.toJson(m1, ListUserIgnoreMessage.class);
        ListUserIgnoreMessage m2 = Message.create(ListUserIgnoreMessage.class, json, s.getBytes());

        // Comparing sizes first also guards the get(0) calls below: when sizes differ the method
        // throws before any indexing, and when both lists are empty the element check is skipped.
        if(m1.getList().size() != m2.getList().size()) throw new Exception("ListUserIgnoreMessage: list size");
        if(m1.getList().size() > 0) {
            // Orders entries by descending ID, then by descending Mmr. With IDs 3 and 8, compare
            // returns 1, so 8 sorts first. With equal IDs and Mmr 1200 versus 1500, the 1500 entry
            // sorts first. A null on either side yields 0, so nulls are not moved to either end.
            Comparator<UserIgnore> c = (o1, o2) -> {
                if(o1 == null) return 0;
                if(o2 == null) return 0;
                if(o1.getID() < o2.getID()) return 1;
                if(o1.getID() > o2.getID()) return -1;
                if(o1.getMmr() < o2.getMmr()) return 1;
                if(o1.getMmr() > o2.getMmr()) return -1;
                return 0;
            };
            // Both lists are sorted with the same comparator, so their first elements correspond
            // even if decoding yields entries in a different order. Collections.sort is stable, so
            // entries the comparator calls equal keep their relative order. The sort works on
            // whatever lists the getters return.
            Collections.sort(m1.getList(), c);
            Collections.sort(m2.getList(), c);

            // Only index 0 is compared: the entry with the highest ID and, among equal IDs, the
            // highest Mmr.
            UserIgnore u1 = m1.getList().get(0);
            UserIgnore u2 = m2.getList().get(0);
            // A null first element can occur because the comparator leaves nulls where the sort
            // finds them. It is reported here with its own message instead of failing inside diff.
            if(u1 == null || u2 == null) throw new Exception("ListUserIgnoreMessage: ui1 == null || ui2 == null");
            String diff = u1.diff(u2);
            if (diff.length() > 0) throw new Exception("ListUserIgnoreMessage: LIST_FIELD: " + diff);
        }
    }

    /**
     * Compares three scalar fields (code, master flag, user id) with != and two text fields (user
     * name and message) with equals.
     */
    private static void testLockedChatMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedChatMessage m1 = new LockedChatMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedChatMessage.class);
        LockedChatMessage m2 = Message.create(LockedChatMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedChatMessage: CODE_FIELD");
        if(m1.isMaster() != m2.isMaster()) throw new Exception("LockedChatMessage: IS_MASTER_FIELD");
        if(m1.getUserId() != m2.getUserId()) throw new Exception("LockedChatMessage: USER_ID_FIELD");

        // Text is compared with equals because a decoded string is a separate object even when its
        // characters match. equals is called on the original's value, so a null name in the stub
        // would throw instead of reporting this field.
        if(!m1.getUserName().equals(m2.getUserName())) throw new Exception("LockedChatMessage: USER_NAME_FIELD");
        if(!m1.getMessage().equals(m2.getMessage())) throw new Exception("LockedChatMessage: MESSAGE_FIELD");
    }
    /**
     * Only two fields: the code, and the card ids compared as a whole with equals.
     */
    private static void testLockedGameCanMoveMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedGameCanMoveMessage m1 = new LockedGameCanMoveMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedGameCanMoveMessage.class);
        LockedGameCanMoveMessage m2 = Message.create(LockedGameCanMoveMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedGameCanMoveMessage: CODE_FIELD");
        // The whole collection must be equal, so both the contents and, for an ordered type, the
        // order have to survive the round trip. Unlike the lists checked elsewhere, this one is
        // not sorted first.
        if(!m1.getCardIds().equals(m2.getCardIds())) throw new Exception("LockedGameCanMoveMessage: CARD_IDS_FIELD");
    }

    /**
     * The moved card is a nested object and is compared through its diff method, the same way the
     * users are compared elsewhere.
     */
    private static void testLockedGameCardMovedMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedGameCardMovedMessage m1 = new LockedGameCardMovedMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedGameCardMovedMessage.class);
        LockedGameCardMovedMessage m2 = Message.create(LockedGameCardMovedMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedGameCardMovedMessage: CODE_FIELD");

        // A non-empty diff result is appended to the exception text, so the log shows which parts
        // of the card entry differed.
        String diff = m1.getPlayerCardID().diff(m2.getPlayerCardID());
        if(diff.length() > 0) throw new Exception("LockedGameCardMovedMessage: PLAYER_CARD_ID_FIELD: " + diff);
    }

    /**
     * Checks only the code and the player type, both with !=.
     */
    private static void testLockedGameCardsTakenMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedGameCardsTakenMessage m1 = new LockedGameCardsTakenMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedGameCardsTakenMessage.class);
        LockedGameCardsTakenMessage m2 = Message.create(LockedGameCardsTakenMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedGameCardsTakenMessage: CODE_FIELD");
        if(m1.getPlayerType() != m2.getPlayerType()) throw new Exception("LockedGameCardsTakenMessage: PLAYER_TYPE_FIELD");
    }

    /**
     * Besides the code and the trump, first-move and moving-player fields, this reads the suit for
     * each of the four seats through getPlayerSuit with SeatIndex.PLAYER_0 to PLAYER_3. These four
     * are the only seat constants used anywhere in this file.
     */
    private static void testLockedGameDistributionMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedGameDistributionMessage m1 = new LockedGameDistributionMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedGameDistributionMessage.class);
        LockedGameDistributionMessage m2 = Message.create(LockedGameDistributionMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedGameDistributionMessage: CODE_FIELD");
        if(m1.getTramp() != m2.getTramp()) throw new Exception("LockedGameDistributionMessage: TRAMP_FIELD");
        if(m1.getTrampPlayer() != m2.getTrampPlayer()) throw new Exception("LockedGameDistributionMessage: TRAMP_PLAYER_FIELD");
        if(m1.isFirst() != m2.isFirst()) throw new Exception("LockedGameDistributionMessage: IS_FIRST_FIELD");
        if(m1.getMovingPlayerType() != m2.getMovingPlayerType()) throw new Exception("LockedGameDistributionMessage: MOVING_PLAYER_TYPE_FIELD");
        // The card ids are compared whole with equals, the same way as in the can-move check.
        if(!m1.getCardIds().equals(m2.getCardIds())) throw new Exception("LockedGameDistributionMessage: CARD_IDS_FIELD");
        // One check per seat, so the exception names the first seat whose suit differs, and later
        // seats are not examined.
        if(m1.getPlayerSuit(SeatIndex.PLAYER_0) != m2.getPlayerSuit(SeatIndex.PLAYER_0)) throw new Exception("LockedGameDistributionMessage: SUIT_PLAYER_0_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_1) != m2.getPlayerSuit(SeatIndex.PLAYER_1)) throw new Exception("LockedGameDistributionMessage: SUIT_PLAYER_1_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_2) != m2.getPlayerSuit(SeatIndex.PLAYER_2)) throw new Exception("LockedGameDistributionMessage: SUIT_PLAYER_2_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_3) != m2.getPlayerSuit(SeatIndex.PLAYER_3)) throw new Exception("LockedGameDistributionMessage: SUIT_PLAYER_3_FIELD");
    }

    /**
     * Compares the master user and the four seat users through diff. It then compares the rule and
     * same-IP sums with != and the two winner values with equals.
     */
    private static void testLockedGameFinishMasterMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedGameFinishMasterMessage m1 = new LockedGameFinishMasterMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedGameFinishMasterMessage.class);
        LockedGameFinishMasterMessage m2 = Message.create(LockedGameFinishMasterMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedGameFinishMasterMessage: CODE_FIELD");
        if(m1.isNoViewer() != m2.isNoViewer()) throw new Exception("LockedGameFinishMasterMessage: NO_VIEWER_FIELD");
        // The diff variable is reused for each nested user. Each check throws before the next
        // assignment overwrites it, so the text in an exception always belongs to the field that
        // exception names.
        String diff = m1.getMasterUser().diff(m2.getMasterUser());
        if(diff.length() > 0) throw new Exception("LockedGameFinishMasterMessage: MASTER_FIELD: " + diff);
        diff = m1.getUser0().diff(m2.getUser0());
        if(diff.length() > 0) throw new Exception("LockedGameFinishMasterMessage: USER_0_FIELD: " + diff);
        diff = m1.getUser1().diff(m2.getUser1());
        if(diff.length() > 0) throw new Exception("LockedGameFinishMasterMessage: USER_1_FIELD: " + diff);
        diff = m1.getUser2().diff(m2.getUser2());
        if(diff.length() > 0) throw new Exception("LockedGameFinishMasterMessage: USER_2_FIELD: " + diff);
        diff = m1.getUser3().diff(m2.getUser3());
        if(diff.length() > 0) throw new Exception("LockedGameFinishMasterMessage: USER_3_FIELD: " + diff);

        if(m1.getRuleBitSum() != m2.getRuleBitSum()) throw new Exception("LockedGameFinishMasterMessage: RULES_BIT_SUM_FIELD");
        if(m1.getSameIPSum() != m2.getSameIPSum()) throw new Exception("LockedGameFinishMasterMessage: SAME_IP_SUM_FIELD");
        // equals is called on the winner values, so by the language rules they are object
        // references, not primitives.
        if(!m1.getWinner0().equals(m2.getWinner0())) throw new Exception("LockedGameFinishMasterMessage: WINNER_0_FIELD");
        if(!m1.getWinner1().equals(m2.getWinner1())) throw new Exception("LockedGameFinishMasterMessage: WINNER_1_FIELD");
    }

    /**
     * Shares the master, user and sum checks with the master variant above. Instead of the
     * winners, it compares the MMR change, the win, naked, blind and strike flags, and the user
     * strike value.
     */
    private static void testLockedGameFinishMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedGameFinishMessage m1 = new LockedGameFinishMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedGameFinishMessage.class);
        LockedGameFinishMessage m2 = Message.create(LockedGameFinishMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedGameFinishMessage: CODE_FIELD");
        if(m1.isNoViewer() != m2.isNoViewer()) throw new Exception("LockedGameFinishMessage: NO_VIEWER_FIELD");
        String diff = m1.getMasterUser().diff(m2.getMasterUser());
        if(diff.length() > 0) throw new Exception("LockedGameFinishMessage: MASTER_FIELD: " + diff);
        diff = m1.getUser0().diff(m2.getUser0());
        if(diff.length() > 0) throw new Exception("LockedGameFinishMessage: USER_0_FIELD: " + diff);
        diff = m1.getUser1().diff(m2.getUser1());
        if(diff.length() > 0) throw new Exception("LockedGameFinishMessage: USER_1_FIELD: " + diff);
        diff = m1.getUser2().diff(m2.getUser2());
        if(diff.length() > 0) throw new Exception("LockedGameFinishMessage: USER_2_FIELD: " + diff);
        diff = m1.getUser3().diff(m2.getUser3());
        if(diff.length() > 0) throw new Exception("LockedGameFinishMessage: USER_3_FIELD: " + diff);

        if(m1.getRuleBitSum() != m2.getRuleBitSum()) throw new Exception("LockedGameFinishMessage: RULES_BIT_SUM_FIELD");
        if(m1.getSameIPSum() != m2.getSameIPSum()) throw new Exception("LockedGameFinishMessage: SAME_IP_SUM_FIELD");
        // From here on, every remaining field is compared with !=. For flags such as isWin, that
        // compares the boolean values directly.
        if(m1.getDiffMmr() != m2.getDiffMmr()) throw new Exception("LockedGameFinishMessage: DIFF_MMR_FIELD");
        if(m1.isWin() != m2.isWin()) throw new Exception("LockedGameFinishMessage: IS_WIN_FIELD");
        if(m1.isNaked() != m2.isNaked()) throw new Exception("LockedGameFinishMessage: IS_NAKED_FIELD");
        if(m1.isBlind() != m2.isBlind()) throw new Exception("LockedGameFinishMessage: IS_BLIND_FIELD");
        if(m1.isStrike() != m2.isStrike()) throw new Exception("LockedGameFinishMessage: IS_STRIKE_FIELD");
        if(m1.getUserStrike() != m2.getUserStrike()) throw new Exception("LockedGameFinishMessage: USER_STRIKE_FIELD");
    }

    /**
     * Only the code and the two winner values are compared. This check reads no user objects.
     */
    private static void testLockedGameFinishViewerMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedGameFinishViewerMessage m1 = new LockedGameFinishViewerMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedGameFinishViewerMessage.class);
        LockedGameFinishViewerMessage m2 = Message.create(LockedGameFinishViewerMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedGameFinishMasterMessage: CODE_FIELD");
        if(!m1.getWinner0().equals(m2.getWinner0())) throw new Exception("LockedGameFinishViewerMessage: WINNER_0_FIELD");
        if(!m1.getWinner1().equals(m2.getWinner1())) throw new Exception("LockedGameFinishViewerMessage: WINNER_1_FIELD");
    }

    /**
     * Covers role, four seat users, team eyes, the eggs flag, the trump fields, card ids, the
     * table and last-round card lists, per-seat card counts and suits, and the rule sum.
     */
    private static void testLockedGameJoinMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedGameJoinMessage m1 = new LockedGameJoinMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedGameJoinMessage.class);
        LockedGameJoinMessage m2 = Message.create(LockedGameJoinMessage.class, json, s.getBytes());

        // Scalar fields come first; the card lists and the per-seat values are checked after them.
        if(m1.getCode() != m2.getCode()) throw new Exception("LockedGameJoinMessage: CODE_FIELD");
        if(m1.getRole() != m2.getRole()) throw new Exception("LockedGameJoinMessage: ROLE_FIELD");
        String diff = m1.getUser0().diff(m2.getUser0());
        if(diff.length() > 0) throw new Exception("LockedGameJoinMessage: USER_0_FIELD: " + diff);
        diff = m1.getUser1().diff(m2.getUser1());
        if(diff.length() > 0) throw new Exception("LockedGameJoinMessage: USER_1_FIELD: " + diff);
        diff = m1.getUser2().diff(m2.getUser2());
        if(diff.length() > 0) throw new Exception("LockedGameJoinMessage: USER_2_FIELD: " + diff);
        diff = m1.getUser3().diff(m2.getUser3());
        if(diff.length() > 0) throw new Exception("LockedGameJoinMessage: USER_3_FIELD: " + diff);
        if(m1.getBlackTeamEyes() != m2.getBlackTeamEyes()) throw new Exception("LockedGameJoinMessage: BLACK_TEAM_EYES_FIELD");
        if(m1.getRedTeamEyes() != m2.getRedTeamEyes()) throw new Exception("LockedGameJoinMessage: RED_TEAM_EYES_FIELD");
        if(m1.isEggs() != m2.isEggs()) throw new Exception("LockedGameJoinMessage: EGGS_FIELD");
        if(m1.getTramp() != m2.getTramp()) throw new Exception("LockedGameJoinMessage: TRAMP_FIELD");
        if(m1.getTrampPlayer() != m2.getTrampPlayer()) throw new Exception("LockedGameJoinMessage: TRAMP_PLAYER_FIELD");
        if(m1.isFirst() != m2.isFirst()) throw new Exception("LockedGameJoinMessage: IS_FIRST_FIELD");
        if(m1.getMovingPlayerType() != m2.getMovingPlayerType()) throw new Exception("LockedGameJoinMessage: MOVING_PLAYER_TYPE_FIELD");
        if(!m1.getCardIds().equals(m2.getCardIds())) throw new Exception("LockedGameJoinMessage: CARD_IDS_FIELD");
        // Cards on the table are checked like the user lists: sizes first, then the first entries
        // after sorting by descending card ID.
        if(m1.getCardsOnTable().size() != m2.getCardsOnTable().size()) throw new Exception("LockedGameJoinMessage: CARDS_ON_TABLE_FIELD size");
        if(m1.getCardsOnTable().size() > 0) {
            // With card IDs 12 and 30, compare(12, 30) returns 1, so 30 comes first. Equal IDs
            // return 0, so two entries with the same card ID keep their order, and only diff on
            // the first one can tell them apart.
            Comparator<PlayerCardID> c = (o1, o2) -> {
                if(o1 == null) return 0;
                if(o2 == null) return 0;
                if(o1.getCardID() < o2.getCardID()) return 1;
                if(o1.getCardID() > o2.getCardID()) return -1;
                return 0;
            };
            Collections.sort(m1.getCardsOnTable(), c);
            Collections.sort(m2.getCardsOnTable(), c);

            PlayerCardID p1 = m1.getCardsOnTable().get(0);
            PlayerCardID p2 = m2.getCardsOnTable().get(0);
            // A null entry at index 0 would otherwise reach diff. It is reported here as a
            // separate failure.
            if(p1 == null || p2 == null) throw new Exception("LockedGameJoinMessage: u1 == null || u2 == null");
            diff = p1.diff(p2);
            if (diff.length() > 0) throw new Exception("LockedGameJoinMessage: CARDS_ON_TABLE_FIELD: " + diff);
        }
        // The last-round list gets its own comparator of the same form and is sorted separately,
        // so each list's first entry is the one with its own highest card ID.
        if(m1.getLastRoundCards().size() != m2.getLastRoundCards().size()) throw new Exception("LockedGameJoinMessage: LAST_ROUND_CARDS_FIELD size");
        if(m1.getLastRoundCards().size() > 0) {
            Comparator<PlayerCardID> c = (o1, o2) -> {
                if(o1 == null) return 0;
                if(o2 == null) return 0;
                if(o1.getCardID() < o2.getCardID()) return 1;
                if(o1.getCardID() > o2.getCardID()) return -1;
                return 0;
            };
            Collections.sort(m1.getLastRoundCards(), c);
            Collections.sort(m2.getLastRoundCards(), c);

            PlayerCardID p1 = m1.getLastRoundCards().get(0);
            PlayerCardID p2 = m2.getLastRoundCards().get(0);
            if(p1 == null || p2 == null) throw new Exception("LockedGameJoinMessage: u1 == null || u2 == null");
            diff = p1.diff(p2);
            if (diff.length() > 0) throw new Exception("LockedGameJoinMessage: LAST_ROUND_CARDS_FIELD: " + diff);
        }
        // Card counts are read per seat through the same four SeatIndex constants as the suits
        // below. A mismatch names the first differing seat.
        if(m1.getPlayerCardCount(SeatIndex.PLAYER_0) != m2.getPlayerCardCount(SeatIndex.PLAYER_0)) throw new Exception("LockedGameJoinMessage: CARD_COUNT_PLAYER_0_FIELD");
        if(m1.getPlayerCardCount(SeatIndex.PLAYER_1) != m2.getPlayerCardCount(SeatIndex.PLAYER_1)) throw new Exception("LockedGameJoinMessage: CARD_COUNT_PLAYER_1_FIELD");
        if(m1.getPlayerCardCount(SeatIndex.PLAYER_2) != m2.getPlayerCardCount(SeatIndex.PLAYER_2)) throw new Exception("LockedGameJoinMessage: CARD_COUNT_PLAYER_2_FIELD");
        if(m1.getPlayerCardCount(SeatIndex.PLAYER_3) != m2.getPlayerCardCount(SeatIndex.PLAYER_3)) throw new Exception("LockedGameJoinMessage: CARD_COUNT_PLAYER_3_FIELD");

        if(m1.getPlayerSuit(SeatIndex.PLAYER_0) != m2.getPlayerSuit(SeatIndex.PLAYER_0)) throw new Exception("LockedGameJoinMessage: SUIT_PLAYER_0_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_1) != m2.getPlayerSuit(SeatIndex.PLAYER_1)) throw new Exception("LockedGameJoinMessage: SUIT_PLAYER_1_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_2) != m2.getPlayerSuit(SeatIndex.PLAYER_2)) throw new Exception("LockedGameJoinMessage: SUIT_PLAYER_2_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_3) != m2.getPlayerSuit(SeatIndex.PLAYER_3)) throw new Exception("LockedGameJoinMessage: SUIT_PLAYER_3_FIELD");

        // The rule sum is checked last, after all seat data, so it is reached only when everything
        // above matched.
        if(m1.getRuleBitSum() != m2.getRuleBitSum()) throw new Exception("LockedGameJoinMessage: RULES_BIT_SUM_FIELD");
    }

    /**
     * Compares only scalar fields: team eyes, team points and the eggs flag. Because there are no
     * nested objects, a failure always names a single field.
     */
    private static void testLockedGamePointMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedGamePointMessage m1 = new LockedGamePointMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedGamePointMessage.class);
        LockedGamePointMessage m2 = Message.create(LockedGamePointMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedGamePointMessage: CODE_FIELD");
        if(m1.getBlackTeamEyes() != m2.getBlackTeamEyes()) throw new Exception("LockedGamePointMessage: BLACK_TEAM_EYES_FIELD");
        if(m1.getRedTeamEyes() != m2.getRedTeamEyes()) throw new Exception("LockedGamePointMessage: RED_TEAM_EYES_FIELD");
        if(m1.getBlackTeamPoints() != m2.getBlackTeamPoints()) throw new Exception("LockedGamePointMessage: BLACK_TEAM_POINTS_FIELD");
        if(m1.getRedTeamPoints() != m2.getRedTeamPoints()) throw new Exception("LockedGamePointMessage: RED_TEAM_POINTS_FIELD");
        if(m1.isEggs() != m2.isEggs()) throw new Exception("LockedGamePointMessage: EGGS_FIELD");
    }

    /**
     * Compares the four seat users through diff, plus the code and the rule sum. Unlike the
     * LockedJoinMessage check, it reads no master user.
     */
    private static void testLockedGameStartMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedGameStartMessage m1 = new LockedGameStartMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedGameStartMessage.class);
        LockedGameStartMessage m2 = Message.create(LockedGameStartMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedGameStartMessage: CODE_FIELD");
        String diff = m1.getUser0().diff(m2.getUser0());
        if(diff.length() > 0) throw new Exception("LockedGameStartMessage: USER_0_FIELD: " + diff);
        diff = m1.getUser1().diff(m2.getUser1());
        if(diff.length() > 0) throw new Exception("LockedGameStartMessage: USER_1_FIELD: " + diff);
        diff = m1.getUser2().diff(m2.getUser2());
        if(diff.length() > 0) throw new Exception("LockedGameStartMessage: USER_2_FIELD: " + diff);
        diff = m1.getUser3().diff(m2.getUser3());
        if(diff.length() > 0) throw new Exception("LockedGameStartMessage: USER_3_FIELD: " + diff);
        if(m1.getRuleBitSum() != m2.getRuleBitSum()) throw new Exception("LockedGameStartMessage: RULES_BIT_SUM_FIELD");
    }

    /**
     * Compares only the code and the four seat users. There are no flags or sums in this check.
     */
    private static void testLockedGameUsersMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedGameUsersMessage m1 = new LockedGameUsersMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedGameUsersMessage.class);
        LockedGameUsersMessage m2 = Message.create(LockedGameUsersMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedGameUsersMessage: CODE_FIELD");
        String diff = m1.getUser0().diff(m2.getUser0());
        if(diff.length() > 0) throw new Exception("LockedGameUsersMessage: USER_0_FIELD: " + diff);
        diff = m1.getUser1().diff(m2.getUser1());
        if(diff.length() > 0) throw new Exception("LockedGameUsersMessage: USER_1_FIELD: " + diff);
        diff = m1.getUser2().diff(m2.getUser2());
        if(diff.length() > 0) throw new Exception("LockedGameUsersMessage: USER_2_FIELD: " + diff);
        diff = m1.getUser3().diff(m2.getUser3());
        if(diff.length() > 0) throw new Exception("LockedGameUsersMessage: USER_3_FIELD: " + diff);
    }

    /**
     * Compares the master and no-viewer flags, the master user, the four seat users, and the rule
     * and same-IP sums.
     */
    private static void testLockedJoinMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedJoinMessage m1 = new LockedJoinMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedJoinMessage.class);
        LockedJoinMessage m2 = Message.create(LockedJoinMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedJoinMessage: CODE_FIELD");
        if(m1.isMaster() != m2.isMaster()) throw new Exception("LockedJoinMessage: IS_MASTER_FIELD");
        if(m1.isNoViewer() != m2.isNoViewer()) throw new Exception("LockedJoinMessage: NO_VIEWER_FIELD");
        String diff = m1.getMasterUser().diff(m2.getMasterUser());
        if(diff.length() > 0) throw new Exception("LockedJoinMessage: MASTER_FIELD: " + diff);
        diff = m1.getUser0().diff(m2.getUser0());
        if(diff.length() > 0) throw new Exception("LockedJoinMessage: USER_0_FIELD: " + diff);
        diff = m1.getUser1().diff(m2.getUser1());
        if(diff.length() > 0) throw new Exception("LockedJoinMessage: USER_1_FIELD: " + diff);
        diff = m1.getUser2().diff(m2.getUser2());
        if(diff.length() > 0) throw new Exception("LockedJoinMessage: USER_2_FIELD: " + diff);
        diff = m1.getUser3().diff(m2.getUser3());
        if(diff.length() > 0) throw new Exception("LockedJoinMessage: USER_3_FIELD: " + diff);
        if(m1.getRuleBitSum() != m2.getRuleBitSum()) throw new Exception("LockedJoinMessage: RULES_BIT_SUM_FIELD");
        if(m1.getSameIPSum() != m2.getSameIPSum()) throw new Exception("LockedJoinMessage: SAME_IP_SUM_FIELD");
    }

    /**
     * Checks a list message in three parts: a game-return value compared with !=, a delete
     * collection compared whole with equals, and add and update lists compared by size and then by
     * first element after sorting by descending code.
     */
    private static void testLockedListMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedListMessage m1 = new LockedListMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedListMessage.class);
        LockedListMessage m2 = Message.create(LockedListMessage.class, json, s.getBytes());

        if(m1.getGameReturn() != m2.getGameReturn()) throw new Exception("LockedListMessage: GAME_RETURN_FIELD");
        if(!m1.getDelete().equals(m2.getDelete())) throw new Exception("LockedListMessage: DELETE_FIELD");
        if(m1.getAdd().size() != m2.getAdd().size()) throw new Exception("LockedListMessage: ADD_FIELD size");
        if(m1.getAdd().size() > 0) {
            // With codes 4 and 11, compare(4, 11) returns 1, so 11 sorts first. The LockedView
            // with the highest code is the one compared.
            Comparator<LockedView> c = (o1, o2) -> {
                if(o1 == null) return 0;
                if(o2 == null) return 0;
                if(o1.getCode() < o2.getCode()) return 1;
                if(o1.getCode() > o2.getCode()) return -1;
                return 0;
            };
            Collections.sort(m1.getAdd(), c);
            Collections.sort(m2.getAdd(), c);

            LockedView u1 = m1.getAdd().get(0);
            LockedView u2 = m2.getAdd().get(0);
            if(u1 == null || u2 == null) throw new Exception("LockedListMessage: u1 == null || u2 == null");
            String diff = u1.diff(u2);
            if (diff.length() > 0) throw new Exception("LockedListMessage: ADD_FIELD: " + diff);
        }
        if(m1.getUpdate().size() != m2.getUpdate().size()) throw new Exception("LockedListMessage: UPDATE_FIELD size");
        if(m1.getUpdate().size() > 0) {
            // Update entries are a different element type from add entries, so they need their own
            // comparator, though it orders them by code in the same way.
            Comparator<LockedViewUpdate> c = (o1, o2) -> {
                if(o1 == null) return 0;
                if(o2 == null) return 0;
                if(o1.getCode() < o2.getCode()) return 1;
                if(o1.getCode() > o2.getCode()) return -1;
                return 0;
            };
            Collections.sort(m1.getUpdate(), c);
            Collections.sort(m2.getUpdate(), c);

            LockedViewUpdate u1 = m1.getUpdate().get(0);
            LockedViewUpdate u2 = m2.getUpdate().get(0);
            if(u1 == null || u2 == null) throw new Exception("LockedListMessage: u1 == null || u2 == null");
            // The diff text from the first update entry goes into the exception, just as it does
            // for the add list above.
            String diff = u1.diff(u2);
            if (diff.length() > 0) throw new Exception("LockedListMessage: UPDATE_FIELD: " + diff);
        }
    }

    /**
     * Compares the check-ready flag and the four per-user states, one state at a time in seat
     * order.
     */
    private static void testLockedReadinessMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        LockedReadinessMessage m1 = new LockedReadinessMessage();
        m1.fillStub();

        String s = json.toJson(m1, LockedReadinessMessage.class);
        LockedReadinessMessage m2 = Message.create(LockedReadinessMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("LockedReadinessMessage: CODE_FIELD");
        if(m1.isCheckReady() != m2.isCheckReady()) throw new Exception("LockedReadinessMessage: CHECK_READY_FIELD");
        if(m1.getUser0State() != m2.getUser0State()) throw new Exception("LockedReadinessMessage: USER_0_STATE_FIELD");
        if(m1.getUser1State() != m2.getUser1State()) throw new Exception("LockedReadinessMessage: USER_1_STATE_FIELD");
        if(m1.getUser2State() != m2.getUser2State()) throw new Exception("LockedReadinessMessage: USER_2_STATE_FIELD");
        if(m1.getUser3State() != m2.getUser3State()) throw new Exception("LockedReadinessMessage: USER_3_STATE_FIELD");
    }

    /**
     * Seeded with 125. Only getOnline is compared after decoding.
     */
    private static void testOnlineMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        OnlineMessage m1 = new OnlineMessage();
        m1.fillStub(125);

        String s = json.toJson(m1, OnlineMessage.class);
        OnlineMessage m2 = Message.create(OnlineMessage.class, json, s.getBytes());

        if(m1.getOnline() != m2.getOnline()) throw new Exception("AuthorizeMessage: ONLINE_FIELD");
    }

    /**
     * The same text and id checks as the locked chat check, without the master flag.
     */
    private static void testPartyChatMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyChatMessage m1 = new PartyChatMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyChatMessage.class);
        PartyChatMessage m2 = Message.create(PartyChatMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyChatMessage: CODE_FIELD");
        if(m1.getUserId() != m2.getUserId()) throw new Exception("PartyChatMessage: USER_ID_FIELD");
        if(!m1.getUserName().equals(m2.getUserName())) throw new Exception("PartyChatMessage: USER_NAME_FIELD");
        if(!m1.getMessage().equals(m2.getMessage())) throw new Exception("PartyChatMessage: MESSAGE_FIELD");
    }
    /**
     * Two fields: the code and the bot sum.
     */
    private static void testPartyGameBotMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyGameBotMessage m1 = new PartyGameBotMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyGameBotMessage.class);
        PartyGameBotMessage m2 = Message.create(PartyGameBotMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyGameBotMessage: CODE_FIELD");
        if(m1.getBotSum() != m2.getBotSum()) throw new Exception("PartyGameBotMessage: BOT_SUM_FIELD");
    }

    /**
     * The same two comparisons as the locked can-move check: the code with != and the card ids
     * with equals.
     */
    private static void testPartyGameCanMoveMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyGameCanMoveMessage m1 = new PartyGameCanMoveMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyGameCanMoveMessage.class);
        PartyGameCanMoveMessage m2 = Message.create(PartyGameCanMoveMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyGameCanMoveMessage: CODE_FIELD");
        if(!m1.getCardIds().equals(m2.getCardIds())) throw new Exception("PartyGameCanMoveMessage: CARD_IDS_FIELD");
    }

    /**
     * The moved card is compared through diff, as in the locked variant.
     */
    private static void testPartyGameCardMovedMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyGameCardMovedMessage m1 = new PartyGameCardMovedMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyGameCardMovedMessage.class);
        PartyGameCardMovedMessage m2 = Message.create(PartyGameCardMovedMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyGameCardMovedMessage: CODE_FIELD");
        String diff = m1.getPlayerCardID().diff(m2.getPlayerCardID());
        if(diff.length() > 0) throw new Exception("PartyGameCardMovedMessage: PLAYER_CARD_ID_FIELD: " + diff);
    }
    /**
     * Checks only the code and the player type.
     */
    private static void testPartyGameCardsTakenMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyGameCardsTakenMessage m1 = new PartyGameCardsTakenMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyGameCardsTakenMessage.class);
        PartyGameCardsTakenMessage m2 = Message.create(PartyGameCardsTakenMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyGameCardsTakenMessage: CODE_FIELD");
        if(m1.getPlayerType() != m2.getPlayerType()) throw new Exception("PartyGameCardsTakenMessage: PLAYER_TYPE_FIELD");
    }
    /**
     * The same field set as the locked distribution check, including the per-seat suit reads for
     * all four SeatIndex values.
     */
    private static void testPartyGameDistributionMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyGameDistributionMessage m1 = new PartyGameDistributionMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyGameDistributionMessage.class);
        PartyGameDistributionMessage m2 = Message.create(PartyGameDistributionMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyGameDistributionMessage: CODE_FIELD");
        if(m1.getTramp() != m2.getTramp()) throw new Exception("PartyGameDistributionMessage: TRAMP_FIELD");
        if(m1.getTrampPlayer() != m2.getTrampPlayer()) throw new Exception("PartyGameDistributionMessage: TRAMP_PLAYER_FIELD");
        if(m1.isFirst() != m2.isFirst()) throw new Exception("PartyGameDistributionMessage: IS_FIRST_FIELD");
        if(m1.getMovingPlayerType() != m2.getMovingPlayerType()) throw new Exception("PartyGameDistributionMessage: MOVING_PLAYER_TYPE_FIELD");
        if(!m1.getCardIds().equals(m2.getCardIds())) throw new Exception("PartyGameCanMoveMessage: CARD_IDS_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_0) != m2.getPlayerSuit(SeatIndex.PLAYER_0)) throw new Exception("PartyGameDistributionMessage: SUIT_PLAYER_0_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_1) != m2.getPlayerSuit(SeatIndex.PLAYER_1)) throw new Exception("PartyGameDistributionMessage: SUIT_PLAYER_1_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_2) != m2.getPlayerSuit(SeatIndex.PLAYER_2)) throw new Exception("PartyGameDistributionMessage: SUIT_PLAYER_2_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_3) != m2.getPlayerSuit(SeatIndex.PLAYER_3)) throw new Exception("PartyGameDistributionMessage: SUIT_PLAYER_3_FIELD");
    }
    /**
     * Unlike the locked finish checks, this reads master, hidden and not-use-bot flags, and it has
     * no master user or winner values. The MMR change, outcome flags and user strike are still
     * compared.
     */
    private static void testPartyGameFinishMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyGameFinishMessage m1 = new PartyGameFinishMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyGameFinishMessage.class);
        PartyGameFinishMessage m2 = Message.create(PartyGameFinishMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyGameFinishMessage: CODE_FIELD");
        if(m1.isMaster() != m2.isMaster()) throw new Exception("PartyGameFinishMessage: HIDDEN_FIELD");
        if(m1.isHidden() != m2.isHidden()) throw new Exception("PartyGameFinishMessage: TRAMP_PLAYER_FIELD");
        if(m1.isNotUseBot() != m2.isNotUseBot()) throw new Exception("PartyGameFinishMessage: NOT_USE_BOT_FIELD");
        // The four seat users are compared through diff, and each failure stops the method before
        // the next user is read.
        String diff = m1.getUser0().diff(m2.getUser0());
        if(diff.length() > 0) throw new Exception("PartyGameFinishMessage: USER_0_FIELD: " + diff);
        diff = m1.getUser1().diff(m2.getUser1());
        if(diff.length() > 0) throw new Exception("PartyGameFinishMessage: USER_1_FIELD: " + diff);
        diff = m1.getUser2().diff(m2.getUser2());
        if(diff.length() > 0) throw new Exception("PartyGameFinishMessage: USER_2_FIELD: " + diff);
        diff = m1.getUser3().diff(m2.getUser3());
        if(diff.length() > 0) throw new Exception("PartyGameFinishMessage: USER_3_FIELD: " + diff);

        if(m1.getRuleBitSum() != m2.getRuleBitSum()) throw new Exception("PartyGameFinishMessage: RULES_BIT_SUM_FIELD");
        if(m1.getSameIPSum() != m2.getSameIPSum()) throw new Exception("PartyGameFinishMessage: SAME_IP_SUM_FIELD");
        if(m1.getDiffMmr() != m2.getDiffMmr()) throw new Exception("PartyGameFinishMessage: DIFF_MMR_FIELD");
        if(m1.isWin() != m2.isWin()) throw new Exception("PartyGameFinishMessage: IS_WIN_FIELD");
        if(m1.isNaked() != m2.isNaked()) throw new Exception("PartyGameFinishMessage: IS_NAKED_FIELD");
        if(m1.isBlind() != m2.isBlind()) throw new Exception("PartyGameFinishMessage: IS_BLIND_FIELD");
        if(m1.isStrike() != m2.isStrike()) throw new Exception("PartyGameFinishMessage: IS_STRIKE_FIELD");
        if(m1.getUserStrike() != m2.getUserStrike()) throw new Exception("PartyGameFinishMessage: USER_STRIKE_FIELD");
    }
    /**
     * Compares only scalar fields: team eyes, team points and the eggs flag.
     */
    private static void testPartyGamePointMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyGamePointMessage m1 = new PartyGamePointMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyGamePointMessage.class);
        PartyGamePointMessage m2 = Message.create(PartyGamePointMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyGamePointMessage: CODE_FIELD");
        if(m1.getBlackTeamEyes() != m2.getBlackTeamEyes()) throw new Exception("PartyGamePointMessage: BLACK_TEAM_EYES_FIELD");
        if(m1.getRedTeamEyes() != m2.getRedTeamEyes()) throw new Exception("PartyGamePointMessage: RED_TEAM_EYES_FIELD");
        if(m1.getBlackTeamPoints() != m2.getBlackTeamPoints()) throw new Exception("PartyGamePointMessage: BLACK_TEAM_POINTS_FIELD");
        if(m1.getRedTeamPoints() != m2.getRedTeamPoints()) throw new Exception("PartyGamePointMessage: RED_TEAM_POINTS_FIELD");
        if(m1.isEggs() != m2.isEggs()) throw new Exception("PartyGamePointMessage: EGGS_FIELD");
    }
    /**
     * Follows the same layout as the LockedGameJoinMessage check, without the role and with a bot
     * sum compared at the end.
     */
    private static void testPartyGameReturnMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyGameReturnMessage m1 = new PartyGameReturnMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyGameReturnMessage.class);
        PartyGameReturnMessage m2 = Message.create(PartyGameReturnMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyGameReturnMessage: CODE_FIELD");
        String diff = m1.getUser0().diff(m2.getUser0());
        if(diff.length() > 0) throw new Exception("PartyGameReturnMessage: USER_0_FIELD: " + diff);
        diff = m1.getUser1().diff(m2.getUser1());
        if(diff.length() > 0) throw new Exception("PartyGameReturnMessage: USER_1_FIELD: " + diff);
        diff = m1.getUser2().diff(m2.getUser2());
        if(diff.length() > 0) throw new Exception("PartyGameReturnMessage: USER_2_FIELD: " + diff);
        diff = m1.getUser3().diff(m2.getUser3());
        if(diff.length() > 0) throw new Exception("PartyGameReturnMessage: USER_3_FIELD: " + diff);

        if(m1.getBlackTeamEyes() != m2.getBlackTeamEyes()) throw new Exception("PartyGameReturnMessage: BLACK_TEAM_EYES_FIELD");
        if(m1.getRedTeamEyes() != m2.getRedTeamEyes()) throw new Exception("PartyGameReturnMessage: RED_TEAM_EYES_FIELD");
        if(m1.isEggs() != m2.isEggs()) throw new Exception("PartyGameReturnMessage: EGGS_FIELD");
        if(m1.getTramp() != m2.getTramp()) throw new Exception("PartyGameReturnMessage: TRAMP_FIELD");
        if(m1.getTrampPlayer() != m2.getTrampPlayer()) throw new Exception("PartyGameReturnMessage: TRAMP_PLAYER_FIELD");
        if(m1.isFirst() != m2.isFirst()) throw new Exception("PartyGameReturnMessage: IS_FIRST_FIELD");
        if(m1.getMovingPlayerType() != m2.getMovingPlayerType()) throw new Exception("PartyGameReturnMessage: MOVING_PLAYER_TYPE_FIELD");
        if(!m1.getCardIds().equals(m2.getCardIds())) throw new Exception("PartyGameCanMoveMessage: CARD_IDS_FIELD");

        // Sizes are compared first, so the get(0) calls inside the block below always have an
        // element on both sides.
        if(m1.getCardsOnTable().size() != m2.getCardsOnTable().size()) throw new Exception("PartyGameCanMoveMessage: CARDS_ON_TABLE_FIELD size");
        if(m1.getCardsOnTable().size() > 0) {
            // This comparator has the same form as the card comparators in the locked join check.
            // It is repeated per list because each lambda is local to its own block.
            Comparator<PlayerCardID> c = (o1, o2) -> {
                if(o1 == null) return 0;
                if(o2 == null) return 0;
                if(o1.getCardID() < o2.getCardID()) return 1;
                if(o1.getCardID() > o2.getCardID()) return -1;
                return 0;
            };
            Collections.sort(m1.getCardsOnTable(), c);
            Collections.sort(m2.getCardsOnTable(), c);

            PlayerCardID p1 = m1.getCardsOnTable().get(0);
            PlayerCardID p2 = m2.getCardsOnTable().get(0);
            if(p1 == null || p2 == null) throw new Exception("PartyGameCanMoveMessage: u1 == null || u2 == null");
            diff = p1.diff(p2);
            if (diff.length() > 0) throw new Exception("PartyGameCanMoveMessage: CARDS_ON_TABLE_FIELD: " + diff);
        }
        if(m1.getLastRoundCards().size() != m2.getLastRoundCards().size()) throw new Exception("PartyGameCanMoveMessage: LAST_ROUND_CARDS_FIELD size");
        // The last-round list is sorted separately from the table list, so a difference in one
        // list does not change which entry of the other list is compared.
        if(m1.getLastRoundCards().size() > 0) {
            Comparator<PlayerCardID> c = (o1, o2) -> {
                if(o1 == null) return 0;
                if(o2 == null) return 0;
                if(o1.getCardID() < o2.getCardID()) return 1;
                if(o1.getCardID() > o2.getCardID()) return -1;
                return 0;
            };
            Collections.sort(m1.getLastRoundCards(), c);
            Collections.sort(m2.getLastRoundCards(), c);

            PlayerCardID p1 = m1.getLastRoundCards().get(0);
            PlayerCardID p2 = m2.getLastRoundCards().get(0);
            if(p1 == null || p2 == null) throw new Exception("PartyGameCanMoveMessage: u1 == null || u2 == null");
            diff = p1.diff(p2);
            if (diff.length() > 0) throw new Exception("PartyGameCanMoveMessage: LAST_ROUND_CARDS_FIELD: " + diff);
        }
        // Per-seat card counts and suits are compared one seat at a time, in the order PLAYER_0 to
        // PLAYER_3.
        if(m1.getPlayerCardCount(SeatIndex.PLAYER_0) != m2.getPlayerCardCount(SeatIndex.PLAYER_0)) throw new Exception("PartyGameReturnMessage: CARD_COUNT_PLAYER_0_FIELD");
        if(m1.getPlayerCardCount(SeatIndex.PLAYER_1) != m2.getPlayerCardCount(SeatIndex.PLAYER_1)) throw new Exception("PartyGameReturnMessage: CARD_COUNT_PLAYER_1_FIELD");
        if(m1.getPlayerCardCount(SeatIndex.PLAYER_2) != m2.getPlayerCardCount(SeatIndex.PLAYER_2)) throw new Exception("PartyGameReturnMessage: CARD_COUNT_PLAYER_2_FIELD");
        if(m1.getPlayerCardCount(SeatIndex.PLAYER_3) != m2.getPlayerCardCount(SeatIndex.PLAYER_3)) throw new Exception("PartyGameReturnMessage: CARD_COUNT_PLAYER_3_FIELD");

        if(m1.getPlayerSuit(SeatIndex.PLAYER_0) != m2.getPlayerSuit(SeatIndex.PLAYER_0)) throw new Exception("PartyGameReturnMessage: SUIT_PLAYER_0_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_1) != m2.getPlayerSuit(SeatIndex.PLAYER_1)) throw new Exception("PartyGameReturnMessage: SUIT_PLAYER_1_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_2) != m2.getPlayerSuit(SeatIndex.PLAYER_2)) throw new Exception("PartyGameReturnMessage: SUIT_PLAYER_2_FIELD");
        if(m1.getPlayerSuit(SeatIndex.PLAYER_3) != m2.getPlayerSuit(SeatIndex.PLAYER_3)) throw new Exception("PartyGameReturnMessage: SUIT_PLAYER_3_FIELD");

        if(m1.getRuleBitSum() != m2.getRuleBitSum()) throw new Exception("PartyGameReturnMessage: RULES_BIT_SUM_FIELD");
        // The bot sum is the final field compared, after the rule sum.
        if(m1.getBotSum() != m2.getBotSum()) throw new Exception("PartyGameReturnMessage: BOT_SUM_FIELD");
    }
    /**
     * The same checks as the locked start check, plus the bot sum.
     */
    private static void testPartyGameStartMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyGameStartMessage m1 = new PartyGameStartMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyGameStartMessage.class);
        PartyGameStartMessage m2 = Message.create(PartyGameStartMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyGameStartMessage: CODE_FIELD");
        String diff = m1.getUser0().diff(m2.getUser0());
        if(diff.length() > 0) throw new Exception("PartyGameStartMessage: USER_0_FIELD: " + diff);
        diff = m1.getUser1().diff(m2.getUser1());
        if(diff.length() > 0) throw new Exception("PartyGameStartMessage: USER_1_FIELD: " + diff);
        diff = m1.getUser2().diff(m2.getUser2());
        if(diff.length() > 0) throw new Exception("PartyGameStartMessage: USER_2_FIELD: " + diff);
        diff = m1.getUser3().diff(m2.getUser3());
        if(diff.length() > 0) throw new Exception("PartyGameStartMessage: USER_3_FIELD: " + diff);
        if(m1.getRuleBitSum() != m2.getRuleBitSum()) throw new Exception("PartyGameStartMessage: RULES_BIT_SUM_FIELD");
        if(m1.getBotSum() != m2.getBotSum()) throw new Exception("PartyGameStartMessage: BOT_SUM_FIELD");
    }
    /**
     * Compares the code, the four seat users through diff, and the bot sum.
     */
    private static void testPartyGameUsersMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyGameUsersMessage m1 = new PartyGameUsersMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyGameUsersMessage.class);
        PartyGameUsersMessage m2 = Message.create(PartyGameUsersMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyGameUsersMessage: CODE_FIELD");
        String diff = m1.getUser0().diff(m2.getUser0());
        if(diff.length() > 0) throw new Exception("PartyGameUsersMessage: USER_0_FIELD: " + diff);
        diff = m1.getUser1().diff(m2.getUser1());
        if(diff.length() > 0) throw new Exception("PartyGameUsersMessage: USER_1_FIELD: " + diff);
        diff = m1.getUser2().diff(m2.getUser2());
        if(diff.length() > 0) throw new Exception("PartyGameUsersMessage: USER_2_FIELD: " + diff);
        diff = m1.getUser3().diff(m2.getUser3());
        if(diff.length() > 0) throw new Exception("PartyGameUsersMessage: USER_3_FIELD: " + diff);
        if(m1.getBotSum() != m2.getBotSum()) throw new Exception("PartyGameUsersMessage: BOT_SUM_FIELD");
    }
    /**
     * Reads hidden and not-use-bot flags in place of the no-viewer flag, and has no master user,
     * unlike the locked join check. The rule and same-IP sums are compared at the end.
     */
    private static void testPartyJoinMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyJoinMessage m1 = new PartyJoinMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyJoinMessage.class);
        PartyJoinMessage m2 = Message.create(PartyJoinMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyJoinMessage: CODE_FIELD");
        if(m1.isMaster() != m2.isMaster()) throw new Exception("PartyJoinMessage: IS_MASTER_FIELD");
        if(m1.isHidden() != m2.isHidden()) throw new Exception("PartyJoinMessage: HIDDEN_FIELD");
        if(m1.isNotUseBot() != m2.isNotUseBot()) throw new Exception("PartyJoinMessage: NOT_USE_BOT_FIELD");
        String diff = m1.getUser0().diff(m2.getUser0());
        if(diff.length() > 0) throw new Exception("PartyJoinMessage: USER_0_FIELD: " + diff);
        diff = m1.getUser1().diff(m2.getUser1());
        if(diff.length() > 0) throw new Exception("PartyJoinMessage: USER_1_FIELD: " + diff);
        diff = m1.getUser2().diff(m2.getUser2());
        if(diff.length() > 0) throw new Exception("PartyJoinMessage: USER_2_FIELD: " + diff);
        diff = m1.getUser3().diff(m2.getUser3());
        if(diff.length() > 0) throw new Exception("PartyJoinMessage: USER_3_FIELD: " + diff);
        if(m1.getRuleBitSum() != m2.getRuleBitSum()) throw new Exception("PartyJoinMessage: RULES_BIT_SUM_FIELD");
        if(m1.getSameIPSum() != m2.getSameIPSum()) throw new Exception("PartyGameReturnMessage: SAME_IP_SUM_FIELD");
    }
    /**
     * Has the same shape as the LockedListMessage check, with PartyView as the element type for
     * added entries and PartyCount for updates.
     */
    private static void testPartyListMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyListMessage m1 = new PartyListMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyListMessage.class);
        PartyListMessage m2 = Message.create(PartyListMessage.class, json, s.getBytes());

        if(m1.getGameReturn() != m2.getGameReturn()) throw new Exception("PartyListMessage: GAME_RETURN_FIELD");
        if(!m1.getDelete().equals(m2.getDelete())) throw new Exception("PartyListMessage: DELETE_FIELD");
        if(m1.getAdd().size() != m2.getAdd().size()) throw new Exception("PartyListMessage: ADD_FIELD size");
        if(m1.getAdd().size() > 0) {
            // Orders by descending code: with codes 2 and 7, compare(2, 7) returns 1, so the entry
            // with code 7 is the one compared.
            Comparator<PartyView> c = (o1, o2) -> {
                if(o1 == null) return 0;
                if(o2 == null) return 0;
                if(o1.getCode() < o2.getCode()) return 1;
                if(o1.getCode() > o2.getCode()) return -1;
                return 0;
            };
            Collections.sort(m1.getAdd(), c);
            Collections.sort(m2.getAdd(), c);

            PartyView u1 = m1.getAdd().get(0);
            PartyView u2 = m2.getAdd().get(0);
            if(u1 == null || u2 == null) throw new Exception("PartyListMessage: u1 == null || u2 == null");
            String diff = u1.diff(u2);
            if (diff.length() > 0) throw new Exception("PartyListMessage: ADD_FIELD: " + diff);
        }
        if(m1.getUpdate().size() != m2.getUpdate().size()) throw new Exception("PartyListMessage: UPDATE_FIELD size");
        if(m1.getUpdate().size() > 0) {
            // Update entries use their own comparator because PartyCount is a different element
            // type from PartyView. The ordering rule is the same.
            Comparator<PartyCount> c = (o1, o2) -> {
                if(o1 == null) return 0;
                if(o2 == null) return 0;
                if(o1.getCode() < o2.getCode()) return 1;
                if(o1.getCode() > o2.getCode()) return -1;
                return 0;
            };
            Collections.sort(m1.getUpdate(), c);
            Collections.sort(m2.getUpdate(), c);

            PartyCount u1 = m1.getUpdate().get(0);
            PartyCount u2 = m2.getUpdate().get(0);
            if(u1 == null || u2 == null) throw new Exception("PartyListMessage: u1 == null || u2 == null");
            String diff = u1.diff(u2);
            if (diff.length() > 0) throw new Exception("PartyListMessage: UPDATE_FIELD: " + diff);
        }
    }
    /**
     * Compares the check-ready flag and the four per-user states, the same as the locked readiness
     * check.
     */
    private static void testPartyReadinessMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        PartyReadinessMessage m1 = new PartyReadinessMessage();
        m1.fillStub();

        String s = json.toJson(m1, PartyReadinessMessage.class);
        PartyReadinessMessage m2 = Message.create(PartyReadinessMessage.class, json, s.getBytes());

        if(m1.getCode() != m2.getCode()) throw new Exception("PartyReadinessMessage: CODE_FIELD");
        if(m1.isCheckReady() != m2.isCheckReady()) throw new Exception("PartyReadinessMessage: CHECK_READY_FIELD");
        if(m1.getUser0State() != m2.getUser0State()) throw new Exception("PartyReadinessMessage: USER_0_STATE_FIELD");
        if(m1.getUser1State() != m2.getUser1State()) throw new Exception("PartyReadinessMessage: USER_1_STATE_FIELD");
        if(m1.getUser2State() != m2.getUser2State()) throw new Exception("PartyReadinessMessage: USER_2_STATE_FIELD");
        if(m1.getUser3State() != m2.getUser3State()) throw new Exception("PartyReadinessMessage: USER_3_STATE_FIELD");
    }
    /**
     * Entries are ordered by descending ID, then by descending Mmr, the same rule as the
     * ignore-list check. Only the first entry after sorting is compared through diff.
     */
    private static void testTopListMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");

        TopListMessage m1 = new TopListMessage();
        m1.fillStub();

        String s = json.toJson(m1, TopListMessage.class);
        TopListMessage m2 = Message.create(TopListMessage.class, json, s.getBytes());

        if(m1.getList().size() != m2.getList().size()) throw new Exception("TopListMessage: list size");
        if(m1.getList().size() > 0) {
            // With IDs 10 and 10 and Mmr 900 versus 1100, the IDs tie, so the Mmr comparison
            // returns 1 for (900, 1100) and the 1100 entry sorts first.
            Comparator<User> c = (o1, o2) -> {
                if(o1 == null) return 0;
                if(o2 == null) return 0;
                if(o1.getID() < o2.getID()) return 1;
                if(o1.getID() > o2.getID()) return -1;
                if(o1.getMmr() < o2.getMmr()) return 1;
                if(o1.getMmr() > o2.getMmr()) return -1;
                return 0;
            };
            Collections.sort(m1.getList(), c);
            Collections.sort(m2.getList(), c);

            User u1 = m1.getList().get(0);
            User u2 = m2.getList().get(0);
            if(u1 == null || u2 == null) throw new Exception("TopListMessage: u1 == null || u2 == null");
            String diff = u1.diff(u2);
            if (diff.length() > 0) throw new Exception("TopListMessage: LIST_FIELD: " + diff);
        }
    }
    /**
     * Uses the same seed values as the authorize check, 100 and "Name100". Only the user object is
     * compared, through diff.
     */
    private static void testUserMessage(Json json) throws Exception {
        if (json == null) throw new Exception("json == null");
        UserMessage m1 = new UserMessage();
        m1.fillStub(100, "Name100");

        String s = json.toJson(m1, UserMessage.class);
        UserMessage m2 = Message.create(UserMessage.class, json, s.getBytes());

        String diff = m1.getUser().diff(m2.getUser());
        if(diff.length() > 0) throw new Exception("UserMessage: USER_FIELD: " + diff);
    }
}
