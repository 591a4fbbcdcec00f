/*
 * When run, performs one deferred call chosen by kind. Each case casts first and second to the
 * types it needs and calls one method, so the kind passed in must match the objects or run throws
 * ClassCastException. Kind 14 resolves a Future into a zzfqq callback, calling zza with the
 * failure or zzb with the value. Kind 17 notifies a TaskCompletion listener while holding its
 * lock. The four-argument constructor takes the two values in swapped order, and toString
 * describes kind 14 through zzfkp.
 */
package ads.consent.internal;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.util.zzau;
import com.google.android.gms.internal.ads.z4;
import com.google.android.gms.internal.ads.zzang;
import com.google.android.gms.internal.ads.zzaoc;
import com.google.android.gms.internal.ads.zzaoy;
import com.google.android.gms.internal.ads.zzawu;
import com.google.android.gms.internal.ads.zzbhj;
import com.google.android.gms.internal.ads.zzcdh;
import com.google.android.gms.internal.ads.zzcgl;
import com.google.android.gms.internal.ads.zzcin;
import com.google.android.gms.internal.ads.zzclv;
import com.google.android.gms.internal.ads.zzcmf;
import com.google.android.gms.internal.ads.zzdlx;
import com.google.android.gms.internal.ads.zzdnb;
import com.google.android.gms.internal.ads.zzdnw;
import com.google.android.gms.internal.ads.zzfcx;
import com.google.android.gms.internal.ads.zzfdi;
import com.google.android.gms.internal.ads.zzfdj;
import com.google.android.gms.internal.ads.zzfko;
import com.google.android.gms.internal.ads.zzfkp;
import com.google.android.gms.internal.ads.zzfqq;
import com.google.android.gms.internal.ads.zzfqu;
import com.google.android.gms.internal.ads.zzfre;
import com.google.android.gms.internal.ads.zzfrv;
import com.google.android.gms.internal.ads.zzfrw;
import com.google.android.gms.internal.ads.zzxd;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.AssetPackState;

import app.assetpack.AssetPackCallback;
import callbacks.ResultListener;
import tasks.TaskCompletion;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 17 pick a case in run; any other value, including a negative one, goes to the
     * AssetPackCallback branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second are stored as given; kind fixes their expected types, and nothing here
     * checks them.
     */
    public TaskRunnable(Object firstValue, Object secondValue, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((zzau) this.first).zzl((zzfre) this.second);
                return;
            case 1:
                zzaoc.zzg((zzaoc) this.second).zzh((zzang) this.first);
                return;
            case 2:
                ((z4) this.second).f.zzi((IOException) this.first);
                return;
            case 3:
                break;
            case 4:
                ((zzaoy) this.first).zza();
                return;
            case 5:
                ((zzawu) this.second).zzb((View) this.first);
                return;
            case 6:
                ((zzbhj) this.first).zzp((OnInitializationCompleteListener) this.second);
                return;
            case 7:
                ((zzcgl) this.first).zza((String) this.second);
                return;
            case 8:
                ((zzcdh) this.first).zzh((Bitmap) this.second);
                return;
            case 9:
                int unused = zzclv.zzc;
                ((zzcin) this.first).zze("onGcacheInfoEvent", (Map) this.second);
                return;
            case 10:
                ((zzcmf) this.first).zzr("AFMA_updateActiveView", (JSONObject) this.second);
                return;
            case 11:
                ((zzdlx) this.first).zzK((zzdnw) this.second);
                return;
            case 12:
                ((zzdnb) this.first).zzf((zzdnw) this.second);
                return;
            case 13:
                zzfdj.zzf(((zzfdi) this.first).zza).zzb((zzfcx) this.second);
                return;
            case 14:
                Future future = (Future) this.first;
                zzfqq callback = (zzfqq) this.second;
                Throwable throwable;
                // For a zzfrv future, a failure is read first through zzfrw.zza; if it is
                // non-null, the callback gets it and the value is never fetched.
                boolean isInternal = future instanceof zzfrv;
                if (isInternal) {
                    throwable = zzfrw.zza((zzfrv) future);
                    if (throwable != null) {
                        callback.zza(throwable);
                        return;
                    }
                }
                Object result;
                try {
                    // zzfqu.zzq gets the same future. An ExecutionException is unwrapped so the
                    // callback receives the original cause, while runtime exceptions and errors
                    // are passed on as they are.
                    result = zzfqu.zzq((Future) this.first);
                } catch (ExecutionException e) {
                    throwable = e.getCause();
                    callback.zza(throwable);
                    return;
                } catch (RuntimeException e) {
                    throwable = e;
                    callback.zza(throwable);
                    return;
                } catch (Error e) {
                    throwable = e;
                    callback.zza(throwable);
                    return;
                }
                // zzb is reached only when no failure was found, so each run calls the callback
                // once, with either zza or zzb.
                callback.zzb(result);
                return;
            case 15:
                ((zzxd) this.first).zzk((Exception) this.second);
                return;
            case 16:
                ((ResultListener) this.first).onResult(((zzk) this.second).zza());
                return;
            case 17:
                // Checking and calling the listener under the lock makes the null check and the
                // call atomic with respect to other code that takes the same lock.
                synchronized (((TaskCompletion) this.second).lock) {
                    Object completion = this.second;
                    if (((TaskCompletion) completion).listener != null) {
                        ((TaskCompletion) completion).listener.onComplete((Task) this.first);
                    }
                }
                return;
            default:
                ((AssetPackCallback) this.first).onStateUpdate((AssetPackState) this.second);
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 14:
                // Only kind 14 has a custom string: zzfkp.zza builds a helper from this runnable
                // and the zzfqq callback is added to it. Other kinds use Object.toString.
                zzfko helper = zzfkp.zza(this);
                helper.zza((zzfqq) this.second);
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The marker argument only selects this overload and its value is never read; the first two
     * parameters arrive in second, first order.
     */
    public TaskRunnable(Object secondValue, Object firstValue, int kind, ReversedOrder marker) {
        this.kind = kind;
        this.second = secondValue;
        this.first = firstValue;
    }
}
