/*
 * Checks that CachingGetter returns the key object itself. It then traces LruCache eviction by
 * recording every key the loader is called for.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CachingGetterTest {

	@Test
	public void getReturnsTheKeyLoadedThroughTheCache() {
		final Object key = new Object();
		// assertSame requires the very object, not merely an equal one.
		assertSame(key, new CachingGetter().get(key));
	}

	@Test
	public void lruCacheDropsTheLeastRecentlyUsedEntry() {
		final List<Object> loaded = new ArrayList<>();
		final Loader<Object> loader = key -> {
			loaded.add(key);
			return "value " + key;
		};
		final LruCache cache = new LruCache(5);
		for (int key = 1; key <= 5; key++)
			cache.get(key, loader);
		// Read again, 1 stays, and the sixth key drops 2, now the least recently used.
		assertEquals("value 1", cache.get(1, loader));
		cache.get(6, loader);
		// Only the loads from the second pass are checked.
		loaded.clear();
		// Keys 1, 3, 4, 5 and 6 are hits and call no loader; 2, dropped earlier, is the one key
		// loaded again.
		for (int key : new int[] { 1, 3, 4, 5, 6, 2 })
			cache.get(key, loader);
		assertEquals(Arrays.asList(2), loaded);
	}
}
