package results;

import androidx.lifecycle.g_2;

/**
 * A success listener registered on a task. MultiTaskRunnable (kind 19 and above) reads the
 * listener under lock and hands it the task's result.
 */
public final class TaskCompleter {
    public final Object lock = new Object();
    public g_2 listener;

    public TaskCompleter(g_2 listener) {
        this.listener = listener;
    }
}
