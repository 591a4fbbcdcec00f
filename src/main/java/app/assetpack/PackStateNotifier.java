package app.assetpack;

import app.install.LoggingDelegate;

/** Updates the state of a pack in a download session. */
public interface PackStateNotifier {
    LoggingDelegate logger = new LoggingDelegate("ExtractorSessionStoreView");

    void updateStatus(int sessionId, String packName, int status);
}
