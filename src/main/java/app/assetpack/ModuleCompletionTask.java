/*
 * Runnable that reports status code 4 for a pack in a session through the notifier, and logs an
 * ExtractionException as a warning instead of rethrowing it.
 */
package app.assetpack;

import java.util.Objects;

public final class ModuleCompletionTask implements Runnable {
    public final PackStateNotifier notifier;
    public final int sessionId;
    public final String packName;

    public ModuleCompletionTask(PackStateNotifier notifier, int sessionId, String packName) {
        this.notifier = notifier;
        this.sessionId = sessionId;
        this.packName = packName;
    }

    @Override
    public final void run() {
        // A null notifier fails here with NullPointerException before any status update.
        Objects.requireNonNull(notifier);
        try {
            notifier.updateStatus(this.sessionId, this.packName, 4);
        } catch (ExtractionException p) {
            PackStateNotifier.logger.logWarning("notifyModuleCompleted failed", p);
        }
    }
}
