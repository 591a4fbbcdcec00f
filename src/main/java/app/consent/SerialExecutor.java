/*
 * Runs submitted tasks one at a time on a single pooled thread, which may exit after 30 idle
 * seconds and is recreated on demand. A task submitted from the thread held in executingThread
 * runs inline instead of being queued behind itself.
 */
package app.consent;

import com.google.android.gms.internal.ads.bc;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SerialExecutor implements Executor {
	public final AtomicInteger threadCount;
	public WeakReference<Thread> executingThread;
	public final ThreadPoolExecutor executor;
	public SerialExecutor(String str) {
		threadCount = new AtomicInteger(1);
		executingThread = new WeakReference<Thread>(null);
		bc threadFactory = new bc(this, str);
		// Core and maximum size are both 1 and the queue is unbounded, so tasks run in submission
		// order and are not turned away for lack of room.
		ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
		executor = threadPoolExecutor;
		threadPoolExecutor.allowCoreThreadTimeOut(true);
	}
	@Override
	public final void execute(Runnable runnable) {
		// executingThread starts as an empty reference, so until it is set, get() returns null and
		// no calling thread matches.
		if (Thread.currentThread() == executingThread.get()) {
			runnable.run();
		} else {
			executor.execute(runnable);
		}
	}
}
