package tasks;

import app.common.Delegate;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * The result of an asynchronous request. It completes once, with a result or an exception, and
 * hands the outcome to each listener (Delegate onSuccess or onFailure) on that listener's executor.
 */
public final class ResultSupplier<ResultT> {
    public final Object lock = new Object();
    public final ArrayList<Runnable> pending = new ArrayList<>();
    public boolean complete;
    public ResultT result;
    public Exception exception;

    /** A listener added after completion is called at once through its executor. */
    public final ResultSupplier<ResultT> addListener(final Executor executor, final Delegate listener) {
        final Runnable delivery = new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    listener.onSuccess(result);
                } else {
                    listener.onFailure(exception);
                }
            }
        };
        synchronized (lock) {
            if (!complete) {
                pending.add(new Runnable() {
                    @Override
                    public void run() {
                        executor.execute(delivery);
                    }
                });
                return this;
            }
        }
        executor.execute(delivery);
        return this;
    }

    public final void setResult(ResultT result) {
        synchronized (lock) {
            this.result = result;
            complete = true;
        }
        notifyListeners();
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            this.exception = exception;
            complete = true;
        }
        notifyListeners();
    }

    public final void notifyListeners() {
        ArrayList<Runnable> deliveries;
        synchronized (lock) {
            deliveries = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable delivery : deliveries) {
            delivery.run();
        }
    }
}
