package app.install;

import android.content.Context;

import androidx.lifecycle.g_2;

import app.assetpack.ContextFactory;
import assetpacks.ContextProvider;

/**
 * switchId 0 needs a ContextHolder delegate and builds a ContextStore. Any other value needs a
 * ContextProvider and builds a ContextFactory. Each zza_3 call builds a new object.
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
      case 0: return new ContextStore(((ContextHolder) delegate).getContext());
      default:
        ContextProvider provider = (ContextProvider) delegate;
        Context context = provider.getContext();
        return new ContextFactory(context);
    }
  }
}
