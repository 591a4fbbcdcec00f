/*
 * Runnable that maps an integer kind, fixed at construction, to one action on a target object of
 * the matching type. Kinds 0 to 12 each cast the target and make one call on it or with it. Any
 * other kind notifies a CancelableTask's cancel listener. A target of the wrong type fails with
 * ClassCastException only when run executes.
 */
package ads.consent.internal;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.internal.ads.p5;
import com.google.android.gms.internal.ads.zzawo;
import com.google.android.gms.internal.ads.zzbsc;
import com.google.android.gms.internal.ads.zzcco;
import com.google.android.gms.internal.ads.zzcgg;
import com.google.android.gms.internal.ads.zzchs;
import com.google.android.gms.internal.ads.zzchu;
import com.google.android.gms.internal.ads.zzdmx;
import com.google.android.gms.internal.ads.zzdsz;
import com.google.android.gms.internal.ads.zzdxz;
import com.google.android.gms.internal.ads.zzdzs;
import com.google.android.gms.internal.ads.zzebg;
import com.google.android.gms.internal.ads.zznd;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The running thread is handed to zzb.zzc together with the target before zza is
                // called on it.
                zzb.zzc((zzb) this.target, Thread.currentThread());
                ((zzb) this.target).zza();
                return;
            case 1:
                p5 p5Var = (p5) this.target;
                synchronized (p5Var.d) {
                    p5 p5Var2 = (p5) this.target;
                    // The first flag is cleared before the listeners are notified, under the same
                    // lock, so a second run finds it false and only logs the foreground message.
                    if (p5Var2.e && p5Var2.f) {
                        p5Var2.e = false;
                        zzcgg.zzd("App went background");
                        // Each listener's exception is logged and skipped, so one failing listener
                        // does not stop the rest from getting zza(false).
                        for (zzawo zze : ((p5) this.target).g) {
                            try {
                                zze.zza(false);
                            } catch (Exception e) {
                                zzcgg.zzg("", e);
                            }
                        }
                    } else {
                        zzcgg.zzd("App is still foreground");
                    }
                }
                return;
            case 2:
                zzcco zzcco = (zzcco) this.target;
                // A null target is a no-op; a RemoteException from zzf(1) is logged with the #007
                // message and not rethrown.
                if (zzcco != null) {
                    try {
                        zzcco.zzf(1);
                        return;
                    } catch (RemoteException e2) {
                        zzcgg.zzl("#007 Could not call remote method.", e2);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                ((zzbsc) this.target).zzi();
                return;
            case 4:
                // zza is called on whatever zzchs.zzt returns for the target, and the call is
                // skipped when that is null.
                if (zzchs.zzt((zzchs) this.target) != null) {
                    zzchs.zzt((zzchs) this.target).zza();
                    return;
                }
                return;
            case 5:
                ((zzchu) this.target).zzd();
                return;
            case 6:
                ((zzdmx) this.target).zzr();
                return;
            case 7:
                ((zzdsz) this.target).zzf();
                return;
            case 8:
                ((zzdxz) this.target).zzi();
                return;
            case 9:
                ((zzdzs) this.target).zza();
                return;
            case 10:
                ((zzebg) this.target).zzk();
                return;
            case 11:
                zznd.zzt((zznd) this.target);
                return;
            case 12:
                ((callbacks.CallbackHolder) this.target).invoke();
                return;
            default:
                // Negative kinds and kinds above 12 all land here. The listener is checked and
                // called while holding the task's lock, so the check and the call see the same
                // listener.
                tasks.CancelableTask cancelableTask = (tasks.CancelableTask) this.target;
                synchronized (cancelableTask.lock) {
                    if (((tasks.CancelableTask) this.target).listener != null) {
                        ((tasks.CancelableTask) this.target).listener.onCanceled();
                    }
                }
                return;
        }
    }
}
