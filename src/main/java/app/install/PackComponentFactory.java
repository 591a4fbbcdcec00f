package app.install;

import app.common.Delegate;

import android.content.Context;

import app.assetpack.CacheDirectory;
import app.assetpack.CacheDirectoryManager;
import app.assetpack.SessionListener;

public final class PackComponentFactory implements Delegate {
    public final int kind;
    public final Delegate provider;

    public PackComponentFactory(Delegate provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    /**
     * Kinds 0 and 2 need concrete provider types. Kind 1 and the remaining kinds only need get
     * to return the right type. Any kind above 2 builds a PackMetadataStore.
     */
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new StorageUtil(((ContextProvider) this.provider).getContext());
            case 1:
                return new CacheDirectoryManager((CacheDirectory) this.provider.get());
            case 2:
                return new SessionListener(((ContextProvider) this.provider).getContext());
            default:
                return new app.assetpack.PackMetadataStore((Context) this.provider.get());
        }
    }
}
