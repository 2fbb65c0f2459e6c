/*
 * Gathers every string the text tables return, then checks font by font from the skin's JSON that
 * each printable character has a glyph. A failure reports the sorted set of missing characters.
 */
package app.agreement;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Method;
import java.util.TreeSet;

public class FontGlyphsTest {

    private static final File SKIN = new File("src/main/assets/skin");

    /** Every letter of the three language tables, the rules, the roles and the user agreement has a glyph in each font of the skin. */
    @Test
    public void everyTextHasGlyphsInEachSkinFont() throws Exception {
        Object[] tables = {new DefaultAppStrings(), new RussianTexts(), new KazakhStrings(), new EnglishCardRules(),
                new RussianRules(), new KazakhCardRules(), new EnglishGameRoleTexts(), new RussianGameRoleTexts(),
                new KazakhGameRoleTexts(), new UserAgreement()};
        StringBuilder texts = new StringBuilder();
        for (Object table : tables) {
            for (Method method : table.getClass().getMethods()) {
                // Only public no-argument String methods count. Those declared by Object, such as
                // toString, are skipped so their output does not enter the text.
                if (method.getParameterCount() == 0 && method.getReturnType() == String.class && method.getDeclaringClass() != Object.class) {
                    texts.append(method.invoke(table));
                }
            }
        }
        // Each child of the BitmapFont section is one named font entry whose "file" value is a
        // path relative to the skin directory.
        JsonValue fonts = new JsonReader().parse(new FileHandle(new File(SKIN, "skin.json")))
                .get("com.badlogic.gdx.graphics.g2d.BitmapFont");
        for (JsonValue font : fonts) {
            // Parses the font's description without flipping; only its glyph table is used here.
            BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData(new FileHandle(new File(SKIN, font.getString("file"))), false);
            TreeSet<String> missing = new TreeSet<>();
            // Control characters such as line breaks are ignored. A code point above U+FFFF cannot
            // be looked up as a char, so it is always reported missing.
            texts.codePoints().filter(c -> !Character.isISOControl(c))
                    .filter(c -> c > Character.MAX_VALUE || data.getGlyph((char) c) == null)
                    .forEach(c -> missing.add(new String(Character.toChars(c))));
            // Comparing the set's text with "[]" makes a failure print the missing characters, for
            // example "[é, ё]".
            assertEquals(font.name + " has no glyph for", "[]", missing.toString());
        }
    }
}
