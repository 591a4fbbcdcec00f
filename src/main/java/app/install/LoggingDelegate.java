/*
 * Bundles many callback interfaces in one class: the final kind chooses what each multi-kind
 * method does, and target is the object it casts and acts on. The String constructor builds a
 * logger whose target is an id-prefixed tag; the log methods pass that tag through formatMessage
 * and write under the platform tag PlayCore. The two-argument constructor accepts any target with
 * any kind, so the caller must pair them or the casts throw ClassCastException. zzb and
 * zza(Throwable) act as a success and failure pair for kinds 0, 1, 5 and 12, and zza_5 clears the
 * slot zzb fills for kind 17 and for the zzeyv fallback.
 */
package app.install;

import app.common.Delegate;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import app.assetpack.ContextModule;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.pi;
import com.google.android.gms.internal.ads.s2;
import com.google.android.gms.internal.ads.ug;
import com.google.android.gms.internal.ads.zzalr;
import com.google.android.gms.internal.ads.zzatp;
import com.google.android.gms.internal.ads.zzatq;
import com.google.android.gms.internal.ads.zzatr;
import com.google.android.gms.internal.ads.zzays;
import com.google.android.gms.internal.ads.zzbag;
import com.google.android.gms.internal.ads.zzbbf;
import com.google.android.gms.internal.ads.zzbdf;
import com.google.android.gms.internal.ads.zzbel;
import com.google.android.gms.internal.ads.zzbgu;
import com.google.android.gms.internal.ads.zzbit;
import com.google.android.gms.internal.ads.zzbjb;
import com.google.android.gms.internal.ads.zzbsc;
import com.google.android.gms.internal.ads.zzbtb;
import com.google.android.gms.internal.ads.zzbth;
import com.google.android.gms.internal.ads.zzbxc;
import com.google.android.gms.internal.ads.zzcay;
import com.google.android.gms.internal.ads.zzcbo;
import com.google.android.gms.internal.ads.zzcbu;
import com.google.android.gms.internal.ads.zzcgz;
import com.google.android.gms.internal.ads.zzchb;
import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzcji;
import com.google.android.gms.internal.ads.zzcju;
import com.google.android.gms.internal.ads.zzcux;
import com.google.android.gms.internal.ads.zzcwu;
import com.google.android.gms.internal.ads.zzcww;
import com.google.android.gms.internal.ads.zzcxz;
import com.google.android.gms.internal.ads.zzdbi;
import com.google.android.gms.internal.ads.zzdck;
import com.google.android.gms.internal.ads.zzddn;
import com.google.android.gms.internal.ads.zzdgb;
import com.google.android.gms.internal.ads.zzdkc;
import com.google.android.gms.internal.ads.zzdrl;
import com.google.android.gms.internal.ads.zzdxa;
import com.google.android.gms.internal.ads.zzdzf;
import com.google.android.gms.internal.ads.zzeac;
import com.google.android.gms.internal.ads.zzeap;
import com.google.android.gms.internal.ads.zzedv;
import com.google.android.gms.internal.ads.zzeke;
import com.google.android.gms.internal.ads.zzelj;
import com.google.android.gms.internal.ads.zzeln;
import com.google.android.gms.internal.ads.zzeqg;
import com.google.android.gms.internal.ads.zzevq;
import com.google.android.gms.internal.ads.zzewc;
import com.google.android.gms.internal.ads.zzewo;
import com.google.android.gms.internal.ads.zzeyc;
import com.google.android.gms.internal.ads.zzeyv;
import com.google.android.gms.internal.ads.zzezk;
import com.google.android.gms.internal.ads.zzezv;
import com.google.android.gms.internal.ads.zzfal;
import com.google.android.gms.internal.ads.zzfbk;
import com.google.android.gms.internal.ads.zzfbv;
import com.google.android.gms.internal.ads.zzfbw;
import com.google.android.gms.internal.ads.zzfcx;
import com.google.android.gms.internal.ads.zzfdl;
import com.google.android.gms.internal.ads.zzfds;
import com.google.android.gms.internal.ads.zzfqa;
import com.google.android.gms.internal.ads.zzfqq;
import com.google.android.gms.internal.ads.zzfrd;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;

public final class LoggingDelegate implements Delegate,zzfqq, s2, zzchb, zzcgz, zzatq, zzcji, zzdgb, pi, bn, zzays, zzcwu, zzeln, zzfqa, zzfbv, zzewc {
    // Selects which of the combined behaviours each callback performs.
    public final int kind;
    /**
     * For a logger this is the prefixed tag String; for every other kind it is the object that the
     * methods cast and forward to.
     */
    public final Object target;

    // Logger whose tag is prefixed with the current process and user ids.
    public LoggingDelegate(String tag) {
        // A logger always gets kind 2, whatever tag it is given.
        this.kind = 2;
        // 39 is only the starting capacity, and the builder grows for longer ids; for example, uid
        // 10123 and pid 4567 give "UID: [10123]  PID: [4567] " with two spaces before PID.
        String prefix = new StringBuilder(39).append("UID: [").append(android.os.Process.myUid()).append("]  PID: [").append(android.os.Process.myPid()).append("] ").toString();
        // An empty tag leaves the prefix alone, and tag "X" gives "UID: [10123]  PID: [4567] X"; a
        // null tag throws NullPointerException at length().
        this.target = tag.length() != 0 ? prefix.concat(tag) : new String(prefix);
    }

    /**
     * Stores provider as the kind and module as the target with no check that the two match; every
     * later cast depends on that pairing.
     */
    public LoggingDelegate(Object module, int provider) {
        this.kind = provider;
        this.target = module;
    }

    /**
     * Kind 0 unwraps a nested provider and rejects a null result. Every other kind treats target
     * as a ContextProvider.
     */
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a Delegate target whose get yields an UpdateInfoRequester; a wrong
                // type fails the cast, and a null result throws NullPointerException.
                UpdateInfoRequester zza = (UpdateInfoRequester) ((Delegate) this.target).get();
                Objects.requireNonNull(zza, "Cannot return null from a non-@Nullable @Provides method");
                return zza;
            default:
                // Other kinds take the non-null Context from a ContextProvider target, pass it to
                // ContextModule.provide, and return that result unchanged.
                return ContextModule.provide(((ContextProvider) this.target).getContext());
        }
    }

    /**
     * Kind 0 sets a flag on the zzcxz target to true and never reads obj; every other kind casts
     * obj to its own type, and any kind not listed lands in the final zzeyv branch.
     */
    public final void zzb(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                String str = (String) obj;
                // Kind 1 locks this instance, the same monitor zza(Throwable) takes for kind 1, so
                // a success report and a failure report on one instance cannot interleave.
                synchronized (this) {
                    zzdxa.zzl((zzdxa) this.target, true);
                    long elapsedRealtime = zzs.zzj().elapsedRealtime();
                    zzdxa zzdxa = (zzdxa) this.target;
                    // The duration is the current elapsed realtime minus the start time stored in
                    // the target, narrowed to int; a start of 1000 and a now of 1250 report 250.
                    zzdxa.zzn(zzdxa, "com.google.android.gms.ads.MobileAds", true, "", (int) (elapsedRealtime - zzdxa.zzm(zzdxa)));
                    // Work on the string result is handed to the execute method of the object the
                    // target returns, wrapped in a DelegatingRunnable of kind 11.
                    zzdxa.zzo((zzdxa) this.target).execute(new DelegatingRunnable(this, str, 11));
                }
            } else if (i == 5) {
                // Kind 5 sets the target's integer holder to 1; zza(Throwable) sets the same
                // holder to -1.
                zzche.zzi((zzche) this.target).set(1);
            } else if (i == 12) {
                zzezk zzezk = (zzezk) obj;
                zzbit zzbit = zzbjb.zzey;
                // Kind 12 copies both values from obj only while the zzey flag reads true;
                // otherwise obj is ignored.
                if (((Boolean) zzbel.zzc().zzb(zzbit)).booleanValue()) {
                    zzdzf.zzc((zzdzf) this.target).zza(zzezk.zzb.zzb.zze);
                    zzdzf.zzc((zzdzf) this.target).zzc(zzezk.zzb.zzb.zzf);
                }
            } else if (i == 13) {
                zzezk zzezk2 = (zzezk) obj;
                zzeac.zzb((zzeac) this.target).zzq(zzezk2);
            } else if (i == 17) {
                zzcux zzcux = (zzcux) obj;
                // Under the target's lock, any previously held object gets zzT before it is
                // replaced, and the new obj then gets zzS; zza_5 nulls the same slot under the
                // same lock.
                synchronized (((zzeke) this.target)) {
                    if (zzeke.zzK((zzeke) this.target) != null) {
                        zzeke.zzK((zzeke) this.target).zzT();
                    }
                    zzeke.zzL((zzeke) this.target, zzcux);
                    zzeke.zzK((zzeke) this.target).zzS();
                }
            } else if (i == 18) {
                synchronized (((zzelj) this.target)) {
                    // The value from obj's zzm is stored in the target before zzS runs on obj, and
                    // both steps happen inside the target's lock.
                    zzelj.zze((zzelj) this.target, ((zzcww) obj).zzm());
                    ((zzcww) obj).zzS();
                }
            } else {
                // All remaining kinds come here, so the target must be a zzeyv and obj a zzdrl;
                // zza_5 resets this slot to null.
                zzdrl zzdrl = (zzdrl) obj;
                synchronized (((zzeyv) this.target)) {
                    zzeyv.zzv((zzeyv) this.target, zzdrl);
                    zzeyv.zzw((zzeyv) this.target).zzS();
                }
            }
        } else {
            // Only the flag changes here; zza(Throwable) sets the same flag to false for kind 0.
            zzcxz.zzk((zzcxz) this.target).zzo(true);
        }
    }

    /**
     * Kind 4 logs the rejection and calls zzg on the zzbtb target. Kind 17 and the fallback clear
     * the slot zzb filled. Kind 18 only takes and releases the target's lock.
     */
    public final void zza_5() {
        int i = this.kind;
        if (i == 4) {
            zze.zza("Rejecting reference for JS Engine.");
            ((zzbtb) this.target).zzg();
        } else if (i == 17) {
            synchronized (((zzeke) this.target)) {
                zzeke.zzL((zzeke) this.target, null);
            }
        } else if (i == 18) {
            synchronized (((zzelj) this.target)) {
            }
        } else {
            synchronized (((zzeyv) this.target)) {
                zzeyv.zzv((zzeyv) this.target, null);
            }
        }
    }

    /**
     * Kind 3 hands obj to the target; kinds 8, 9, 10, 11 and 21 cast obj and hand it the target or
     * something built from it.
     */
    public final void zza_9(Object obj) {
        int i = this.kind;
        if (i != 3) {
            if (i != 8) {
                if (i != 9) {
                    if (i != 10) {
                        if (i != 11) {
                            if (i != 21) {
                                // Every kind outside 3, 8, 9, 10, 11 and 21 lands here: it reads
                                // both values from the zzfcx target and passes them to obj.
                                zzfcx zzfcx = (zzfcx) this.target;
                                zzfds zzfds = (zzfds) obj;
                                Object zza = zzfcx.zza();
                                String zzb = zzfcx.zzb();
                                zzfds.zzbZ((zzfdl) zza, zzb);
                                return;
                            }
                            zzcbo zzcbo = (zzcbo) this.target;
                            ((zzcbu) obj).zzi(zzcbo);
                            return;
                        }
                        zzbdf zzbdf = (zzbdf) this.target;
                        ((zzeyc) obj).zzk(zzbdf);
                        return;
                    }
                    zzcay zzcay2 = (zzcay) this.target;
                    ((zzddn) obj).zzj(zzcay2);
                    return;
                }
                zzcww zzcww = (zzcww) this.target;
                ((zzdck) obj).zza(zzcww);
                return;
            }
            zzdkc zzdkc = (zzdkc) this.target;
            ((zzdbi) obj).zzi(zzfal.zzd(12, zzdkc.getMessage(), null));
            return;
        }
        ((zzbth) this.target).zzc((zzbsc) obj);
    }

    /**
     * Failure counterpart of zzb: kind 0 sets the flag to false, kind 1 reports a failed result,
     * kind 5 sets -1, and kind 12 records a code parsed from the message. Every other kind ignores
     * the throwable.
     */
    public final void zza(Throwable th) {
        switch (this.kind) {
            case 0:
                zzcxz.zzk((zzcxz) this.target).zzo(false);
                return;
            case 1:
                synchronized (this) {
                    zzdxa.zzl((zzdxa) this.target, true);
                    // The duration rule matches zzb: current elapsed realtime minus the stored
                    // start, cast to int, with false and the text "Internal Error." in place of
                    // success.
                    zzdxa.zzn((zzdxa) this.target, "com.google.android.gms.ads.MobileAds", false, "Internal Error.", (int) (zzs.zzj().elapsedRealtime() - zzdxa.zzm((zzdxa) this.target)));
                    // A fresh Exception is passed instead of th, so the caught failure itself does
                    // not reach the target.
                    zzdxa.zzp((zzdxa) this.target).zzd(new Exception());
                    return;
                }
            case 5:
                // Mirrors kind 5 in zzb, which stores 1 for success.
                zzche.zzi((zzche) this.target).set(-1);
                return;
            case 12: {
                zzbit<Boolean> zzey = zzbjb.zzey;
                // A failure without a message records nothing.
                if (zzbel.zzc().zzb(zzey).booleanValue() && th.getMessage() != null) {
                    // The failure message carries a numeric code in its first group.
                    Matcher matcher = zzdzf.zzd().matcher(th.getMessage());
                    // Only a full match records a code.
                    if (matcher.matches()) {
                        String group = matcher.group(1);
                        // For example, group "3" records 3; a group that is not a decimal int
                        // makes parseInt throw NumberFormatException.
                        zzdzf.zzc((zzdzf) this.target).zza(Integer.parseInt(group));
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    // Joins the tag and the formatted message; if formatting fails, the raw arguments are appended instead.
    public static String formatMessage(String tag, String message, Object... args) {
        // With no arguments the message is used as is, so a literal % in it is never read as a
        // format specifier.
        if (args.length > 0) {
            try {
                // Locale.US keeps number formatting the same whatever the device locale is.
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                // On a bad pattern the error is logged and the raw arguments are appended instead;
                // format "%d" with argument "x" becomes "%d [x]".
                String valueOf = String.valueOf(message);
                Log.e("PlayCore", valueOf.length() != 0 ? "Unable to format ".concat(valueOf) : new String("Unable to format "), e);
                String join = TextUtils.join(", ", args);
                int length = String.valueOf(message).length();
                int length2 = String.valueOf(join).length();
                // The extra 3 in the capacity covers the two characters " [" and the one "]".
                message = new StringBuilder(length + 3 + length2).append(message).append(" [").append(join).append("]").toString();
            }
        }
        int length = String.valueOf(tag).length();
        int length2 = String.valueOf(message).length();
        // Tag "T" with message "m" gives "T : m"; a null tag or message is appended as the text
        // "null".
        return new StringBuilder(length + 3 + length2).append(tag).append(" : ").append(message).toString();
    }

    /**
     * No method from here to the end reads kind; each one casts target to the single type it needs
     * and throws ClassCastException if the instance was built for something else.
     */
    public final void a(zzalr zzalr) {
        Display defaultDisplay = ((WindowManager) this.target).getDefaultDisplay();
        ((ug) zzalr).zza(defaultDisplay);
    }

    public final zzfrd c(zzcay zzcay) {
        return ((zzeap) this.target).zzd(zzcay);
    }

    /**
     * These methods check the level first and return 0 when it is off, so no formatting is done.
     */
    public final int logDebug(String message, Object... args) {
        if (!Log.isLoggable("PlayCore", Log.DEBUG)) {
            return 0;
        }
        // The logcat tag is always PlayCore, so the per-instance prefix and tag inside the message
        // text are what tell instances apart.
        return Log.d("PlayCore", formatMessage((String) this.target, message, args));
    }

    public final int logError(String message, Object... args) {
        if (!Log.isLoggable("PlayCore", Log.ERROR)) {
            return 0;
        }
        return Log.e("PlayCore", formatMessage((String) this.target, message, args));
    }

    public final int logErrorWithThrowable(Throwable error, String message, Object... args) {
        if (!Log.isLoggable("PlayCore", Log.ERROR)) {
            return 0;
        }
        // The throwable goes to Log.e as a separate argument, so its stack trace follows the
        // formatted text.
        return Log.e("PlayCore", formatMessage((String) this.target, message, args), error);
    }

    public final int logInfo(String message, Object... args) {
        if (!Log.isLoggable("PlayCore", Log.INFO)) {
            return 0;
        }
        return Log.i("PlayCore", formatMessage((String) this.target, message, args));
    }

    public final int logWarning(String message, Object... args) {
        if (!Log.isLoggable("PlayCore", Log.WARN)) {
            return 0;
        }
        return Log.w("PlayCore", formatMessage((String) this.target, message, args));
    }

    public final zzatr zza_4() {
        // The target must be a byte[], and each call builds a new zzatp around it.
        byte[] bArr = (byte[]) this.target;
        return new zzatp(bArr);
    }

    public final zzbgu zza_7() throws zzezv {
        zzedv zzedv = (zzedv) this.target;
        try {
            return ((zzbxc) zzedv.zzb).zzh();
        } catch (RemoteException e2) {
            // The RemoteException from the remote call is rethrown wrapped in zzezv, so callers
            // handle only that checked type.
            throw new zzezv(e2);
        }
    }

    public final zzfrd zza_8() {
        return ((zzeqg) this.target).zzd();
    }

    public final zzfrd zza(zzfbw zzfbw) {
        nr nrVar = (nr) zzfbw;
        // Passes nr's b field first and its a field second, with null as the third argument.
        return ((zzevq) ((zzewo) this.target)).zzb(nrVar.b, nrVar.a, null);
    }

    public final void zza(zzbag zzbag) {
        zzbag.zzi((zzbbf) this.target);
    }

    public final void zza(boolean z, long j) {
        ((zzcju) this.target).zzt(z, j);
    }

    /**
     * Does nothing for any kind.
     */
    public final void zzb_3() {
    }

    public final void zzb(zzfbk zzfbk) {
        // Writes into the argument's zza field instead of returning a value, so the caller's
        // object is changed in place.
        zzfbk.zza = ((zzevq) ((zzewo) this.target)).zza();
    }
}
