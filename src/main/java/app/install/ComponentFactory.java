package app.install;

import android.content.Context;

import androidx.lifecycle.g_2;

import app.assetpack.PackListenerRegistry;
import app.assetpack.SessionListener;
import app.assetpack.CacheDirectory;

import app.assetpack.PackNetworkClient;

import java.math.BigDecimal;
import java.math.MathContext;

public class ComponentFactory implements g_2 {
  public final Object first;
  public final Object second;
  public Object third;
  public final int kind;

  /**
   * third starts at 1, and each q() multiplies it by first, rounding with mathContext. With first
   * = 2, G() reads 1, 2, 4, 8 after zero to three calls.
   */
  public ComponentFactory(final BigDecimal a, final MathContext mathContext) {
    kind = 2;
    first = a;
    second = mathContext;
    third = BigDecimal.ONE;
  }

  @Override
  public BigDecimal G() {
    return ((BigDecimal)third);
  }

  @Override
  public void q() {
    third = ((BigDecimal)third).multiply((BigDecimal) first, (MathContext) second);
  }

  public ComponentFactory(
          g_2 first,
          g_2 second,
          g_2 third,
          int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Requires the g_2 constructor. Kind 0 builds an UpdateInfoRequester; any other kind builds a
   * PackListenerRegistry. The values are fetched from the providers on every call.
   */
  @Override
  public Object zza_3() {
    switch (kind){
      case 0:
        Object updateService = ((g_2) first).zza_3();
        ContextStore contextStore = (ContextStore) ((g_2) second).zza_3();
        Context context = ((ContextProvider) third).getContext();
        return new UpdateInfoRequester((UpdateService) updateService, contextStore, context);

      default:
        Object cacheDirectory = ((g_2) first).zza_3();
        Object sessionListener = ((g_2) second).zza_3();
        PackNetworkClient networkClient = (PackNetworkClient) ((g_2) third).zza_3();
        return new PackListenerRegistry((CacheDirectory) cacheDirectory, (SessionListener) sessionListener, networkClient);
    }
  }
}
