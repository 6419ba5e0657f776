/*
 * Pairs an access-ordered LinkedHashMap with computeIfAbsent. A hit moves the entry to the most
 * recent end, and a miss calls the loader and inserts the value. Each insertion then asks
 * removeEldestEntry whether to drop the eldest entry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that keeps at most capacity entries. When one more is loaded, the least recently used
 * entry, read or loaded, is dropped.
 */
public class LruCache implements Cache<Object> {

	private final Map<Object, Object> entries;

	public LruCache(int capacity) {
		// Access order: every read moves the entry to the end, so the eldest is the least
		// recently used.
		entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
			private static final long serialVersionUID = 1L;

			@Override
			protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
				// With capacity 5, inserting a sixth key makes the size 6, so the eldest entry
				// goes and 5 remain.
				return size() > capacity;
			}
		};
	}

	@Override
	public Object get(Object key, Loader<Object> loader) {
		// A null from the loader stores nothing, so that key loads again on the next get.
		return entries.computeIfAbsent(key, loader::load);
	}
}
