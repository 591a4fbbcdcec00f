package app.assetpack;

import java.util.function.Supplier;

/** Runs operations on the extraction sessions one at a time. */
public final class ExtractorExecutor {
    public final Object execute(Supplier operation) {
        synchronized (this) {
            return operation.get();
        }
    }
}
