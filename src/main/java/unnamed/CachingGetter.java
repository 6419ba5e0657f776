/*
 * Answers every get by handing the key and one shared loader to a per-instance cache.
 */
package unnamed;

public class CachingGetter implements Getter {

	private final Cache<Object> cache = new LruCache(5);
	private final Loader<Object> loader = new DefaultLoader();

	@Override
	public Object get(Object key) {
		return cache.get(key, loader);
	}

}
