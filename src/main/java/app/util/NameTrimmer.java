/*
 * Collapses whitespace in names, and cuts names either to a fixed length or by about a quarter
 * with a trailing ellipsis.
 */
package app.util;

/**
 * Prepares user names for one-line labels and shortens them with an ellipsis.
 */
public abstract class NameTrimmer {
    private static final String ELLIPSIS = "...";

    public static String prepare(String name) {
        return name.trim().replaceAll("\\s+", " ");
    }

    public static String trim(String name) {
        return prepare(name);
    }

    public static String format(String name) {
        return prepare(name);
    }

    public static String shorten(String name) {
        String base = name.endsWith(ELLIPSIS) ? name.substring(0, name.length() - ELLIPSIS.length()) : name;
        // keep is measured on the full name, including any ellipsis. For "Nightowl" (8 chars),
        // keep = 8 - 2 - 3 = 3, which gives "Nig...". Math.max below keeps short names from
        // producing a negative index.
        int keep = name.length() - Math.max(1, name.length() / 4) - ELLIPSIS.length();
        return base.substring(0, Math.max(0, keep)) + ELLIPSIS;
    }

    public static String trim(String name, int maxLen) {
        return name.length() > maxLen ? name.substring(0, maxLen) : name;
    }
}
