package unnamed;

/**
 * Keeps values by key.
 */
public interface Cache<V> {

	/**
	 * Returns the value kept for key. On a miss it is loaded through loader, kept and returned.
	 */
	V get(Object key, Loader<V> loader);
}
