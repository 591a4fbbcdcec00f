/*
 * Runs one of four jobs in call, chosen by kind, and casts the two Object fields to the types that
 * job needs. Kind 0 sets up WebView settings, kind 1 refreshes a per-Context entry in the map held
 * by a zzcbg, kind 2 delegates to zzczy.zzc, and any other kind combines two zzfrd futures into a
 * zzebf.
 */
package ads.consent.internal;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.za;
import com.google.android.gms.internal.ads.zzbel;
import com.google.android.gms.internal.ads.zzbjb;
import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzcbg;
import com.google.android.gms.internal.ads.zzczy;
import com.google.android.gms.internal.ads.zzebd;
import com.google.android.gms.internal.ads.zzebf;
import com.google.android.gms.internal.ads.zzebj;
import com.google.android.gms.internal.ads.zzfrd;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object payload;
    /**
     * Despite its name, this holds a Context only for kinds 0 and 1; kind 2 stores a zzczy here
     * and the default branch a zzfrd.
     */
    public final Object context;

    public CallableTask(Object contextValue, Object payloadValue, int kind) {
        this.kind = kind;
        this.context = contextValue;
        this.payload = payloadValue;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.context;
                WebSettings webSettings = (WebSettings) this.payload;
                // Database and DOM storage are enabled. The app cache settings are gone from the
                // platform since API 33, so none are made.
                webSettings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                // Text zoom is pinned at 100 percent only when the zzbjb.zzaw flag read through
                // zzbel.zzc() is true.
                if (zzbel.zzc().zzb(zzbjb.zzaw).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return Boolean.TRUE;
            case 1:
                za cachedEntry = zzcbg.zzb((zzcbg) this.payload).get((Context) this.context);
                // A new zzcbc with no cached value is built when no entry exists or when the
                // entry's stored time a plus the zzbkg.zza value is before now; otherwise the
                // cached b seeds it. E.g. a=1000, value 500, now 1600 gives 1500 < 1600, so the
                // entry is rebuilt.
                zzcbd info = (cachedEntry == null || cachedEntry.a + zzbkg.zza.zze().longValue() < zzs.zzj().currentTimeMillis()) ? new zzcbc((Context) this.context).zza() : new zzcbc((Context) this.context, cachedEntry.b).zza();
                // The result always replaces the map entry for this Context, whichever branch
                // produced it.
                zzcbg.zzb((zzcbg) this.payload).put((Context) this.context, new za(info));
                return info;
            case 2:
                return ((zzczy) this.context).zzc((zzfrd) this.payload);
            default:
                zzfrd firstFuture = (zzfrd) this.context;
                zzfrd secondFuture = (zzfrd) this.payload;
                // Both get calls block until their futures finish, and a failure in either
                // surfaces as ExecutionException.
                return new zzebf((zzebj) firstFuture.get(), ((zzebd) secondFuture.get()).zzb, ((zzebd) secondFuture.get()).zza);
        }
    }

    /**
     * Fixes kind 1, so call takes the cache branch.
     */
    public CallableTask(zzcbg cache, Context context) {
        this.kind = 1;
        this.payload = cache;
        this.context = context;
    }
}
