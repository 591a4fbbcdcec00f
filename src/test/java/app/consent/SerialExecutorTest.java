/*
 * Checks that SerialExecutor runs 20 tasks in the order submitted and on a single worker thread
 * other than the caller's.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SerialExecutorTest {
	@Test
	public void runsTasksInOrderOnItsOneThread() throws Exception {
		SerialExecutor executor = new SerialExecutor("serial");
		List<Integer> order = Collections.synchronizedList(new ArrayList<Integer>());
		List<Integer> expected = new ArrayList<>();
		// Synchronized wrappers, since tasks write from the worker while the test thread reads.
		Set<Thread> threads = Collections.synchronizedSet(new HashSet<Thread>());
		// The latch counts every task; awaiting it for 5 seconds makes a stuck executor fail
		// instead of hang.
		CountDownLatch done = new CountDownLatch(20);
		for (int i = 0; i < 20; i++) {
			final int n = i;
			expected.add(n);
			executor.execute(() -> {
				threads.add(Thread.currentThread());
				// The first task is slow, so a second worker would overtake it.
				if (n == 0) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
				order.add(n);
				done.countDown();
			});
		}
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertEquals(expected, order);
		// Every task recorded its thread, so a single entry in the set means one worker ran them
		// all.
		assertEquals(1, threads.size());
		assertNotSame(Thread.currentThread(), threads.iterator().next());
	}
}
