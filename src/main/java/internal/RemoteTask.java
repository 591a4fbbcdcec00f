package internal;

import tasks.TaskCompletionSource;

/** A request to a remote service; execute sends it once the service is connected. */
public abstract class RemoteTask {
    public final TaskCompletionSource source;

    public RemoteTask(TaskCompletionSource source) {
        this.source = source;
    }

    public abstract void execute();
}
