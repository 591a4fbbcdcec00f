// Stand-in for the ads SDK's internal interface zzfqq (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public interface zzfqq {
    void zza(Throwable error);

    void zzb(Object result);
}
