package app.install;

import android.content.Context;

import app.common.Delegate;

import app.assetpack.ContextFactory;

/**
 * Both need a ContextProvider delegate. switchId 0 builds a ContextStore and any other value builds
 * a ContextFactory. Each get call builds a new object.
 */
public final class ProviderFactory implements Delegate {
  public final Delegate delegate;
  public final int switchId;

  public ProviderFactory(Delegate delegate, int switchId) {
    this.switchId = switchId;
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    switch (switchId) {
      case 0: return new ContextStore(((ContextProvider) delegate).getContext());
      default:
        ContextProvider provider = (ContextProvider) delegate;
        Context context = provider.getContext();
        return new ContextFactory(context);
    }
  }
}
