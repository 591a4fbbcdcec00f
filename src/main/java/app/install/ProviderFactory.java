package app.install;

import android.content.Context;

import androidx.lifecycle.g_2;

import app.assetpack.ContextFactory;

/**
 * Both need a ContextProvider delegate. switchId 0 builds a ContextStore and any other value builds
 * a ContextFactory. Each zza_3 call builds a new object.
 */
public final class ProviderFactory implements g_2 {
  public final g_2 delegate;
  public final int switchId;

  public ProviderFactory(g_2 delegate, int switchId) {
    this.switchId = switchId;
    this.delegate = delegate;
  }

  @Override
  public final Object zza_3() {
    switch (switchId) {
      case 0: return new ContextStore(((ContextProvider) delegate).getContext());
      default:
        ContextProvider provider = (ContextProvider) delegate;
        Context context = provider.getContext();
        return new ContextFactory(context);
    }
  }
}
