package tasks;

/** Completes its task with a result or an exception. */
public final class TaskCompletionSource<ResultT> {
    public final ResultSupplier<ResultT> task = new ResultSupplier<>();

    public final void setResult(ResultT result) {
        task.setResult(result);
    }

    public final void setException(Exception exception) {
        task.setException(exception);
    }
}
