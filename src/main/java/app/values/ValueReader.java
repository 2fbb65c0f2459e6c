/*
 * Static helper that returns whatever int a ValueSource supplies.
 */
package app.values;

public abstract class ValueReader {

    public static int readValue(ValueSource source) {
        return source.getValue();
    }

}
