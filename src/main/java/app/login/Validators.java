/*
 * Sorts raw sign-up and login input into enum results rather than throwing. Each string check
 * returns EMPTY for null or zero length before any other rule runs. The remaining rules run in a
 * fixed order, so the first one that fails decides the result. Email format comes from
 * InputValidator.isValidEmail, and password format from InputValidator.passwordPattern.
 * isOutOfRange is a separate numeric test against a code window.
 */
package app.login;

import app.util.InputValidator;

public abstract class Validators
{
    public enum LoginResult
    {
        OK, EMPTY, INCORRECT
    }
    public enum LengthResult
    {
        OK, EMPTY, LONG
    }
    public enum PasswordResult
    {
        OK, EMPTY, SHORT, INCORRECT
    }
    public enum ConfirmResult
    {
        OK, EMPTY, DIFFER
    }

    public static LoginResult checkLogin(String login)
    {
        if (login == null)
            return LoginResult.EMPTY;
        int length = login.length();
        if (length == 0)
            return LoginResult.EMPTY;
        if (!InputValidator.isValidEmail(login))
            return LoginResult.INCORRECT;
        return LoginResult.OK;
    }

    public static LengthResult checkByteLength(String input)
    {
        if (input == null)
            return LengthResult.EMPTY;
        int length = input.length();
        if (length == 0)
            return LengthResult.EMPTY;
        // Counts encoded bytes with the platform default charset, not characters. For example, 20
        // characters that each encode to 2 bytes give 40 bytes and return LONG.
        if (input.getBytes().length > 32)
            return LengthResult.LONG;
        return LengthResult.OK;
    }

    public static PasswordResult checkPassword(String password)
    {
        if (password == null)
            return PasswordResult.EMPTY;
        int length = password.length();
        if (length == 0)
            return PasswordResult.EMPTY;
        // The length test runs before the pattern, so "abc" gives SHORT even if the pattern would
        // also reject it.
        if (length < 6)
            return PasswordResult.SHORT;
        if (!InputValidator.passwordPattern.matcher(password).matches())
            return PasswordResult.INCORRECT;
        return PasswordResult.OK;
    }

    public static ConfirmResult checkConfirm(String password, String confirm)
    {
        if (confirm == null)
            return ConfirmResult.EMPTY;
        int length = confirm.length();
        if (length == 0)
            return ConfirmResult.EMPTY;
        if (!password.equals(confirm))
            return ConfirmResult.DIFFER;
        return ConfirmResult.OK;
    }

    /**
     * The accepted window is 1001..9999 inclusive: 1000 and 10000 return true, while 1001 and 9999
     * return false.
     */
    public static boolean isOutOfRange(int code)
    {
        if (code < 1001)
            return true;
        if (code > 9999)
            return true;
        return false;
    }
}
