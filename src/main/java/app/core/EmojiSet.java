/*
 * Lets bitmap fonts draw emoji by giving each atlas image its own private-use character. loadAtlas
 * reads the atlas and assigns the characters, and addFont then registers them as glyphs in a font.
 * filter and translate turn emoji in incoming text into those characters, and translateLabel turns
 * them back into emoji. clear strips emoji and glyph characters alike. Fonts only gain the images
 * loaded before addFont is called, so load atlases first.
 */
package app.core;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Map;

/**
 * Emoji images of an atlas drawn as glyphs of bitmap fonts. Each region is named by the lower-case
 * hex code point of its emoji (e.g. "1f600") and gets a private-use character as its glyph.
 */
public class EmojiSet implements GameClientSession.Translator {

    private static final char FIRST_GLYPH = '\uE000';
    /**
     * Variation selector 16 (U+FE0F) often follows an emoji. filter and clear drop it so no stray
     * selector is left beside a glyph.
     */
    private static final int VARIATION_SELECTOR = 0xFE0F;

    /**
     * The three maps are kept in step by loadAtlas. glyphs maps code point to glyph, regions maps
     * glyph to image, and codePoints is the reverse of glyphs.
     */
    private final Map<Integer, Character> glyphs = new HashMap<>();
    private final Map<Character, TextureRegion> regions = new HashMap<>();
    private final Map<Character, Integer> codePoints = new HashMap<>();

    /**
     * Region names are parsed as base-16 numbers, so a name that is not hex makes parseInt throw.
     * A code point already loaded, from this atlas or an earlier one, keeps its first glyph and
     * image. Glyph numbering continues across calls because it uses the current map size.
     */
    public void loadAtlas(FileHandle file) {
        TextureAtlas atlas = new TextureAtlas(file);
        for (TextureAtlas.AtlasRegion region : atlas.getRegions()) {
            int codePoint = Integer.parseInt(region.name, 16);
            if (!glyphs.containsKey(codePoint)) {
                char glyph = (char) (FIRST_GLYPH + glyphs.size());
                glyphs.put(codePoint, glyph);
                regions.put(glyph, region);
                codePoints.put(glyph, codePoint);
            }
        }
    }

    /**
     * Aligns every emoji vertically with the font's 'M', so the font must define that glyph. For
     * each image it looks for a font page with the same texture and appends a new page if none
     * exists. For example, a font with one page whose emoji sit on another texture gives those
     * glyphs page 1. The advance equals the image width, so emoji are spaced by their pixel size.
     */
    public void addFont(BitmapFont font) {
        BitmapFont.BitmapFontData data = font.getData();
        BitmapFont.Glyph letter = data.getGlyph('M');
        Array<TextureRegion> pages = font.getRegions();
        for (Map.Entry<Character, TextureRegion> entry : regions.entrySet()) {
            TextureRegion region = entry.getValue();
            int page = 0;
            while (page < pages.size && pages.get(page).getTexture() != region.getTexture()) page++;
            if (page == pages.size) pages.add(new TextureRegion(region.getTexture()));

            BitmapFont.Glyph glyph = new BitmapFont.Glyph();
            glyph.id = entry.getKey();
            glyph.width = region.getRegionWidth();
            glyph.height = region.getRegionHeight();
            glyph.xadvance = glyph.width;
            glyph.yoffset = letter.yoffset;
            glyph.page = page;
            data.setGlyphRegion(glyph, region);
            data.setGlyph(glyph.id, glyph);
        }
    }

    public String filter(String text) {
        StringBuilder result = new StringBuilder(text.length());
        text.codePoints().forEach(codePoint -> {
            Character glyph = glyphs.get(codePoint);
            if (glyph != null) {
                result.append(glyph.charValue());
            } else if (codePoint != VARIATION_SELECTOR) {
                result.appendCodePoint(codePoint);
            }
        });
        return result.toString();
    }

    /** Emoji to glyphs as filter does; an empty seat's missing name stays missing. */
    @Override
    public String translate(String text) {
        return text == null ? null : filter(text);
    }

    /** Turns the glyphs that filter made back into the emoji they stand for. */
    @Override
    public String translateLabel(String text) {
        // Walks chars, not code points. This is enough because every glyph is a single BMP char.
        // Surrogate pairs are copied char by char, so they survive unchanged. Unlike translate, a
        // null text is not accepted here.
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            Integer codePoint = codePoints.get(c);
            if (codePoint != null) {
                result.appendCodePoint(codePoint);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    public String clear(String text) {
        StringBuilder result = new StringBuilder(text.length());
        text.codePoints().forEach(codePoint -> {
            boolean emoji = glyphs.containsKey(codePoint)
                    || (codePoint <= Character.MAX_VALUE && regions.containsKey((char) codePoint))
                    || codePoint == VARIATION_SELECTOR
                    || Character.isSupplementaryCodePoint(codePoint);
            if (!emoji) {
                result.appendCodePoint(codePoint);
            }
        });
        return result.toString();
    }
}
