package results;

import app.common.Delegate;

/**
 * A success listener registered on a task. MultiTaskRunnable (kind 19 and above) reads the
 * listener under lock and hands it the task's result.
 */
public final class TaskCompleter {
    public final Object lock = new Object();
    public Delegate listener;

    public TaskCompleter(Delegate listener) {
        this.listener = listener;
    }
}
