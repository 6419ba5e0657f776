/*
 * One-method lookup: an implementation maps any key object to a value.
 */
package unnamed;

/**
 * Gets the value for a key.
 */
public interface Getter {

	Object get(Object key);
}
