/*
 * Non-final unchecked exception carrying no message, open for subclassing.
 */
package app.core2;

public class InternalException extends RuntimeException {
}
