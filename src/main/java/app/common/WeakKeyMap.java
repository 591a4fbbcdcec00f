package app.common;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A concurrent map whose keys are weak references registered with queue. The owner polls the
 * queue and removes the entries whose referents were garbage collected.
 */
public final class WeakKeyMap {
	public final ConcurrentHashMap map;
	public final ReferenceQueue queue = new ReferenceQueue();
	public WeakKeyMap(int initialCapacity) {
		map = new ConcurrentHashMap(initialCapacity);
	}
}
