/*
 * Records suppressed exceptions for each primary exception in a map keyed by weak references. This
 * attaches a growing list of throwables to an exception without keeping that exception reachable.
 */
package app.consent;

import app.common.WeakKeyMap;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionStore extends SuppressionStrategy {
	public final WeakKeyMap referenceMap = new WeakKeyMap(14);
	@Override
	public final void addSuppressed(Throwable exception, Throwable suppressed) {
		List list;
		if (suppressed == exception) {
			throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
		}
		Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");
		WeakKeyMap store = referenceMap;
		// Drop entries whose exceptions were garbage collected
		while (true) {
			Reference poll = store.queue.poll();
			if (poll == null) {
				break;
			}
			store.map.remove(poll);
		}
		// The lookup key is built with a null queue; only the key actually stored is given
		// store.queue.
		WeakThrowableKey key = new WeakThrowableKey(exception, null);
		list = (List) store.map.get(key);
		if (list == null) {
			// Vector synchronizes each add, so callers appending to the same list at once do not
			// lose entries.
			list = new Vector(2);
			// If another thread stored a list for this exception first, putIfAbsent returns it,
			// and that list is used instead of the new one.
			List existing = (List) store.map.putIfAbsent(new WeakThrowableKey(exception, store.queue), list);
			if (existing != null) {
				list = existing;
			}
		}
		list.add(suppressed);
	}
}
