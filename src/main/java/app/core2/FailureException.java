/*
 * Final unchecked exception carrying no message or cause of its own.
 */
package app.core2;

public final class FailureException extends RuntimeException {
}
