package callbacks;

/**
 * Receives the result that TaskRunnable kind 16 and MultiTaskRunnable kind 14 deliver.
 */
public interface ResultListener {
    void onResult(Object result);
}
