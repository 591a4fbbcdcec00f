package callbacks;

/**
 * A callback that DispatchRunnable kind 12 invokes.
 */
public interface CallbackHolder {
    void invoke();
}
