package app.install;

import h4.CallbackStub;

public final class UpdateInfoCallback extends CallbackStub {
    public final UpdateService manager;
    public final UpdateService managerCopy;
    public final LoggingDelegate logger;
    public final k4.TaskCompletionSource<UpdateInfo> callback;
    public final String packageName;

    /**
     * The manager and managerCopy fields hold the same service. The logger's tag puts the process
     * ids ahead of "OnRequestInstallCallback".
     */
    public UpdateInfoCallback(UpdateService updateService, k4.TaskCompletionSource callback, String packageName) {
        super();
        LoggingDelegate parent;
        this.manager = updateService;
        this.callback = callback;
        parent = new LoggingDelegate("OnRequestInstallCallback");
        managerCopy = updateService;
        this.logger = parent;
        this.packageName = packageName;
    }
}
