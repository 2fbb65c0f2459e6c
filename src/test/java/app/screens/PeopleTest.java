/*
 * Checks the people screens (top lists, black list and user dialog) against files placed under the
 * data directory and packets from the test server. serve writes a file before the client asks for
 * it, so a test that serves nothing sees how the client handles a missing file. Each test logs in,
 * opens a screen by its button, then waits on shown text or polls a condition, reading actors on
 * the game thread.
 */
package app.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

import javax.imageio.ImageIO;

import app.agreement.LobbyTexts;
import beltabex.y.belkanet.views.UserButton;
import beltabex.y.belkanet.views.UserDialog;
import beltabex.y.belkanet.views.UserImageView;

public class PeopleTest extends GameDriver {

    /**
     * Bob's full record for the user dialog; its r, c, f, j and k values are among the texts the
     * dialog test expects to see.
     */
    private static final String BOB = "{\"a\":9,\"b\":\"Bob\",\"c\":31,\"d\":4,\"e\":2,\"f\":19,\"g\":5,\"h\":1,\"i\":3,"
            + "\"j\":12,\"k\":40,\"l\":2,\"q\":6,\"r\":1523.5,\"t\":\"2019-05-04\"}";

    /** J16: a user's picture is downloaded from /images/ into the dialog and kept; a user without one keeps the default picture. */
    @Test
    public void avatarsDownloadedAndShown() throws Exception {
        byte[] jpeg = jpeg();
        serve("top/0", topList("P", 1, 100));
        // Only P2, id 102 since topList numbers users from 101, gets a picture file; P1 has none.
        serve("images/102.jpg", jpeg);
        login();
        click(button("top-100"));
        waitScreen(UserListScreen.class);
        waitText("P100");
        click("P1");
        // P1 has no picture on the server, so the view keeps its default and has no texture.
        assertNull(texture(dialogPicture()));
        click(text(LobbyTexts::getCloseText));
        click("P2");
        waitUntil(() -> texture(dialogPicture()) != null);
        // The download is kept as 102.jpg in local storage, byte for byte as served.
        assertArrayEquals(jpeg, onGame(() -> Gdx.files.local("102.jpg").readBytes()));
        click(text(LobbyTexts::getCloseText));
        click("P1");
        assertNull(texture(dialogPicture()));
        // No local file is written for a user whose picture is missing.
        assertFalse(onGame(() -> Gdx.files.local("101.jpg").exists()));
        click(text(LobbyTexts::getCloseText));
        click("P2");
        assertNotNull(texture(dialogPicture()));
    }

    /** J17: the current list, then 2017 and 2018, each of 100 users; back to the current one asks with the last update mark; the MMR help opens and closes. */
    @Test
    public void topLists() throws Exception {
        serve("top/0", topList("P", 5, 100));
        // The first list carries update mark 5, so the later return to the current list must ask
        // for top/5, which serves the S list.
        serve("top/5", topList("S", 6, 100));
        serve("topv1/0", topList("Q", 1, 100));
        serve("topv2/0", topList("R", 1, 100));
        login();
        click(button("top-100"));
        waitScreen(UserListScreen.class);
        waitText("P100");
        assertEquals(Arrays.asList("P1", "P2", "P3"), names().subList(0, 3));
        click(button("help"));
        waitText(text(LobbyTexts::getCloseText));
        click(text(LobbyTexts::getCloseText));
        assertFalse(shows(text(LobbyTexts::getCloseText)));
        click(button("top-v1"));
        waitScreen(UserListScreen.class);
        waitText("Q100");
        assertTrue(shows("(2017)"));
        // Going back from the 2017 list loads the current list again with that mark, as S100
        // shows.
        click(button("back"));
        waitScreen(UserListScreen.class);
        waitText("S100");
        click(button("top-v2"));
        waitScreen(UserListScreen.class);
        waitText("R100");
        assertTrue(shows("(2018)"));
    }

    /** J17 check: a list of other than 100 users shows nothing. */
    @Test
    public void topListOfOtherSizeShowsNothing() throws Exception {
        serve("top/0", topList("P", 1, 99));
        login();
        click(button("top-100"));
        waitScreen(UserListScreen.class);
        pause(500);
        // With 99 users the first button's label stays empty.
        assertEquals("", names().get(0));
    }

    /** J18: the black list sorted by name; a removal answered no sends nothing, yes removes the user (43); clear all empties it (44). */
    @Test
    public void blackList() throws Exception {
        serve("ign/7", "{\"a\":[{\"a\":12,\"b\":\"Zed\",\"c\":1400.0},{\"a\":9,\"b\":\"Bob\",\"c\":1500.0},"
                + "{\"a\":11,\"b\":\"amy\",\"c\":1450.0}]}");
        login();
        click(button("ignore"));
        waitScreen(IgnoreListScreen.class);
        waitText("Zed");
        // amy before Bob shows the sort ignores case; plain String order would put Bob and Zed
        // before amy.
        assertEquals(Arrays.asList("amy", "Bob", "Zed"), names());
        click("Bob");
        // Cancelling the first confirmation sends nothing, so the 43 below carries Bob's id from
        // the second one.
        click(text(LobbyTexts::getCancelText));
        click("Bob");
        assertTrue(shows(String.format(text(LobbyTexts::getRemoveIgnoreFormat), "Bob")));
        click(text(LobbyTexts::getOkText));
        assertEquals("{\"a\":9}", received(43));
        server.send(43, "{}");
        waitUntil(() -> names().equals(Arrays.asList("amy", "Zed")));
        click(button("clear"));
        waitText(text(LobbyTexts::getClearIgnoreMessage));
        click(text(LobbyTexts::getOkText));
        assertEquals("{}", received(44));
        server.send(44, "{}");
        waitText(text(LobbyTexts::getEmptyIgnoreText));
        assertTrue(names().isEmpty());
    }

    /** J18 errors: a list that cannot be had shows the empty text; refused removal (34) and clearing (35) show their toasts and keep the list. */
    @Test
    public void blackListErrors() throws Exception {
        login();
        click(button("ignore"));
        waitScreen(IgnoreListScreen.class);
        // Nothing is served yet for ign/7, so the list cannot be had and the empty text shows.
        waitText(text(LobbyTexts::getEmptyIgnoreText));
        // Serving the file now and reopening the screen shows the list is fetched again on each
        // visit.
        serve("ign/7", "{\"a\":[{\"a\":9,\"b\":\"Bob\",\"c\":1500.0}]}");
        click(button("back"));
        waitScreen(HomeScreen.class);
        click(button("ignore"));
        waitScreen(IgnoreListScreen.class);
        waitText("Bob");
        click("Bob");
        click(text(LobbyTexts::getOkText));
        received(43);
        // Error packet 4 with code 34 refuses the removal; code 35 below refuses the clearing, and
        // Bob stays either way.
        server.send(4, "{\"a\":34}");
        waitText(text(LobbyTexts::getErrorText22));
        click(button("clear"));
        click(text(LobbyTexts::getOkText));
        received(44);
        server.send(4, "{\"a\":35}");
        waitText(text(LobbyTexts::getErrorText23));
        assertEquals(Arrays.asList("Bob"), names());
    }

    /** J19: in a room a seat opens the user dialog with the statistics in its four columns (none for the own seat); to ignore (42) hides the user's chat, from ignore (43) shows it again. */
    @Test
    public void userDialogIgnoreInRoom() throws Exception {
        login();
        click(text(LobbyTexts::joinText));
        waitScreen(PartyListScreen.class);
        // The own user Ann sits under e, BOB under f and Cat under g.
        server.send(82, "{\"a\":1234,\"b\":false,\"c\":false,\"d\":false,\"e\":" + user(7, "Ann") + ",\"f\":" + BOB
                + ",\"g\":" + user(10, "Cat") + ",\"i\":0,\"j\":0}");
        waitScreen(PartyScreen.class);
        click("Ann");
        assertFalse(shows(text(LobbyTexts::getToIgnoreText)));
        click(text(LobbyTexts::getCloseText));
        click("Bob");
        // Each expected text is also the assertion message, so a failure names the missing value.
        for (String shown : new String[]{"1523.5", "(62%) 31", "19", "2019-05-04", "12", "40"}) assertTrue(shown, shows(shown));
        UserDialog dialog = all(UserDialog.class).get(0);
        assertEquals(4, (int) onGame(dialog::getColumns));
        ignoreHidesChat(text(LobbyTexts::getIgnoreListUpdatedText), this::chat, 10, "Cat");
    }

    /** J19 in a private room: to ignore (42) hides the user's chat there too, from ignore (43) shows it again. */
    @Test
    public void userDialogIgnoreInPrivateRoom() throws Exception {
        login();
        click(text(LobbyTexts::lockedListText));
        waitScreen(LockedGamesScreen.class);
        click(button("search"));
        waitScreen(CodeJoinView.class);
        // Enters the code digit by digit; after the fourth digit the client has sent it as 71.
        for (char digit : "4321".toCharArray()) click(button("code-" + digit));
        assertEquals("{\"a\":4321}", received(71));
        server.send(102, "{\"a\":4321,\"b\":false,\"c\":false,\"d\":" + user(11, "Dan") + ",\"e\":" + user(7, "Ann") + ",\"f\":" + BOB + ",\"i\":0,\"j\":0}");
        waitScreen(LockedGameView.class);
        click("Bob");
        ignoreHidesChat(text(LobbyTexts::getCountChangedText), this::privateChat, 11, "Dan");
    }

    /**
     * Sends a private-room chat line as 106; b is true only for id 11, Dan, who is listed under d
     * in this room's join.
     */
    private void privateChat(int id, String name, String line) throws Exception {
        server.send(106, "{\"a\":4321,\"b\":" + (id == 11) + ",\"c\":" + id + ",\"d\":\"" + name + "\",\"e\":\"" + line + "\"}");
    }

    /**
     * Lets ignoreHidesChat drive either room's chat packet, 86 or 106, through the same steps.
     */
    private interface Chat {
        void send(int id, String name, String line) throws Exception;
    }

    /** Ignores Bob (id 9) from his open dialog: his chat is hidden, and shows again once he is taken off the list. */
    private void ignoreHidesChat(String confirmation, Chat chat, int otherId, String other) throws Exception {
        click(text(LobbyTexts::getToIgnoreText));
        assertEquals("{\"a\":9}", received(42));
        server.send(42, "{}");
        waitText(confirmation);
        // Bob's line goes out before the other user's, so once the later line shows, Bob's would
        // have shown too had it not been hidden.
        chat.send(9, "Bob", "hello");
        chat.send(otherId, other, "meow");
        waitText("meow");
        assertFalse(shows("hello"));
        click("Bob");
        click(text(LobbyTexts::getFromIgnoreText));
        assertEquals("{\"a\":9}", received(43));
        server.send(43, "{}");
        // The same order after the removal: the other line first, then Bob's, which must now show.
        chat.send(otherId, other, "purr");
        waitText("purr");
        chat.send(9, "Bob", "hi again");
        waitText("hi again");
    }

    private void chat(int id, String name, String line) throws Exception {
        server.send(86, "{\"a\":1234,\"b\":" + id + ",\"c\":\"" + name + "\",\"d\":\"" + line + "\"}");
    }

    /** The names on the shown user buttons, in stage order. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Takes child 1 of each user button as its name label and reads it on the game thread.
        for (UserButton button : all(UserButton.class)) names.add(onGame(() -> ((Label) button.getChildren().get(1)).getText().toString()));
        return names;
    }

    private UserImageView dialogPicture() {
        List<UserImageView> pictures = all(UserImageView.class);
        return pictures.get(pictures.size() - 1);
    }

    /**
     * Reads UserImageView's private mTexture by reflection on the game thread; the tests treat
     * null as the default picture.
     */
    private Object texture(UserImageView view) throws Exception {
        Field texture = UserImageView.class.getDeclaredField("mTexture");
        texture.setAccessible(true);
        return onGame(() -> texture.get(view));
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s, then asserts once more so a condition that never
     * holds fails the test.
     */
    private void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) pause(50);
        assertTrue(condition.call());
    }

    /**
     * Builds a list of size users with ids from 101 and names prefix plus index. The 1500.0 in
     * each user's text is replaced by 2100 minus the index, so P1 has 2099.0 and P100 2000.0; the
     * update mark goes under b.
     */
    private static String topList(String prefix, long update, int size) {
        StringBuilder list = new StringBuilder("{\"a\":[");
        for (int i = 1; i <= size; i++) {
            list.append(i > 1 ? "," : "").append(user(100 + i, prefix + i).replace("1500.0", (2100 - i) + ".0"));
        }
        return list.append("],\"b\":").append(update).append("}").toString();
    }

    /**
     * A 200 x 200 RGB image with every pixel zero, encoded by ImageIO as JPEG, served as picture
     * bytes.
     */
    private static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    private void serve(String path, String content) throws Exception {
        serve(path, content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes the content under the data directory at the given relative path, creating parent
     * folders, so top/0 becomes data/top/0.
     */
    private void serve(String path, byte[] content) throws Exception {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }

}
