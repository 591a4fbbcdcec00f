package internal;

import tasks.TaskCompletionSource;

/** The connection to a remote service; the service is bound for the connection's whole life. */
public final class RemoteConnection<S> {
    public final S service;

    public RemoteConnection(S service) {
        this.service = service;
    }

    /** The service is already bound, so the task is sent at once. */
    public final void enqueue(RemoteTask task, TaskCompletionSource source) {
        task.execute();
    }
}
