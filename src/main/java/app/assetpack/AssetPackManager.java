/*
 * Holds the cache directory, a service client and an executor that are both resolved lazily, and
 * the shared callback state, and switches that state on or off. setActive first checks under the
 * callback's lock whether a registration exists. It then sets the enabled flag and refreshes the
 * registration under the same lock. Only when switching on from no registration does it run a
 * SwitchRunnable on the executor.
 */
package app.assetpack;

import android.os.Handler;
import android.os.Looper;

import app.install.LoggingDelegate;

import java.util.concurrent.Executor;

public final class AssetPackManager {

    public static final LoggingDelegate logger = new LoggingDelegate("AssetPackManager");
    public final CacheDirectory cacheDirectory;
    public final internal.LazyValue<PackServiceClient> serviceProvider;
    public final AssetPackCallback assetPackCallback;
    public final internal.LazyValue<Executor> executorProvider;

    public AssetPackManager(CacheDirectory cacheDirectory, internal.LazyValue<PackServiceClient> serviceProvider,
                     AssetPackCallback assetPackCallback, PackMetadataStore packMetadataStore, ExtractorExecutor extractorExecutor, DefaultSession defaultSession, PackCache packCache, internal.LazyValue<Executor> executorProvider, app.assetpack.PackNetworkClient packNetworkClient, PackListenerRegistry packListenerRegistry) {
        new Handler(Looper.getMainLooper());
        this.cacheDirectory = cacheDirectory;
        this.serviceProvider = serviceProvider;
        this.assetPackCallback = assetPackCallback;
        this.executorProvider = executorProvider;
    }

    public final void setActive(boolean active) {
        boolean wasRegistered;
        // The callback's own monitor guards its registration field, so the read takes that lock.
        PackState state = this.assetPackCallback;
        synchronized (state) {
            wasRegistered = state.registration != null;
        }
        PackState updated = this.assetPackCallback;
        synchronized (updated) {
            updated.enabled = active;
            updated.updateRegistration();
        }
        // Only schedule the follow-up work when switching on from an unregistered state.
        if (active && !wasRegistered) {
            // The executor is fetched from its lazy value here rather than in the constructor, so
            // it is not obtained until work is actually scheduled.
            this.executorProvider.get().execute(new SwitchRunnable(this, 3));
        }
    }
}
