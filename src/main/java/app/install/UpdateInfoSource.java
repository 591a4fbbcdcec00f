package app.install;

/** Asks the store whether an update of this app is available. */
public interface UpdateInfoSource {
    tasks.ResultSupplier requestUpdateInfo();
}
