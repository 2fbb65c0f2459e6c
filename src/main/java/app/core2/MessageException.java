/*
 * Final unchecked exception whose only constructor requires a message string.
 */
package app.core2;

public final class MessageException extends RuntimeException {
    public MessageException(String str) {
        super(str);
    }
}
