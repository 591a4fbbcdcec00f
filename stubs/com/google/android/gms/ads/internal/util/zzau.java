// Stand-in for the ads SDK's internal utility class zzau (renamed); only what the project's files use.
package com.google.android.gms.ads.internal.util;

import com.google.android.gms.internal.ads.zzfre;

public class zzau {
    public void zzb() {
    }

    public void zzh() {
    }

    public void zzj() {
    }

    public void zzk() {
    }

    public void zzm() {
    }

    public void zzn() {
    }

    public void zzr() {
    }

    public void zzi(zzfre future) {
    }

    public void zzl(zzfre future) {
    }
}
