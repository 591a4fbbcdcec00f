// Stand-in for the consent SDK's thread factory for its serial executor, renamed into the ads internals.
package com.google.android.gms.internal.ads;

import app.consent.SerialExecutor;
import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;

public final class bc implements ThreadFactory {
    private final SerialExecutor executor;
    private final String name;

    public bc(SerialExecutor executor, String name) {
        this.executor = executor;
        this.name = name;
    }

    /** Threads are named "name #n"; each records itself as the executor's executing thread. */
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            executor.executingThread = new WeakReference<>(Thread.currentThread());
            runnable.run();
        }, name + " #" + executor.threadCount.getAndIncrement());
    }
}
