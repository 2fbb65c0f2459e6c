/*
 * Contract that maps a string key to an untyped Object value.
 */
package app.lookup;

public interface ConfigLookup {

    Object get(String key);

}
