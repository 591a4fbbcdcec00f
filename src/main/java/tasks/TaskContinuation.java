package tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A continuation that returns a task. MultiTaskRunnable kind 15 runs continuation on the finished
 * task and registers this for the task it returns; that task's outcome completes failureHandler's
 * task, which also takes any failure of the continuation itself.
 */
public final class TaskContinuation implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Continuation continuation;
    public final CancellationTokenSource cancellation = new CancellationTokenSource();
    public final TaskCompletionSource<Object> failureHandler = new TaskCompletionSource<>(cancellation.getToken());

    public TaskContinuation(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(Object result) {
        failureHandler.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        failureHandler.setException(exception);
    }

    @Override
    public void onCanceled() {
        cancellation.cancel();
    }
}
