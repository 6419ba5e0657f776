/*
 * The value returned is what the cache keeps for that key.
 */
package unnamed;

/**
 * Loads the value for a key. A cache calls it on a miss only.
 */
public interface Loader<V> {

	V load(Object key);
}
