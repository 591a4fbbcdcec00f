/*
 * Builds a graph of Delegate providers in the constructor, wrapping most of them in a
 * CachingProvider and passing them into each other's constructors. lockSource and callbackSource
 * start as DeferredProvider placeholders so that earlier providers can hold them, and their
 * targets are assigned later. This closes a cycle: callbackSource to CallbackProvider to
 * lockSource to EvenPowers to BinderProvider and back to callbackSource. Statement order therefore
 * matters: each provider must exist before it is passed on, and each placeholder's target may be
 * set only once. resultSource, the TaskFactory of kind 0, is built last.
 */
package app.assetpack;

import app.common.Delegate;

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
import app.install.PackComponentFactory;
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
    public final Delegate resultSource;
    public final Delegate clockSource;
    public final Delegate componentSource;
    public final Delegate contextSource;
    public final Delegate listSource;
    public final Delegate lockSource;
    public final Delegate sessionSource;
    public final Delegate callbackSource;
    public final Delegate configSource;
    public final Delegate uiSource;
    public final Delegate dataSource;
    public final Delegate workerSource;
    public final Delegate storeSource;

    /** Wraps the provider in a CachingProvider unless it already is one. */
    private static Delegate cache(Delegate provider)
    {
        // Returns provider unchanged if it is already a CachingProvider, so applying this twice
        // never nests caches.
        return provider instanceof CachingProvider ? provider : new CachingProvider<>(provider);
    }

    public ServiceGraph(FileCleanupCallback context)
    {
        // Kept as the ContextProvider itself, since TaskFactory kind 0 casts contextSource
        // directly to ContextProvider.
        this.contextSource = new ContextProvider(context);
        this.componentSource = cache(new PackComponentFactory(contextSource, 2));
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
        // Placeholder whose target, the EvenPowers provider, is assigned below after every
        // provider needing lockSource has been built.
        this.lockSource = new DeferredProvider<>();
        this.clockSource = cache(TimeProvider.clockProvider);
        this.listSource =
                cache(new PackListProvider(
                        sessionSource,
                        lockSource,
                        dataSource,
                        clockSource));
        // Placeholder for the CallbackProvider assigned below; rf and BinderProvider receive it
        // before that target exists.
        this.callbackSource = new DeferredProvider<>();
        Delegate callbacksProvider = callbackSource;
        Delegate listProvider = listSource;
        Delegate clockProvider = clockSource;
        Delegate lockProvider = lockSource;
        // configProvider refers to dataSource, not configSource; ExtractionStepProvider receives
        // both.
        Delegate configProvider = dataSource;
        // rf receives both placeholders before either has a target.
        Delegate rfProvider = 
                cache(new rf(sessionSource, lockProvider,
                        callbacksProvider, configProvider, storeSource));
        // Kind 1: get() reads sessionSource and wraps the CacheDirectory it yields in a
        // CacheDirectoryHandler.
        Delegate componentProvider =
                cache(new ComponentProvider(sessionSource, 1));
        Delegate componentProvider2 =
                cache(
                        new PackComponentFactory(sessionSource, 1));
        Delegate uiProvider = uiSource;
        Delegate workerProvider = workerSource;

        Delegate extractionStepProvider =
                cache(
                        new ExtractionStepProvider(
                                sessionSource,
                                lockProvider,
                                listProvider,
                                clockProvider,
                                configProvider,
                                this.configSource,
                                storeSource));
        Delegate p9Provider =
                cache(new p9(
                        sessionSource, lockProvider,
                        8, null));
        Delegate ifProvider =
                cache(
                        new if_(
                                sessionSource,
                                lockProvider,
                                listProvider,
                                clockProvider,
                                configProvider));
        // Kind 0: get() wraps lockProvider as a LazyValue in a LazyHolder.
        Delegate lazyProvider =
                cache(new ComponentProvider(lockProvider, 0));
        // Kind 1 builds a PackExtractor, so listProvider must yield an ExtractorExecutor,
        // sessionSource a CacheDirectory, lazyProvider a LazyHolder and configSource a
        // PackNetworkClient.
        Delegate taskFactory = cache(
                new TaskFactory(
                        listProvider, sessionSource,
                        lazyProvider, this.configSource,
                        1));
        Delegate stepsProvider =
                cache(new of(listProvider, lockProvider, rfProvider, componentProvider,
                        componentProvider2, extractionStepProvider, p9Provider, ifProvider,
                        taskFactory));
        Delegate fProvider =
                cache(SharedProviders.auxiliaryProvider);
        Delegate eProvider =
                cache(ConfigProviders.timeProvider);

        Delegate storeProvider = storeSource;
        Delegate config = configSource;
        Delegate sessionSource2 = sessionSource;
        // CallbackProvider is handed lockProvider while its target is still unset; the target is
        // assigned only at the lockSource step below.
        Delegate callbackProvider =
                cache(new CallbackProvider(
                        contextSource, listProvider,
                        stepsProvider, lockProvider,
                        configProvider, fProvider, clockProvider, eProvider, storeProvider));

        // A second assignment throws IllegalStateException; the same guard protects lockSource
        // below.
        if (((DeferredProvider) this.callbackSource).delegate != null) {
            throw new IllegalStateException();
        }
        ((DeferredProvider) this.callbackSource).delegate = callbackProvider;
        Delegate binderProvider =
                cache(new BinderProvider(
                        uiProvider, callbacksProvider,
                        configProvider, contextSource,
                        componentSource,
                        clockProvider,
                        storeProvider));
        // EvenPowers depends on binderProvider, which holds the callback placeholder whose target
        // was just assigned.
        Delegate fragmentFactory =
                cache(
                        new math.series.EvenPowers(
                                contextSource, workerProvider,
                                binderProvider));
        if (((DeferredProvider) this.lockSource).delegate != null) {
            throw new IllegalStateException();
        }
        ((DeferredProvider) this.lockSource).delegate = fragmentFactory;
        Delegate componentFactory3 =
                cache(
                        new PackComponentFactory(contextSource, 3));
        // Receives lockProvider and callbacksProvider, whose targets are both set by this point.
        Delegate assetPackProvider =
                cache(new AssetPackManagerFactory(
                        sessionSource2, lockProvider,
                        callbacksProvider, componentFactory3,
                        listProvider,
                        configProvider,
                        fProvider, clockProvider,
                        config, storeProvider));
        new CombinedProvider(assetPackProvider,
                contextSource, 1);
        Delegate providerFactory =
                cache(new ProviderFactory(contextSource, 1));
        // Kind 0 builds an AssetPackFacade from the context, the CacheDirectory from
        // sessionSource, the AssetPackManager from assetPackProvider and the ContextFactory from
        // providerFactory.
        this.resultSource =
                cache(new TaskFactory(
                        contextSource, sessionSource2, assetPackProvider,
                        providerFactory, 0));
    }
}
