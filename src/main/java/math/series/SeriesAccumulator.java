/*
 * One class serves several unrelated roles, chosen by which constructor is used. Each method casts
 * the three Object fields to the types its own role expects, so a method must only be called on an
 * instance built for that role. In the series role it walks the odd powers of a BigDecimal
 * argument for SeriesBase. Other roles are ad-loading callbacks, a builder filled through zzc and
 * zzb that yields a bf, a provider that yields an AssetPackClient, and a forwarder of string
 * results.
 */
package math.series;

import android.content.Context;
import android.os.RemoteException;

import app.common.Delegate;

import app.assetpack.AssetPackClient;
import app.install.ContextProvider;
import app.assetpack.DefaultSession;
import app.assetpack.PackListenerRegistry;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.ga;
import com.google.android.gms.internal.ads.zzbvb;
import com.google.android.gms.internal.ads.zzbwt;
import com.google.android.gms.internal.ads.zzbxn;
import com.google.android.gms.internal.ads.zzcgg;
import com.google.android.gms.internal.ads.zzcgw;
import com.google.android.gms.internal.ads.zzcmf;
import com.google.android.gms.internal.ads.zzcnr;
import com.google.android.gms.internal.ads.zzcqo;
import com.google.android.gms.internal.ads.zzdpt;
import com.google.android.gms.internal.ads.zzedg;
import com.google.android.gms.internal.ads.zzedi;
import com.google.android.gms.internal.ads.zzetz;
import com.google.android.gms.internal.ads.zzeua;
import com.google.android.gms.internal.ads.zzfet;
import com.google.android.gms.internal.ads.zzfqq;
import com.google.android.gms.internal.ads.zzgjx;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Objects;

public class SeriesAccumulator implements Delegate, zzetz, zzcnr, zzfqq {
    /**
     * Holds a MathContext in the series role, but a zzbwt, zzcqo, ContextProvider, zzdpt or zzcmf
     * in other roles.
     */
    public final Object mctx;
    /**
     * Holds the argument squared in the series role; in other roles it is the zzbvb adapter, a
     * Context set by zzc, a provider, or a zzfet.
     */
    public Object square;
    public Object power;

    public SeriesAccumulator(Object first, Object second, Object third) {
        this.mctx = first;
        this.square = second;
        this.power = third;
    }

    public SeriesAccumulator(zzbxn wrapper, zzbwt callback, zzbvb adapter) {
        this.power = wrapper;
        this.mctx = callback;
        this.square = adapter;
    }

    public SeriesAccumulator(zzcqo component) {
        this.mctx = component;
    }

    public SeriesAccumulator(BigDecimal argument, MathContext mctx) {
        this.mctx = mctx;
        // The argument is squared once, so each advance needs a single multiplication. For
        // argument 0.5, square is 0.25, and the powers run 0.5, 0.125, 0.03125.
        this.square = argument.multiply(argument, mctx);
        // The first power is the argument itself, so the first term is the first factor times x.
        this.power = argument;
    }

    @Override
    public BigDecimal power() {
        return (BigDecimal) power;
    }

    public void onFailure(AdError error) {
        // A RemoteException from the callback is logged, not rethrown, so a failure report never
        // throws back to the adapter.
        try {
            ((zzbwt) mctx).zzg(error.zza());
        } catch (RemoteException e) {
            zzcgg.zzg("", e);
        }
    }

    public void onFailure(String message) {
        onFailure(new AdError(0, message, "undefined"));
    }

    // Takes the ad type, so it does not clash with Delegate's onSuccess(Object)
    public Object onSuccess(MediationInterstitialAd result) {
        MediationInterstitialAd ad = result;
        ga callback = null;
        // A null ad is reported through zzf and the method returns null, so no ga callback is
        // created.
        if (ad == null) {
            zzcgg.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((zzbwt) mctx).zzf("Adapter returned null.");
            } catch (RemoteException e) {
                zzcgg.zzg("", e);
            }
        } else {
            try {
                // The ad is handed to the zzbxn before zze() notifies the callback. If either call
                // throws, the exception is logged and the ga is still built below.
                zzbxn.zzc((zzbxn) power, ad);
                ((zzbwt) mctx).zze();
            } catch (RemoteException e) {
                zzcgg.zzg("", e);
            }
            callback = new ga((zzbvb) square);
        }
        return callback;
    }

    // Advances to the next odd power of the argument
    @Override
    public void advance() {
        // Rounding happens on every step, so after many terms the power carries accumulated
        // rounding, bounded by the context's precision.
        power = ((BigDecimal) power).multiply((BigDecimal) square, (MathContext) mctx);
    }

    @Override
    public zzeua zza_4() {
        // Reads the Context and String that zzc(Context) and zzb(String) stored, so both setters
        // must run before this is called.
        zzgjx.zzc((Context) square, Context.class);
        zzgjx.zzc((String) power, String.class);
        return new bf((zzcqo) mctx, (Context) square, (String) power);
    }

    @Override
    public Object get() {
        // Here mctx must be a ContextProvider, and square and power must be Delegate providers.
        Context context = ((ContextProvider) mctx).getContext();
        Object session = ((Delegate) square).get();
        Object registry = ((Delegate) power).get();
        // Each call builds a new AssetPackClient from whatever the two providers return at that
        // moment.
        return new AssetPackClient(context, (DefaultSession) session, (PackListenerRegistry) registry);
    }

    @Override
    public void zza(Throwable error) {}

    /**
     * Passes the flag on to the zzdpt in mctx, together with the zzcmf and zzcgw held in square
     * and power.
     */
    @Override
    public void zza(boolean value) {
        ((zzdpt) mctx).zzg((zzcmf) square, (zzcgw) power, value);
    }

    @Override
    public zzetz zzb(String value) {
        // Null is rejected before it is stored. The method returns this, so it can be chained with
        // zzc before zza_4.
        Objects.requireNonNull(value);
        this.power = value;
        return this;
    }

    @Override
    public void zzb(Object result) {
        String value = (String) result;
        // When the zzae flag of the zzcmf's zzF() is off, the value goes straight to the zzfet in
        // square, and no zzedi is built.
        if (!((zzcmf) mctx).zzF().zzae) {
            ((zzfet) square).zzb(value);
            return;
        }
        long currentTimeMillis = zzs.zzj().currentTimeMillis();
        String identifier = ((zzcmf) mctx).zzaB().zzb;
        zzs.zzc();
        // The type is 2 when zzr.zzI returns true for the zzcmf's context, and 1 otherwise.
        int type = zzr.zzI(((zzcmf) mctx).getContext()) ? 2 : 1;
        // Combines the current time, the zzaB().zzb identifier, the value and the type into one
        // entry for the zzedg held in power.
        zzedi entry = new zzedi(currentTimeMillis, identifier, value, type);
        ((zzedg) power).zze(entry);
    }

    @Override
    public zzetz zzc(Context context) {
        Objects.requireNonNull(context);
        this.square = context;
        return this;
    }
}
