package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * A completion listener registered on a task. TaskRunnable kind 17 reads and calls the listener
 * under lock with the finished task.
 */
public final class TaskCompletion {
    public final Object lock = new Object();
    public OnCompleteListener listener;

    public TaskCompletion(OnCompleteListener listener) {
        this.listener = listener;
    }
}
