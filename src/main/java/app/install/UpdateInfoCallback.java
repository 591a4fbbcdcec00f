/*
 * Carries the task and package name from RequestTask mode 0 and finishes that task when the remote
 * reply arrives; each callback creates its own logger with a fixed tag.
 */
package app.install;

import android.os.Bundle;

public final class UpdateInfoCallback extends CallbackStub {
    public final UpdateService manager;
    public final UpdateService managerCopy;
    public final LoggingDelegate logger;
    public final tasks.TaskCompletionSource<VersionInfo> callback;
    public final String packageName;

    public UpdateInfoCallback(UpdateService updateService, tasks.TaskCompletionSource callback, String packageName) {
        super();
        LoggingDelegate parent;
        this.manager = updateService;
        this.callback = callback;
        parent = new LoggingDelegate("OnRequestInstallCallback");
        managerCopy = updateService;
        this.logger = parent;
        this.packageName = packageName;
    }

    /** Builds the info from the store's reply and completes the task with it. */
    @Override
    public final void onUpdateInfo(Bundle reply) {
        logger.logInfo("onRequestInfo(%s)", packageName);
        // A Bundle without update.availability yields 0 from getInt, so the task still completes
        // instead of failing.
        callback.setResult(new VersionInfo(reply.getInt("update.availability")));
    }
}
