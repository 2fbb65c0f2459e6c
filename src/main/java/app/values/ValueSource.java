/*
 * Single-method contract supplying an int, read through ValueReader.readValue.
 */
package app.values;

public interface ValueSource {

    int getValue();

}
