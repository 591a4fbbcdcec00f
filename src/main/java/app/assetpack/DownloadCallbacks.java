/*
 * Callbacks for a download session: startDownload and requestDownload return a ResultSupplier,
 * while the void methods report a file start, a failed module, an error code, cancellation or
 * completed modules.
 */
package app.assetpack;

import java.util.List;
import java.util.Map;

import tasks.ResultSupplier;

public interface DownloadCallbacks
{
    ResultSupplier startDownload(Map<String, Long> moduleChunkSizes);

    ResultSupplier requestDownload(
            int sessionId, String moduleName, String chunkName, int chunkSize);

    void onFileStarted(
            int sessionId, String moduleName, String chunkName, int chunkSize);

    void onFileFailed(int sessionId, String moduleName);


    void onErrorCode(int errorCode);

    void onCancelled();

    void onModulesCompleted(List<String> moduleCompletedList);

}
