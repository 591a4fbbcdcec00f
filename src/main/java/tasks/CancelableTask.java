package tasks;

import com.google.android.gms.tasks.OnCanceledListener;

/**
 * A cancel listener registered on a task. DispatchRunnable (kind 13 and above) reads and calls
 * the listener under lock when the task is canceled.
 */
public final class CancelableTask {
    public final Object lock = new Object();
    public OnCanceledListener listener;

    public CancelableTask(OnCanceledListener listener) {
        this.listener = listener;
    }
}
