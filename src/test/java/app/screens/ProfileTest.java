package app.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

import javax.imageio.ImageIO;

import app.agreement.LobbyTexts;
import beltabex.y.belkanet.views.InputButton;
import beltabex.y.belkanet.views.UserImageView;

public class ProfileTest extends GameDriver {

    /** J14: a too short password is refused; then the new name and password go out encrypted (19) and the reply 12 keeps them. */
    @Test
    public void nameAndPasswordChange() throws Exception {
        List<InputButton> fields = openProfile();
        change(fields.get(0), "Anna");
        change(fields.get(1), "abc");
        click(text(LobbyTexts::saveText));
        waitText(text(LobbyTexts::passwordShortText));
        change(fields.get(1), "newpass1");
        click(text(LobbyTexts::saveText));
        assertEquals(256, server.waitFor(19, 5000).length);
        server.send(12, "{}");
        waitText(text(LobbyTexts::submittedText));
        assertEquals("newpass1", onGame(() -> Gdx.app.getPreferences("BELKA_NET_2").getString("pref_password")));
        click(button("back"));
        waitScreen(HomeScreen.class);
        waitText("Anna");
    }

    /** J14 checks: an empty name is refused silently, a name over 32 bytes with a toast; one request at a time until the reply or an error 26 to 28; an empty password keeps the saved one. */
    @Test
    public void nameAndPasswordChecks() throws Exception {
        List<InputButton> fields = openProfile();
        change(fields.get(0), "");
        click(text(LobbyTexts::saveText));
        assertNull(server.waitFor(19, 500));
        change(fields.get(0), "Анастасия Петровна");
        click(text(LobbyTexts::saveText));
        waitText(text(LobbyTexts::loginEmptyText));
        change(fields.get(0), "Аня");
        click(text(LobbyTexts::saveText));
        assertNotNull(server.waitFor(19, 5000));
        click(text(LobbyTexts::saveText));
        assertNull(server.waitFor(19, 500));
        server.send(4, "{\"a\":26}");
        waitText(text(LobbyTexts::getErrorText17));
        click(text(LobbyTexts::saveText));
        assertNotNull(server.waitFor(19, 5000));
        server.send(12, "{}");
        waitText(text(LobbyTexts::submittedText));
        assertEquals("secret1", onGame(() -> Gdx.app.getPreferences("BELKA_NET_2").getString("pref_password")));
    }

    /** J15: a landscape and a portrait pick go out as 200 x 200 JPEG of their centre (61) and are kept and shown as the draft, the replaced picture freed; 51 changes nothing, a rejection (41) deletes the draft and the profile shows none. */
    @Test
    public void avatarUpload() throws Exception {
        openProfile();
        UserImageView picture = all(UserImageView.class).get(0);
        byte[] landscape = pick(400, 300);
        assertCentre(landscape);
        assertArrayEquals(landscape, draft());
        waitUntil(() -> texture(picture) != null);
        Texture first = (Texture) texture(picture);
        server.send(51, "{}");
        byte[] portrait = pick(300, 400);
        assertCentre(portrait);
        assertArrayEquals(portrait, draft());
        waitUntil(() -> texture(picture) != first);
        assertEquals(0, first.getTextureObjectHandle());
        server.send(4, "{\"a\":41}");
        waitText(text(LobbyTexts::getError));
        assertFalse(onGame(() -> Gdx.files.local(".7.jpg").exists()));
        click(button("back"));
        waitScreen(HomeScreen.class);
        click(button("user"));
        waitScreen(ProfileScreen.class);
        waitUntil(() -> texture(picture) == null);
    }

    /** J15 checks: a cancelled pick changes nothing; a draft stays while the server holds it for review and goes once it does not. */
    @Test
    public void avatarCancelAndReview() throws Exception {
        openProfile();
        click(button("folder"));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(server.waitFor(61, 500));
        assertFalse(onGame(() -> Gdx.files.local(".7.jpg").exists()));
        byte[] jpeg = pick(300, 300);
        File review = new File(data, "images/.7.jpg");
        review.getParentFile().mkdirs();
        Files.write(review.toPath(), jpeg);
        click(button("back"));
        waitScreen(HomeScreen.class);
        click(button("user"));
        waitScreen(ProfileScreen.class);
        assertArrayEquals(jpeg, draft());
        review.delete();
        click(button("back"));
        waitScreen(HomeScreen.class);
        click(button("user"));
        waitScreen(ProfileScreen.class);
        assertFalse(onGame(() -> Gdx.files.local(".7.jpg").exists()));
    }

    private List<InputButton> openProfile() throws Exception {
        login();
        click(button("user"));
        waitScreen(ProfileScreen.class);
        return all(InputButton.class);
    }

    /** Replaces the field's text through its input dialog. */
    private void change(InputButton field, String value) {
        click(field);
        String erase = new String(new char[field.getValue().length()]);
        type(erase.replace('\0', '\u007f') + erase.replace('\0', '\b') + value);
        click(text(LobbyTexts::getOk));
    }

    /** Picks an image of the size through the host's picker and returns what the stand-in received. */
    private byte[] pick(int width, int height) throws Exception {
        click(button("folder"));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        Uri uri = Uri.parse("content://media/external/images/media/" + width + "x" + height);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image(width, height)));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        byte[] jpeg = server.waitFor(61, 5000);
        assertNotNull("no packet 61 arrived", jpeg);
        return jpeg;
    }

    /** A PNG of the size, its centre square blue and the rest red. */
    private static byte[] image(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int half = Math.min(width, height) / 2;
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                boolean centre = Math.abs(x - width / 2) < half && Math.abs(y - height / 2) < half;
                image.setRGB(x, y, (centre ? Color.BLUE : Color.RED).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The bytes are a 200 x 200 JPEG whose corners are blue, so only the centre square was kept. */
    private static void assertCentre(byte[] jpeg) throws Exception {
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
        assertEquals(200, image.getWidth());
        assertEquals(200, image.getHeight());
        for (int[] at : new int[][]{{5, 5}, {194, 5}, {5, 194}, {194, 194}, {100, 100}}) {
            Color color = new Color(image.getRGB(at[0], at[1]));
            assertTrue("blue at " + at[0] + "," + at[1], color.getBlue() > 200 && color.getRed() < 60);
        }
    }

    private byte[] draft() {
        return onGame(() -> Gdx.files.local(".7.jpg").readBytes());
    }

    private Object texture(UserImageView view) throws Exception {
        Field texture = UserImageView.class.getDeclaredField("mTexture");
        texture.setAccessible(true);
        return onGame(() -> texture.get(view));
    }

    private void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) pause(50);
        assertTrue(condition.call());
    }

}
