package app.install;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.assetpack.ApiException;

public final class UpdateInfoRequester implements UpdateInfoSource {
  public final UpdateService updateManager;
  public final Context context;

  @Override
  public final tasks.ResultSupplier requestUpdateInfo() {
    final UpdateService updateService = updateManager;
    final String packageName = context.getPackageName();
    tasks.ResultSupplier apiTask;
    // With no connection nothing is sent: the error is logged and an already failed task holding
    // ApiException(-9, 1) is returned. Otherwise a mode 0 RequestTask for this package is queued and
    // its task is returned.
    if (updateService.connection == null) {
      UpdateService.logger.logError("onError(%d)", -9);
      final ApiException error = new ApiException(-9, 1);
      apiTask = new tasks.ResultSupplier<>();
      apiTask.setException(error);
    } else {
      UpdateService.logger.logInfo("requestUpdateInfo(%s)", packageName);
      final tasks.TaskCompletionSource taskSource = new tasks.TaskCompletionSource();
      updateService.connection.enqueue(new RequestTask(updateService, taskSource, packageName, taskSource, 0), taskSource);
      apiTask = taskSource.task;
    }
    return apiTask;
  }

  public UpdateInfoRequester(
          UpdateService updateManager,
          ContextStore contextFactory,
          Context context) {
    new Handler(Looper.getMainLooper());
    this.updateManager = updateManager;
    this.context = context;
  }
}
