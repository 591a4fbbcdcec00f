// Stand-in for the ads SDK's internal class zzdck (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzdck {
    public void zza(zzcww value) {
    }
}
