package app.install;

import android.content.Context;

import app.common.Delegate;

import app.assetpack.PackListenerRegistry;
import app.assetpack.SessionListener;
import app.assetpack.CacheDirectory;

import app.assetpack.PackNetworkClient;

import java.math.BigDecimal;
import java.math.MathContext;

public class ComponentFactory implements Delegate {
  public final Object first;
  public final Object second;
  public Object third;
  public final int kind;

  /**
   * third starts at 1, and each advance() multiplies it by first, rounding with mathContext. With first
   * = 2, power() reads 1, 2, 4, 8 after zero to three calls.
   */
  public ComponentFactory(final BigDecimal a, final MathContext mathContext) {
    kind = 2;
    first = a;
    second = mathContext;
    third = BigDecimal.ONE;
  }

  @Override
  public BigDecimal power() {
    return ((BigDecimal)third);
  }

  @Override
  public void advance() {
    third = ((BigDecimal)third).multiply((BigDecimal) first, (MathContext) second);
  }

  public ComponentFactory(
          Delegate first,
          Delegate second,
          Delegate third,
          int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Requires the Delegate constructor. Kind 0 builds an UpdateInfoRequester; any other kind builds a
   * PackListenerRegistry. The values are fetched from the providers on every call.
   */
  @Override
  public Object get() {
    switch (kind){
      case 0:
        Object updateService = ((Delegate) first).get();
        ContextStore contextStore = (ContextStore) ((Delegate) second).get();
        Context context = ((ContextProvider) third).getContext();
        return new UpdateInfoRequester((UpdateService) updateService, contextStore, context);

      default:
        Object cacheDirectory = ((Delegate) first).get();
        Object sessionListener = ((Delegate) second).get();
        PackNetworkClient networkClient = (PackNetworkClient) ((Delegate) third).get();
        return new PackListenerRegistry((CacheDirectory) cacheDirectory, (SessionListener) sessionListener, networkClient);
    }
  }
}
