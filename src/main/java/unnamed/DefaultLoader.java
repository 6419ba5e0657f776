/*
 * Returns the very key object, not a copy, so callers get the same reference back.
 */
package unnamed;

/**
 * The plainest loader: a key loads as itself.
 */
public class DefaultLoader implements Loader<Object> {

	@Override
	public Object load(Object key) {
		return key;
	}
}
