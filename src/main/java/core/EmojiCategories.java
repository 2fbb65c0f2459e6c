/*
 * Holds the emoji picker's eight category arrays as static constants. The class is abstract and
 * has no other members, so the arrays are read without an instance.
 */
package core;

/**
 * Emoji picker categories of InputDialog. Each entry is one code point whose image is the region
 * of emojis25.atlas named by its lower-case hex value, e.g. "1f600".
 */
public abstract class EmojiCategories {
    /**
     * An entry written as two escapes is one surrogate pair, a single code point above U+FFFF. A
     * single-escape entry is a code point within the Basic Multilingual Plane. The faces page has
     * eight entries and every other category has six.
     */
    public static final String[] EMOJI_FACES = new String[]{
            "\uD83D\uDE00","\uD83D\uDE02","\uD83D\uDE09","\uD83D\uDE0D","\uD83D\uDE0E","\uD83D\uDE22","\uD83D\uDE20","\uD83D\uDE31"
    };

    public static final String[] EMOJI_HANDS = new String[]{
            "\u270C","\uD83D\uDC4D","\uD83D\uDC4E","\uD83D\uDC4F","\uD83D\uDC4B","\uD83D\uDE4F"
    };

    public static final String[] EMOJI_ANIMALS = new String[]{
            "\uD83D\uDC07","\uD83D\uDC08","\uD83D\uDC15","\uD83D\uDC3B","\uD83E\uDD8A","\uD83D\uDC27"
    };

    public static final String[] EMOJI_DRINKS = new String[]{
            "\u2615","\uD83C\uDF75","\uD83C\uDF7A","\uD83C\uDF77","\uD83C\uDF78","\uD83E\uDD5B"
    };

    public static final String[] EMOJI_WORLD = new String[]{
            "\uD83C\uDF0F","\uD83C\uDF0D","\uD83C\uDF19","\u2600","\uD83C\uDF08","\u2B50"
    };

    public static final String[] EMOJI_SPORTS = new String[]{
            "\uD83C\uDFC0","\u26BD","\uD83C\uDFBE","\uD83C\uDFD0","\uD83C\uDFC6","\uD83C\uDFB3"
    };

    public static final String[] EMOJI_BOOKS = new String[]{
            "\uD83D\uDCDA","\uD83D\uDCD6","\uD83D\uDCD5","\u270F","\uD83D\uDCDD","\uD83C\uDF93"
    };

    public static final String[] EMOJI_ZODIAC = new String[]{
            "\u2650","\u2648","\u2649","\u264A","\u264B","\u264C"
    };
}
