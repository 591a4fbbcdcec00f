// Stand-in for the ads SDK's internal class zzcgl (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzcgl {
    public void zza(String value) {
    }
}
