/*
 * Same shape as ConfigLookup: a string key yields an untyped Object.
 */
package app.lookup;

public interface ValueLookup {

    Object get(String key);

}
