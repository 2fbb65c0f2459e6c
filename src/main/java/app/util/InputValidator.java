/*
 * Regex checks for user input, plus a helper that removes line breaks and tabs.
 */
package app.util;

import java.util.regex.Pattern;

public abstract class InputValidator {
    public static final Pattern emailPattern =
            Pattern.compile("^[\\.a-z0-9_-]+@[a-z0-9_-]+(\\.[a-z0-9_-]+)*\\.[a-z]{2,6}$",
                    Pattern.CASE_INSENSITIVE);
    public static final Pattern passwordPattern =
            Pattern.compile("^[A-Za-z0-9!\"#\\$%&\\(\\)\\*\\+,-\\.\\/:;<=>\\?@\\[\\]\\^_\\{\\|}~]{1,32}$",
                    Pattern.CASE_INSENSITIVE);

    public static boolean isValidEmail(String email) {
        return matches(emailPattern, email);
    }

    /**
     * Removes every newline, carriage return and tab; a null value throws NullPointerException.
     */
    public static String stripLineBreaks(String value) {
        return value.replaceAll("[\\n\\r\\t]", "");
    }

    private static boolean matches(Pattern pattern, String value) {
        return pattern.matcher(value).matches();
    }
}
