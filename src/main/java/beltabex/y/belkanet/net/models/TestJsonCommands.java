/*
 * Runs round-trip checks on several command types. Each check builds a command from the class
 * constants, turns it into bytes with toBytes, parses them back with a create factory and compares
 * field by field. On the first mismatch it throws an Exception whose text names the command and
 * the field. test runs the checks in a fixed order inside one try block and logs either one OK
 * line or the error through Gdx.app under the TEST tag.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;

import com.badlogic.gdx.Gdx;

public class TestJsonCommands {
    //region CardIDCommand
    private static final int CARD_ID = 21;
    //endregion
    //region ChatCommand
    private static final String MESSAGE = "message1";
    //endregion
    //region CodeCommand
    private static final int CODE = 1006;
    //endregion
    //region NamePasswordCommand
    private static final String NAME = "name1";
    /**
     * Shared by the name-password check and the authorize check.
     */
    private static final String PASSWORD = "password1";
    //endregion
    //region AuthorizeCommand
    private static final String EMAIL = "tester@test.example";
    /**
     * Used only by the authorize check.
     */
    private static final int VERSION = 101;
    //endregion
    //region PartyCreateCommand
    private static final boolean HIDDEN = false;
    private static final boolean NOT_USE_BOT = true;
    /**
     * Has a fractional part, and the party-create check compares it with !=, so the JSON round
     * trip must return exactly the same float value.
     */
    private static final float MIN_MMR = 53.89F;
    /**
     * RULE_SUM feeds both the party-create and the locked-create checks, and FLAG feeds both flag
     * checks.
     */
    private static final byte RULE_SUM = 3;
    //endregion
    //region PartyFlagCommand
    private static final byte FLAG = 1;
    //endregion
    //region LockedCreateCommand
    private static final boolean NOT_VIEWER = true;
    //endregion

    //region public methods

    public static void test(Json json) {
        // The first check that throws ends the run, so the commands after it are not checked in
        // that call. If json is null, each check returns at once and the OK line is still logged.
        try {
            testAuthorizeCommand(json);
            testCardIDCommand(json);
            testChatCommand(json);
            testCodeCommand(json);
            testNamePasswordCommand(json);
            testPartyCreateCommand(json);
            testPartyFlagCommand(json);
            testLockedCreateCommand(json);
            testLockedFlagCommand(json);
            Gdx.app.log("TEST", "TestJsonCommands: OK");
        } catch (Exception e) {
            // The logged text is the exception's toString, which includes the command and field
            // label given when the check threw.
            Gdx.app.error("TEST", "TestJsonCommands: " + e);
        }
    }

    //endregion

    private static void testAuthorizeCommand(Json json) throws Exception {
        if (json == null) return;
        // Built from the class constants, so a mismatch below points at how AuthorizeCommand
        // writes or reads that field.
        final AuthorizeCommand original = new AuthorizeCommand(EMAIL, PASSWORD, VERSION);
        final byte[] bytes = original.toBytes(json);
        final AuthorizeCommand parsed = AuthorizeCommand.create(json, bytes);
        // equals is called on the original's value, so a parsed null compares as false and is
        // reported as a mismatch of that field.
        if (!original.getEmail().equals(parsed.getEmail())) throw new Exception("AuthorizeCommand: EMAIL");
        if (!original.getPassword().equals(parsed.getPassword())) throw new Exception("AuthorizeCommand: PASSWORD");
        if (original.getVersion() != parsed.getVersion()) throw new Exception("AuthorizeCommand: VERSION");
    }

    private static void testCardIDCommand(Json json) throws Exception {
        if (json == null) return;
        final CardIDCommand original = new CardIDCommand(CARD_ID);
        final byte[] bytes = original.toBytes(json);
        // Uses the generic Command.create with the class instead of a class-specific factory; both
        // take the Json and the bytes.
        final CardIDCommand parsed = Command.create(CardIDCommand.class, json, bytes);
        if (original.getCardID() != parsed.getCardID()) throw new Exception("CardIDCommand: CARD_ID");
    }

    public static void testChatCommand(Json json) throws Exception {
        if (json == null) return;
        final ChatCommand original = new ChatCommand(MESSAGE);
        final byte[] bytes = original.toBytes(json);
        final ChatCommand parsed = ChatCommand.create(json, bytes);
        if (!original.getMessage().equals(parsed.getMessage())) throw new Exception("ChatCommand: MESSAGE");
    }

    public static void testCodeCommand(Json json) throws Exception {
        if (json == null) return;
        final CodeCommand original = new CodeCommand(CODE);
        final byte[] bytes = original.toBytes(json);
        final CodeCommand parsed = CodeCommand.create(json, bytes);
        if (original.getCode() != parsed.getCode()) throw new Exception("CodeCommand: CODE");
    }

    public static void testLockedCreateCommand(Json json) throws Exception {
        if (json == null) return;
        // NOT_VIEWER fills the first constructor argument and is checked back through isNoViewer.
        final LockedCreateCommand original = new LockedCreateCommand(NOT_VIEWER, RULE_SUM);
        final byte[] bytes = original.toBytes(json);
        final LockedCreateCommand parsed = LockedCreateCommand.create(json, bytes);
        if (original.isNoViewer() != parsed.isNoViewer()) throw new Exception("LockedCreateCommand: NO_VIEWER");
        if (original.getRuleSum() != parsed.getRuleSum()) throw new Exception("LockedCreateCommand: RULE_SUM");
    }

    public static void testLockedFlagCommand(Json json) throws Exception {
        if (json == null) return;
        final LockedFlagCommand original = new LockedFlagCommand(FLAG);
        final byte[] bytes = original.toBytes(json);
        final LockedFlagCommand parsed = LockedFlagCommand.create(json, bytes);
        if (original.getFlag() != parsed.getFlag()) throw new Exception("LockedCreateCommand: FLAG");
    }

    public static void testNamePasswordCommand(Json json) throws Exception {
        if (json == null) return;
        final NamePasswordCommand original = new NamePasswordCommand(NAME, PASSWORD);
        final byte[] bytes = original.toBytes(json);
        final NamePasswordCommand parsed = NamePasswordCommand.create(json, bytes);
        if (!original.getName().equals(parsed.getName())) throw new Exception("NamePasswordCommand: NAME");
        if (!original.getPassword().equals(parsed.getPassword())) throw new Exception("NamePasswordCommand: PASSWORD");
    }

    /**
     * The four constructor arguments are checked in the same order they are passed, so the first
     * differing one names the failure.
     */
    public static void testPartyCreateCommand(Json json) throws Exception {
        if (json == null) return;
        final PartyCreateCommand original = new PartyCreateCommand(HIDDEN, NOT_USE_BOT, MIN_MMR, RULE_SUM);
        final byte[] bytes = original.toBytes(json);
        final PartyCreateCommand parsed = PartyCreateCommand.create(json, bytes);
        if (original.isHidden() != parsed.isHidden()) throw new Exception("PartyCreateCommand: HIDDEN");
        if (original.isNotUseBot() != parsed.isNotUseBot()) throw new Exception("PartyCreateCommand: NOT_USE_BOT");
        if (original.getMinMmr() != parsed.getMinMmr()) throw new Exception("PartyCreateCommand: MIN_MMR");
        if (original.getRuleSum() != parsed.getRuleSum()) throw new Exception("PartyCreateCommand: RULE_SUM");
    }

    /**
     * Uses the same FLAG constant as the locked-flag check, so both commands are tested with the
     * value 1.
     */
    public static void testPartyFlagCommand(Json json) throws Exception {
        if (json == null) return;
        final PartyFlagCommand original = new PartyFlagCommand(FLAG);
        final byte[] bytes = original.toBytes(json);
        final PartyFlagCommand parsed = PartyFlagCommand.create(json, bytes);
        if (original.getFlag() != parsed.getFlag()) throw new Exception("PartyFlagCommand: FLAG");
    }
}
