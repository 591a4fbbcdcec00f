package app.assetpack;

import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.p9;
import com.google.android.gms.internal.ads.rf;

import bindings.SharedProviders;
import constants.ConfigProviders;
import factory.CombinedProvider;
import app.install.ComponentFactory;
import app.install.LoggingDelegate;
import app.install.ProviderFactory;
import app.install.ComponentFactory2;
import app.install.ContextProvider;
import app.install.FileCleanupCallback;
import instances.TimeProvider;
import internal.CachingProvider;
import internal.DeferredProvider;
import module.SessionProvider;
import registry.PackListProvider;
import math.series.SeriesAccumulator;

/** Wires the providers of the asset pack components together. */
public final class ServiceGraph
{
    public final androidx.lifecycle.g_2 resultSource;
    public final androidx.lifecycle.g_2 clockSource;
    public final androidx.lifecycle.g_2 componentSource;
    public final androidx.lifecycle.g_2 contextSource;
    public final androidx.lifecycle.g_2 listSource;
    public final androidx.lifecycle.g_2 lockSource;
    public final androidx.lifecycle.g_2 sessionSource;
    public final androidx.lifecycle.g_2 callbackSource;
    public final androidx.lifecycle.g_2 configSource;
    public final androidx.lifecycle.g_2 uiSource;
    public final androidx.lifecycle.g_2 dataSource;
    public final androidx.lifecycle.g_2 workerSource;
    public final androidx.lifecycle.g_2 storeSource;

    /** Wraps the provider in a CachingProvider unless it already is one. */
    private static androidx.lifecycle.g_2 cache(androidx.lifecycle.g_2 provider)
    {
        // Avoids stacking a second cache around a provider that already caches.
        return provider instanceof CachingProvider ? provider : new CachingProvider<>(provider);
    }

    /**
     * Construction order matters, because each provider takes the ones built before it. lockSource
     * and callbackSource are deferred so they can be handed out before their real providers exist.
     */
    public ServiceGraph(FileCleanupCallback context)
    {
        this.contextSource = new ContextProvider(context);
        this.componentSource = cache(new ComponentFactory2(contextSource, 2));
        this.sessionSource =
                cache(new SessionProvider(contextSource, componentSource, 7));
        this.dataSource = cache(SharedProviders.dataProvider);
        this.configSource = cache(ConfigProviders.configProvider);
        this.storeSource =
                cache(new ComponentFactory(sessionSource,
                        componentSource, configSource, 1));
        this.workerSource =
                cache(
                        new SeriesAccumulator(
                                contextSource,
                                dataSource,
                                storeSource));
        this.uiSource = cache(new LoggingDelegate(contextSource, 1));
        // Left empty here and filled in below. Nothing may query it before the delegate is set.
        this.lockSource = new DeferredProvider<>();
        this.clockSource = cache(TimeProvider.clockProvider);
        this.listSource =
                cache(new PackListProvider(
                        sessionSource,
                        lockSource,
                        dataSource,
                        clockSource));
        // Filled in below once CallbackProvider exists, which itself depends on providers built
        // from this one.
        this.callbackSource = new DeferredProvider<>();
        androidx.lifecycle.g_2 callbacksProvider = callbackSource;
        androidx.lifecycle.g_2 listProvider = listSource;
        androidx.lifecycle.g_2 clockProvider = clockSource;
        androidx.lifecycle.g_2 lockProvider = lockSource;
        // This is dataSource, not this.configSource. Both are passed side by side below.
        androidx.lifecycle.g_2 configProvider = dataSource;
        androidx.lifecycle.g_2 rfProvider = 
                cache(new rf(sessionSource, lockProvider,
                        callbacksProvider, configProvider, storeSource));
        androidx.lifecycle.g_2 componentProvider =
                cache(new ComponentProvider(sessionSource, 1));
        androidx.lifecycle.g_2 componentProvider2 =
                cache(
                        new ComponentFactory2(sessionSource, 1));
        androidx.lifecycle.g_2 uiProvider = uiSource;
        androidx.lifecycle.g_2 workerProvider = workerSource;

        androidx.lifecycle.g_2 extractionStepProvider =
                cache(
                        new ExtractionStepProvider(
                                sessionSource,
                                lockProvider,
                                listProvider,
                                clockProvider,
                                configProvider,
                                this.configSource,
                                storeSource));
        androidx.lifecycle.g_2 p9Provider =
                cache(new p9(
                        sessionSource, lockProvider,
                        8, null));
        androidx.lifecycle.g_2 ifProvider =
                cache(
                        new if_(
                                sessionSource,
                                lockProvider,
                                listProvider,
                                clockProvider,
                                configProvider));
        // Kind 0 wraps the deferred lock provider lazily, so the delegate is not needed until the
        // value is used.
        androidx.lifecycle.g_2 lazyProvider =
                cache(new ComponentProvider(lockProvider, 0));
        // Kind 1 builds a PackExtractor from the list, session, lazy and config sources in that
        // order.
        androidx.lifecycle.g_2 taskFactory = cache(
                new TaskFactory(
                        listProvider, sessionSource,
                        lazyProvider, this.configSource,
                        1));
        androidx.lifecycle.g_2 stepsProvider =
                cache(new of(listProvider, lockProvider, rfProvider, componentProvider,
                        componentProvider2, extractionStepProvider, p9Provider, ifProvider,
                        taskFactory));
        androidx.lifecycle.g_2 fProvider =
                cache(SharedProviders.auxiliaryProvider);
        androidx.lifecycle.g_2 eProvider =
                cache(ConfigProviders.timeProvider);

        androidx.lifecycle.g_2 storeProvider = storeSource;
        androidx.lifecycle.g_2 config = configSource;
        androidx.lifecycle.g_2 sessionSource2 = sessionSource;
        androidx.lifecycle.g_2 callbackProvider =
                cache(new CallbackProvider(
                        contextSource, listProvider,
                        stepsProvider, lockProvider,
                        configProvider, fProvider, clockProvider, eProvider, storeProvider));

        // A delegate may be set only once. A second assignment throws IllegalStateException.
        if (((DeferredProvider) this.callbackSource).delegate != null) {
            throw new IllegalStateException();
        }
        ((DeferredProvider) this.callbackSource).delegate = callbackProvider;
        androidx.lifecycle.g_2 binderProvider =
                cache(new BinderProvider(
                        uiProvider, callbacksProvider,
                        configProvider, contextSource,
                        componentSource,
                        clockProvider,
                        storeProvider));
        androidx.lifecycle.g_2 fragmentFactory =
                cache(
                        new androidx.fragment.app.h0_2(
                                contextSource, workerProvider,
                                binderProvider));
        // Set only after fragmentFactory exists, and it throws if a delegate was already assigned.
        if (((DeferredProvider) this.lockSource).delegate != null) {
            throw new IllegalStateException();
        }
        ((DeferredProvider) this.lockSource).delegate = fragmentFactory;
        androidx.lifecycle.g_2 componentFactory3 =
                cache(
                        new ComponentFactory2(contextSource, 3));
        androidx.lifecycle.g_2 assetPackProvider =
                cache(new AssetPackManagerFactory(
                        sessionSource2, lockProvider,
                        callbacksProvider, componentFactory3,
                        listProvider,
                        configProvider,
                        fProvider, clockProvider,
                        config, storeProvider));
        new CombinedProvider(assetPackProvider,
                contextSource, 1);
        androidx.lifecycle.g_2 providerFactory =
                cache(new ProviderFactory(contextSource, 1));
        // Kind 0 makes this produce the AssetPackFacade, built with the asset pack manager and
        // provider factory.
        this.resultSource =
                cache(new TaskFactory(
                        contextSource, sessionSource2, assetPackProvider,
                        providerFactory, 0));
    }
}
