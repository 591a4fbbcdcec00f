/*
 * Checks SuppressedExceptionStore, which keeps a list of suppressed throwables per throwable in
 * referenceMap.map under WeakThrowableKey keys, and rejects self suppression and null.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class SuppressedExceptionStoreTest {
	private final SuppressedExceptionStore store = new SuppressedExceptionStore();

	private Object recorded(Throwable exception) {
		// Builds a fresh key for the same throwable, so the lookup only succeeds if that key
		// equals the one the store created.
		return store.referenceMap.map.get(new WeakThrowableKey(exception, null));
	}

	@Test
	public void recordsSuppressedExceptionsPerThrowable() {
		Throwable first = new Exception("same");
		Throwable second = new Exception("same");
		Throwable a = new RuntimeException("a");
		Throwable b = new RuntimeException("b");
		Throwable c = new RuntimeException("c");
		store.addSuppressed(first, a);
		store.addSuppressed(second, b);
		store.addSuppressed(first, c);
		// Two exceptions with the same message still get separate lists, each in the order added.
		assertEquals(Arrays.asList(a, c), recorded(first));
		assertEquals(Collections.singletonList(b), recorded(second));
		assertEquals(2, store.referenceMap.map.size());
	}

	@Test
	public void refusesSelfSuppressionAndNull() {
		Throwable exception = new Exception();
		try {
			store.addSuppressed(exception, exception);
			fail("self suppression accepted");
		} catch (IllegalArgumentException e) {
			// Self suppression is reported with the throwable itself as the cause.
			assertSame(exception, e.getCause());
		}
		try {
			store.addSuppressed(exception, null);
			fail("null accepted");
		} catch (NullPointerException expected) {
		}
		// Neither rejected call leaves an entry behind.
		assertTrue(store.referenceMap.map.isEmpty());
	}
}
